/*
 * Resolves data binding requests for this app's layouts. It turns a layout resource id plus an
 * inflated root view into the matching binding object, turns a root view's tag string back into a
 * layout resource id, and turns a binding variable id into its name. A layout id first goes
 * through layoutCodes to get a local index from 1 to 66. getDataBinder then picks one of two batch
 * methods by that index, and the batch method checks the root view's tag against the layout's
 * expected string before it constructs the binding. The static tables are filled once in static
 * initializers and are only read afterwards, and collectDependencies returns the mappers of four
 * other modules.
 */
package com.ralbevex.eConnect;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.databinding.ActivityAboutBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityAccountBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityAccreditManageBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityAgreementBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityAiBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityAppletBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityAppletStartBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityCancelAccountBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityCertificateBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityCommonCompileBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityDraftBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityMainBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityManualBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityMediaBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityMomentBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityMsgBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityMsgDetailBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityMsgSystemBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityNativeWebBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityPayBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityPublishBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityPushSettingManagerBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityReprintBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityScanSignBindingImpl;
import com.ralbevex.eConnect.databinding.ActivitySettingBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityShareBindingImpl;
import com.ralbevex.eConnect.databinding.ActivitySignBindingImpl;
import com.ralbevex.eConnect.databinding.ActivitySplashBindingImpl;
import com.ralbevex.eConnect.databinding.ActivitySugBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityTopicBindingImpl;
import com.ralbevex.eConnect.databinding.ActivityWapBindingImpl;
import com.ralbevex.eConnect.databinding.DialogAppletInstallBindingImpl;
import com.ralbevex.eConnect.databinding.DialogLoadingBindingImpl;
import com.ralbevex.eConnect.databinding.DialogPublishLinkBindingImpl;
import com.ralbevex.eConnect.databinding.FragmentHomeBindingImpl;
import com.ralbevex.eConnect.databinding.FragmentMomentBindingImpl;
import com.ralbevex.eConnect.databinding.FragmentMsgBindingImpl;
import com.ralbevex.eConnect.databinding.FragmentPersonalBindingImpl;
import com.ralbevex.eConnect.databinding.FragmentRepositoryBindingImpl;
import com.ralbevex.eConnect.databinding.FragmentSpecialtyBindingImpl;
import com.ralbevex.eConnect.databinding.FragmentTableBindingImpl;
import com.ralbevex.eConnect.databinding.FragmentUserBindingImpl;
import com.ralbevex.eConnect.databinding.HeaderCircleBindingImpl;
import com.ralbevex.eConnect.databinding.ItemAccreditBindingImpl;
import com.ralbevex.eConnect.databinding.ItemMsgCommentBindingImpl;
import com.ralbevex.eConnect.databinding.ItemMsgFarmBindingImpl;
import com.ralbevex.eConnect.databinding.ItemMsgFollowBindingImpl;
import com.ralbevex.eConnect.databinding.ItemMsgSystemBindingImpl;
import com.ralbevex.eConnect.databinding.LayoutAppletProgressBindingImpl;
import com.ralbevex.eConnect.databinding.LayoutFixedAccreditBindingImpl;
import com.ralbevex.eConnect.databinding.LayoutRvBindingImpl;
import com.ralbevex.eConnect.databinding.PopAppletAuthBindingImpl;
import com.ralbevex.eConnect.databinding.PopAppletOptionalBindingImpl;
import com.ralbevex.eConnect.databinding.PopAppletSheepBindingImpl;
import com.ralbevex.eConnect.databinding.PopEmojiBindingImpl;
import com.ralbevex.eConnect.databinding.PopLabelBindingImpl;
import com.ralbevex.eConnect.databinding.PopMenuBottomBindingImpl;
import com.ralbevex.eConnect.databinding.PopMsgMultiBindingImpl;
import com.ralbevex.eConnect.databinding.PopOptionsBindingImpl;
import com.ralbevex.eConnect.databinding.PopPhotoSaveBindingImpl;
import com.ralbevex.eConnect.databinding.PopQuesBindingImpl;
import com.ralbevex.eConnect.databinding.PopSubjectBindingImpl;
import com.ralbevex.eConnect.databinding.PopTopicBindingImpl;
import com.ralbevex.eConnect.databinding.SignPwdBindingImpl;
import com.ralbevex.eConnect.databinding.SignRegisterBindingImpl;
import com.ralbevex.eConnect.databinding.SignTelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides a DataBinderMapper callback. The class keeps no instance state:
 * every instance reads the same static tables, so any two instances answer every call the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes used as values in layoutCodes and as case labels in the batch methods. Each
   * constant's value equals its suffix, and the order of declaration has no effect. Values must
   * stay positive because getDataBinder reads 0 as "layout not handled here". They must stay
   * distinct because a duplicate case label in a switch does not compile.
   */
  private static final int LAYOUT_INDEX_27 = 27;
  private static final int LAYOUT_INDEX_28 = 28;
  private static final int LAYOUT_INDEX_29 = 29;
  private static final int LAYOUT_INDEX_30 = 30;
  private static final int LAYOUT_INDEX_31 = 31;
  private static final int LAYOUT_INDEX_32 = 32;
  private static final int LAYOUT_INDEX_33 = 33;
  private static final int LAYOUT_INDEX_34 = 34;
  private static final int LAYOUT_INDEX_35 = 35;
  private static final int LAYOUT_INDEX_36 = 36;
  private static final int LAYOUT_INDEX_37 = 37;
  private static final int LAYOUT_INDEX_38 = 38;
  private static final int LAYOUT_INDEX_39 = 39;
  private static final int LAYOUT_INDEX_40 = 40;
  private static final int LAYOUT_INDEX_41 = 41;
  private static final int LAYOUT_INDEX_42 = 42;
  private static final int LAYOUT_INDEX_43 = 43;
  private static final int LAYOUT_INDEX_44 = 44;
  private static final int LAYOUT_INDEX_45 = 45;
  private static final int LAYOUT_INDEX_46 = 46;
  private static final int LAYOUT_INDEX_47 = 47;
  private static final int LAYOUT_INDEX_48 = 48;
  private static final int LAYOUT_INDEX_49 = 49;
  private static final int LAYOUT_INDEX_50 = 50;
  private static final int LAYOUT_INDEX_51 = 51;
  private static final int LAYOUT_INDEX_52 = 52;
  /**
   * Declared among the higher indexes, yet it is the first local index, used for activity_about in
   * createBindingsBatch1.
   */
  private static final int LAYOUT_INDEX_1 = 1;

  private static final int LAYOUT_INDEX_53 = 53;
  private static final int LAYOUT_INDEX_54 = 54;
  private static final int LAYOUT_INDEX_2 = 2;

  private static final int LAYOUT_INDEX_55 = 55;
  private static final int LAYOUT_INDEX_3 = 3;

  private static final int LAYOUT_INDEX_56 = 56;
  private static final int LAYOUT_INDEX_4 = 4;

  private static final int LAYOUT_INDEX_57 = 57;
  private static final int LAYOUT_INDEX_5 = 5;

  private static final int LAYOUT_INDEX_58 = 58;
  private static final int LAYOUT_INDEX_6 = 6;

  private static final int LAYOUT_INDEX_59 = 59;
  private static final int LAYOUT_INDEX_7 = 7;

  private static final int LAYOUT_INDEX_60 = 60;
  private static final int LAYOUT_INDEX_8 = 8;

  private static final int LAYOUT_INDEX_61 = 61;
  private static final int LAYOUT_INDEX_9 = 9;

  private static final int LAYOUT_INDEX_62 = 62;
  private static final int LAYOUT_INDEX_10 = 10;

  private static final int LAYOUT_INDEX_63 = 63;
  private static final int LAYOUT_INDEX_11 = 11;

  private static final int LAYOUT_INDEX_64 = 64;
  private static final int LAYOUT_INDEX_12 = 12;

  private static final int LAYOUT_INDEX_65 = 65;
  private static final int LAYOUT_INDEX_13 = 13;

  private static final int LAYOUT_INDEX_66 = 66;
  private static final int LAYOUT_INDEX_14 = 14;

  private static final int LAYOUT_INDEX_15 = 15;

  private static final int LAYOUT_INDEX_16 = 16;

  private static final int LAYOUT_INDEX_17 = 17;

  private static final int LAYOUT_INDEX_18 = 18;

  private static final int LAYOUT_INDEX_19 = 19;

  private static final int LAYOUT_INDEX_20 = 20;

  private static final int LAYOUT_INDEX_21 = 21;

  private static final int LAYOUT_INDEX_22 = 22;

  private static final int LAYOUT_INDEX_23 = 23;

  private static final int LAYOUT_INDEX_24 = 24;

  private static final int LAYOUT_INDEX_25 = 25;

  private static final int LAYOUT_INDEX_26 = 26;

  /**
   * Maps each R.layout id handled here to its local index. SparseIntArray.get returns 0 for a key
   * that was never put, which is why no local index is 0. The 66 is only the starting capacity,
   * and it equals the number of entries put below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(66);

  static {
    // Entries run in local-index order, so a layout's index is its position in this list. Adding a
    // layout needs three changes: an entry here, a case in the batch method that owns its index,
    // and a tag entry in InnerLayoutIdLookup.
    layoutCodes.put(R.layout.activity_about, LAYOUT_INDEX_1);
    layoutCodes.put(R.layout.activity_account, LAYOUT_INDEX_2);
    layoutCodes.put(R.layout.activity_accredit_manage, LAYOUT_INDEX_3);
    layoutCodes.put(R.layout.activity_agreement, LAYOUT_INDEX_4);
    layoutCodes.put(R.layout.activity_ai, LAYOUT_INDEX_5);
    layoutCodes.put(R.layout.activity_applet, LAYOUT_INDEX_6);
    layoutCodes.put(R.layout.activity_applet_start, LAYOUT_INDEX_7);
    layoutCodes.put(R.layout.activity_cancel_account, LAYOUT_INDEX_8);
    layoutCodes.put(R.layout.activity_certificate, LAYOUT_INDEX_9);
    layoutCodes.put(R.layout.activity_common_compile, LAYOUT_INDEX_10);
    layoutCodes.put(R.layout.activity_draft, LAYOUT_INDEX_11);
    // Example: for R.layout.activity_main, get returns 12. Then (12 - 1) / 50 = 0, so
    // createBindingsBatch1 takes case LAYOUT_INDEX_12 and expects the tag layout/activity_main_0.
    layoutCodes.put(R.layout.activity_main, LAYOUT_INDEX_12);
    layoutCodes.put(R.layout.activity_manual, LAYOUT_INDEX_13);
    layoutCodes.put(R.layout.activity_media, LAYOUT_INDEX_14);
    layoutCodes.put(R.layout.activity_moment, LAYOUT_INDEX_15);
    layoutCodes.put(R.layout.activity_msg, LAYOUT_INDEX_16);
    layoutCodes.put(R.layout.activity_msg_detail, LAYOUT_INDEX_17);
    layoutCodes.put(R.layout.activity_msg_system, LAYOUT_INDEX_18);
    layoutCodes.put(R.layout.activity_native_web, LAYOUT_INDEX_19);
    layoutCodes.put(R.layout.activity_pay, LAYOUT_INDEX_20);
    layoutCodes.put(R.layout.activity_publish, LAYOUT_INDEX_21);
    layoutCodes.put(R.layout.activity_push_setting_manager, LAYOUT_INDEX_22);
    layoutCodes.put(R.layout.activity_reprint, LAYOUT_INDEX_23);
    layoutCodes.put(R.layout.activity_scan_sign, LAYOUT_INDEX_24);
    layoutCodes.put(R.layout.activity_setting, LAYOUT_INDEX_25);
    layoutCodes.put(R.layout.activity_share, LAYOUT_INDEX_26);
    // Indexes from 27 on still go to createBindingsBatch1. The batch split in getDataBinder comes
    // after index 50, not where the constant declarations change order.
    layoutCodes.put(R.layout.activity_sign, LAYOUT_INDEX_27);
    layoutCodes.put(R.layout.activity_splash, LAYOUT_INDEX_28);
    layoutCodes.put(R.layout.activity_sug, LAYOUT_INDEX_29);
    layoutCodes.put(R.layout.activity_topic, LAYOUT_INDEX_30);
    layoutCodes.put(R.layout.activity_wap, LAYOUT_INDEX_31);
    layoutCodes.put(R.layout.dialog_applet_install, LAYOUT_INDEX_32);
    layoutCodes.put(R.layout.dialog_loading, LAYOUT_INDEX_33);
    layoutCodes.put(R.layout.dialog_publish_link, LAYOUT_INDEX_34);
    layoutCodes.put(R.layout.fragment_home, LAYOUT_INDEX_35);
    layoutCodes.put(R.layout.fragment_moment, LAYOUT_INDEX_36);
    layoutCodes.put(R.layout.fragment_msg, LAYOUT_INDEX_37);
    layoutCodes.put(R.layout.fragment_personal, LAYOUT_INDEX_38);
    layoutCodes.put(R.layout.fragment_repository, LAYOUT_INDEX_39);
    layoutCodes.put(R.layout.fragment_specialty, LAYOUT_INDEX_40);
    layoutCodes.put(R.layout.fragment_table, LAYOUT_INDEX_41);
    layoutCodes.put(R.layout.fragment_user, LAYOUT_INDEX_42);
    layoutCodes.put(R.layout.header_circle, LAYOUT_INDEX_43);
    layoutCodes.put(R.layout.item_accredit, LAYOUT_INDEX_44);
    layoutCodes.put(R.layout.item_msg_comment, LAYOUT_INDEX_45);
    layoutCodes.put(R.layout.item_msg_farm, LAYOUT_INDEX_46);
    layoutCodes.put(R.layout.item_msg_follow, LAYOUT_INDEX_47);
    layoutCodes.put(R.layout.item_msg_system, LAYOUT_INDEX_48);
    layoutCodes.put(R.layout.layout_applet_progress, LAYOUT_INDEX_49);
    layoutCodes.put(R.layout.layout_fixed_accredit, LAYOUT_INDEX_50);
    // layout_rv gets index 51, the first one that (51 - 1) / 50 = 1 sends to createBindingsBatch2.
    layoutCodes.put(R.layout.layout_rv, LAYOUT_INDEX_51);
    layoutCodes.put(R.layout.pop_applet_auth, LAYOUT_INDEX_52);
    layoutCodes.put(R.layout.pop_applet_optional, LAYOUT_INDEX_53);
    layoutCodes.put(R.layout.pop_applet_sheep, LAYOUT_INDEX_54);
    layoutCodes.put(R.layout.pop_emoji, LAYOUT_INDEX_55);
    layoutCodes.put(R.layout.pop_label, LAYOUT_INDEX_56);
    layoutCodes.put(R.layout.pop_menu_bottom, LAYOUT_INDEX_57);
    layoutCodes.put(R.layout.pop_msg_multi, LAYOUT_INDEX_58);
    layoutCodes.put(R.layout.pop_options, LAYOUT_INDEX_59);
    layoutCodes.put(R.layout.pop_photo_save, LAYOUT_INDEX_60);
    // Example: pop_ques gets 61, and (61 - 1) / 50 = 1, so createBindingsBatch2 takes case
    // LAYOUT_INDEX_61 and expects layout/pop_ques_0.
    layoutCodes.put(R.layout.pop_ques, LAYOUT_INDEX_61);
    layoutCodes.put(R.layout.pop_subject, LAYOUT_INDEX_62);
    layoutCodes.put(R.layout.pop_topic, LAYOUT_INDEX_63);
    layoutCodes.put(R.layout.sign_pwd, LAYOUT_INDEX_64);
    layoutCodes.put(R.layout.sign_register, LAYOUT_INDEX_65);
    // The last entry, 66, brings batch 2 to 16 layouts (51 through 66), against the 50 held by
    // batch 1.
    layoutCodes.put(R.layout.sign_tel, LAYOUT_INDEX_66);
  }

  /**
   * Builds the binding for a layout given as one root view. It returns null when the layout id is
   * not in layoutCodes. It throws when the layout is known but the root view has no tag, or a tag
   * other than the one its case expects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, which fails the check below and leads to the null
    // return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here, so this method never
      // requires a tag on the views of other layouts.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against its expected string. It
      // fails with a RuntimeException rather than falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into batches of 50
      int index = (localizedLayoutId - 1) / 50;
      // Example: index 50 gives (50 - 1) / 50 = 0, batch 1. Index 51 gives 50 / 50 = 1, batch 2.
      // Index 66 gives 65 / 50 = 1. With indexes 1 to 66 the result is only 0 or 1.
      switch(index) {
        case 0: {
          // Passes the local index, not the resource id, because the batch switches are keyed on
          // LAYOUT_INDEX values.
          return createBindingsBatch1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingsBatch2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout, or for an index outside both batches, which the current table
    // cannot produce. Adding indexes past 100 would give (101 - 1) / 50 = 2, which needs a new
    // batch method and case above, or those layouts land here as null.
    return null;
  }

  /**
   * Handles local indexes 1 to 50. Each case accepts the view only when its tag equals the
   * layout's expected string, then builds the matching binding from component and view. Any other
   * tag throws IllegalArgumentException naming the layout and the received tag.
   */
  private final ViewDataBinding createBindingsBatch1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case labels must be compile-time constants, which the static final int LAYOUT_INDEX fields
    // are.
    switch(internalId) {
      case LAYOUT_INDEX_1:{
        // The literal is the receiver of equals, so a tag of another type just fails the
        // comparison. tag is never null here because getDataBinder rejects null before calling in.
        if("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message carries the received tag, so a root view from the wrong layout can be
        // spotted from the exception alone.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_2:{
        if("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_3:{
        if("layout/activity_accredit_manage_0".equals(tag)) {
          return new ActivityAccreditManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_accredit_manage is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_4:{
        if("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_5:{
        if("layout/activity_ai_0".equals(tag)) {
          return new ActivityAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_6:{
        if("layout/activity_applet_0".equals(tag)) {
          return new ActivityAppletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_applet is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_7:{
        if("layout/activity_applet_start_0".equals(tag)) {
          return new ActivityAppletStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_applet_start is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_8:{
        if("layout/activity_cancel_account_0".equals(tag)) {
          return new ActivityCancelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_9:{
        if("layout/activity_certificate_0".equals(tag)) {
          return new ActivityCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certificate is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_10:{
        if("layout/activity_common_compile_0".equals(tag)) {
          return new ActivityCommonCompileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_compile is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_11:{
        if("layout/activity_draft_0".equals(tag)) {
          return new ActivityDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draft is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_12:{
        // Only this exact string passes. If the activity_main root carried
        // layout/activity_about_0, which is valid for another layout, this case would still throw
        // and report that tag.
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_13:{
        if("layout/activity_manual_0".equals(tag)) {
          return new ActivityManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_14:{
        if("layout/activity_media_0".equals(tag)) {
          return new ActivityMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_15:{
        if("layout/activity_moment_0".equals(tag)) {
          return new ActivityMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_16:{
        if("layout/activity_msg_0".equals(tag)) {
          return new ActivityMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_17:{
        if("layout/activity_msg_detail_0".equals(tag)) {
          return new ActivityMsgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_18:{
        if("layout/activity_msg_system_0".equals(tag)) {
          return new ActivityMsgSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_system is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_19:{
        if("layout/activity_native_web_0".equals(tag)) {
          return new ActivityNativeWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_native_web is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_20:{
        if("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_21:{
        if("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_22:{
        if("layout/activity_push_setting_manager_0".equals(tag)) {
          return new ActivityPushSettingManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_setting_manager is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_23:{
        if("layout/activity_reprint_0".equals(tag)) {
          return new ActivityReprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reprint is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_24:{
        if("layout/activity_scan_sign_0".equals(tag)) {
          return new ActivityScanSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_sign is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_25:{
        if("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_26:{
        if("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_27:{
        if("layout/activity_sign_0".equals(tag)) {
          return new ActivitySignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_28:{
        if("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_29:{
        if("layout/activity_sug_0".equals(tag)) {
          return new ActivitySugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sug is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_30:{
        if("layout/activity_topic_0".equals(tag)) {
          return new ActivityTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_31:{
        if("layout/activity_wap_0".equals(tag)) {
          return new ActivityWapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wap is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_32:{
        if("layout/dialog_applet_install_0".equals(tag)) {
          return new DialogAppletInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_applet_install is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_33:{
        // The tag check and construction work the same way for dialog, fragment, item and pop
        // layouts; the prefix of the layout name changes nothing in how the case is chosen.
        if("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_34:{
        if("layout/dialog_publish_link_0".equals(tag)) {
          return new DialogPublishLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_publish_link is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_35:{
        if("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_36:{
        if("layout/fragment_moment_0".equals(tag)) {
          return new FragmentMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_37:{
        if("layout/fragment_msg_0".equals(tag)) {
          return new FragmentMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_38:{
        if("layout/fragment_personal_0".equals(tag)) {
          return new FragmentPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_39:{
        if("layout/fragment_repository_0".equals(tag)) {
          return new FragmentRepositoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repository is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_40:{
        if("layout/fragment_specialty_0".equals(tag)) {
          return new FragmentSpecialtyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_specialty is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_41:{
        if("layout/fragment_table_0".equals(tag)) {
          return new FragmentTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_table is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_42:{
        if("layout/fragment_user_0".equals(tag)) {
          return new FragmentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_43:{
        if("layout/header_circle_0".equals(tag)) {
          return new HeaderCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_circle is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_44:{
        if("layout/item_accredit_0".equals(tag)) {
          return new ItemAccreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_accredit is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_45:{
        if("layout/item_msg_comment_0".equals(tag)) {
          return new ItemMsgCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_comment is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_46:{
        if("layout/item_msg_farm_0".equals(tag)) {
          return new ItemMsgFarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_farm is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_47:{
        if("layout/item_msg_follow_0".equals(tag)) {
          return new ItemMsgFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_follow is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_48:{
        if("layout/item_msg_system_0".equals(tag)) {
          return new ItemMsgSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_system is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_49:{
        if("layout/layout_applet_progress_0".equals(tag)) {
          return new LayoutAppletProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_applet_progress is invalid. Received: " + tag);
      }
      // Index 50 is the last one this method handles; 51 and later belong to createBindingsBatch2.
      case LAYOUT_INDEX_50:{
        if("layout/layout_fixed_accredit_0".equals(tag)) {
          return new LayoutFixedAccreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixed_accredit is invalid. Received: " + tag);
      }
    }
    // Only reached for an index with no case here, such as one that belongs to batch 2.
    // getDataBinder then returns this null.
    return null;
  }

  /**
   * Handles local indexes 51 to 66, with the same tag check and exception as createBindingsBatch1.
   */
  private final ViewDataBinding createBindingsBatch2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Expected tags follow the pattern layout/<name>_0. They must match the keys in
      // InnerLayoutIdLookup, which map the same strings back to layout ids.
      case LAYOUT_INDEX_51:{
        if("layout/layout_rv_0".equals(tag)) {
          return new LayoutRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rv is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_52:{
        if("layout/pop_applet_auth_0".equals(tag)) {
          return new PopAppletAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_applet_auth is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_53:{
        if("layout/pop_applet_optional_0".equals(tag)) {
          return new PopAppletOptionalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_applet_optional is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_54:{
        if("layout/pop_applet_sheep_0".equals(tag)) {
          return new PopAppletSheepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_applet_sheep is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_55:{
        if("layout/pop_emoji_0".equals(tag)) {
          return new PopEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_emoji is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_56:{
        if("layout/pop_label_0".equals(tag)) {
          return new PopLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_label is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_57:{
        if("layout/pop_menu_bottom_0".equals(tag)) {
          return new PopMenuBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_menu_bottom is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_58:{
        if("layout/pop_msg_multi_0".equals(tag)) {
          return new PopMsgMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_msg_multi is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_59:{
        if("layout/pop_options_0".equals(tag)) {
          return new PopOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_options is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_60:{
        if("layout/pop_photo_save_0".equals(tag)) {
          return new PopPhotoSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_photo_save is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_61:{
        if("layout/pop_ques_0".equals(tag)) {
          return new PopQuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_ques is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_62:{
        if("layout/pop_subject_0".equals(tag)) {
          return new PopSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_subject is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_63:{
        if("layout/pop_topic_0".equals(tag)) {
          return new PopTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_topic is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_64:{
        if("layout/sign_pwd_0".equals(tag)) {
          return new SignPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_pwd is invalid. Received: " + tag);
      }
      case LAYOUT_INDEX_65:{
        if("layout/sign_register_0".equals(tag)) {
          return new SignRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_register is invalid. Received: " + tag);
      }
      // Index 66 is the highest in use; a new layout here would take 67 and stay in this batch
      // until the index passes 100.
      case LAYOUT_INDEX_66:{
        if("layout/sign_tel_0".equals(tag)) {
          return new SignTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_tel is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 66; the caller passes this null on unchanged.
    return null;
  }

  /**
   * Variant for a layout given as several root views. It returns null for a null or empty array.
   * For a known layout it checks only that the first view has a tag, and throws if not. Every path
   * that does not throw returns null, since no case here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views is tested for null before length is read, so a null array returns null instead of
    // throwing NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant; an unknown layout skips the tag check and goes
    // straight to null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout resource id, through InnerLayoutIdLookup.
   * A null tag and an unknown tag both give 0, the same "not handled" value that layoutCodes uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers 0 for null without touching the map; no null key is ever put, so a lookup would have
    // found nothing anyway.
    if (tag == null) {
      return 0;
    }
    // get returns null for an unknown key. The check below turns that into 0, which avoids the
    // NullPointerException that unboxing null into the int return would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout table in a nested class. Its HashMap is built by the static
   * initializer when the class is first used, on the first getLayoutId call, not when
   * DataBinderMapperImpl itself loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * final fixes only the reference, not the map's contents. 66 is the initial capacity, and it
     * equals the number of entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key is the exact string the batch methods compare tags against. A layout renamed in
      // one place must be renamed in both, or getLayoutId and getDataBinder disagree about it.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_accredit_manage_0", R.layout.activity_accredit_manage);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_ai_0", R.layout.activity_ai);
      sKeys.put("layout/activity_applet_0", R.layout.activity_applet);
      sKeys.put("layout/activity_applet_start_0", R.layout.activity_applet_start);
      sKeys.put("layout/activity_cancel_account_0", R.layout.activity_cancel_account);
      sKeys.put("layout/activity_certificate_0", R.layout.activity_certificate);
      sKeys.put("layout/activity_common_compile_0", R.layout.activity_common_compile);
      sKeys.put("layout/activity_draft_0", R.layout.activity_draft);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manual_0", R.layout.activity_manual);
      sKeys.put("layout/activity_media_0", R.layout.activity_media);
      sKeys.put("layout/activity_moment_0", R.layout.activity_moment);
      sKeys.put("layout/activity_msg_0", R.layout.activity_msg);
      sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
      sKeys.put("layout/activity_msg_system_0", R.layout.activity_msg_system);
      sKeys.put("layout/activity_native_web_0", R.layout.activity_native_web);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
      sKeys.put("layout/activity_push_setting_manager_0", R.layout.activity_push_setting_manager);
      sKeys.put("layout/activity_reprint_0", R.layout.activity_reprint);
      sKeys.put("layout/activity_scan_sign_0", R.layout.activity_scan_sign);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sug_0", R.layout.activity_sug);
      sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
      sKeys.put("layout/activity_wap_0", R.layout.activity_wap);
      sKeys.put("layout/dialog_applet_install_0", R.layout.dialog_applet_install);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_publish_link_0", R.layout.dialog_publish_link);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_moment_0", R.layout.fragment_moment);
      sKeys.put("layout/fragment_msg_0", R.layout.fragment_msg);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_repository_0", R.layout.fragment_repository);
      sKeys.put("layout/fragment_specialty_0", R.layout.fragment_specialty);
      sKeys.put("layout/fragment_table_0", R.layout.fragment_table);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/header_circle_0", R.layout.header_circle);
      sKeys.put("layout/item_accredit_0", R.layout.item_accredit);
      sKeys.put("layout/item_msg_comment_0", R.layout.item_msg_comment);
      sKeys.put("layout/item_msg_farm_0", R.layout.item_msg_farm);
      sKeys.put("layout/item_msg_follow_0", R.layout.item_msg_follow);
      sKeys.put("layout/item_msg_system_0", R.layout.item_msg_system);
      sKeys.put("layout/layout_applet_progress_0", R.layout.layout_applet_progress);
      sKeys.put("layout/layout_fixed_accredit_0", R.layout.layout_fixed_accredit);
      // layout_rv maps back to the layout that holds local index 51, the first of batch 2; the
      // tag-to-id table itself has no batches.
      sKeys.put("layout/layout_rv_0", R.layout.layout_rv);
      sKeys.put("layout/pop_applet_auth_0", R.layout.pop_applet_auth);
      sKeys.put("layout/pop_applet_optional_0", R.layout.pop_applet_optional);
      sKeys.put("layout/pop_applet_sheep_0", R.layout.pop_applet_sheep);
      sKeys.put("layout/pop_emoji_0", R.layout.pop_emoji);
      sKeys.put("layout/pop_label_0", R.layout.pop_label);
      sKeys.put("layout/pop_menu_bottom_0", R.layout.pop_menu_bottom);
      sKeys.put("layout/pop_msg_multi_0", R.layout.pop_msg_multi);
      sKeys.put("layout/pop_options_0", R.layout.pop_options);
      sKeys.put("layout/pop_photo_save_0", R.layout.pop_photo_save);
      sKeys.put("layout/pop_ques_0", R.layout.pop_ques);
      sKeys.put("layout/pop_subject_0", R.layout.pop_subject);
      sKeys.put("layout/pop_topic_0", R.layout.pop_topic);
      sKeys.put("layout/sign_pwd_0", R.layout.sign_pwd);
      sKeys.put("layout/sign_register_0", R.layout.sign_register);
      sKeys.put("layout/sign_tel_0", R.layout.sign_tel);
    }

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as the
     * holder of sKeys.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, and that null is returned
    // unchanged, so callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Ids 0 to 8 give 9 entries, matching the initial capacity.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is named _all. The other names are the binding variables, listed alphabetically with
      // ids given in that order, so a new variable can shift the ids of the names after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "mainVM");
      sKeys.put(3, "model");
      sKeys.put(4, "personalChecked");
      sKeys.put(5, "statusModel");
      sKeys.put(6, "uiHandler");
      sKeys.put(7, "viewHolder");
      sKeys.put(8, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Returns a new list on each call, with newly built mapper instances from four other modules.
   * The list starts with the base adapters mapper of the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mappers from the two adapter libraries the app imports, cn.bingoogolapple.baseadapter and
    // com.chad.library, each found by its own package name.
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The mapper for com.ralbevex.module.base shares this app's package root but is a separate
    // class from this one.
    result.add(new com.ralbevex.module.base.DataBinderMapperImpl());
    return result;
  }
}
