/*
 * Implements the message page binding. It maps the fragment_msg views into slots, then on each
 * rebind reads from MsgVM four label strings, a MsgBoxResult of counts, a refreshing flag and
 * seven commands. It pushes these to text views, badge visibility, click handlers and the
 * swipe-refresh layout. Six observable fields are watched through updateRegistration, and each
 * change sets its own dirty bit; setViewModel sets a bit that every block checks. executeBindings
 * swaps out the flags under the lock and runs only the reads and view updates whose masks match,
 * while the refresh listener writes the layout's refreshing state back into viewModel.refreshing.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.result.MsgBoxResult;
import com.ralbevex.eConnect.pages.index.vm.MsgVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;
import swiperefresh.SwipeRefreshBindings;

/**
 * Binds the message page to a MsgVM. Each of four category rows shows a label from an
 * ObservableField<String>, and its badge is hidden while the matching count in boxResult is zero.
 */
public class FragmentMsgBindingImpl extends FragmentMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 12 to 18 are found by id only. The constructor casts them by these
        // indices, so each number here must match its position in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 12);
        sViewsWithIds.put(R.id.home_scan, 13);
        sViewsWithIds.put(R.id.msg_system_tv, 14);
        sViewsWithIds.put(R.id.msg_server_tv, 15);
        sViewsWithIds.put(R.id.msg_activity_tv, 16);
        sViewsWithIds.put(R.id.msg_farm_tv, 17);
        sViewsWithIds.put(R.id.msg_rv, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 receives the search command and mboundView11 the refresh command; slots 7 to 10
     * are the count badges.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    private InverseBindingListener refreshListener = new InverseBindingListener() {
        // Runs when the layout reports a change in refresh state and copies it into
        // viewModel.refreshing, skipping a null view model or field. A real change sets bit 0x20
        // through onFieldChange, and the next pass calls setRefreshing with the same value.
        @Override
        public void onChange() {
            // Inverse of viewModel.refreshing.get()
            //         is viewModel.refreshing.set(refreshing state of the layout)
            boolean viewModelRefreshingGet = SwipeRefreshBindings.isRefreshing(swipeRefreshLayout);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.refreshing != null
            boolean viewModelRefreshingJavaLangObjectNull = false;
            // viewModel
            MsgVM viewModel = mViewModel;
            // viewModel.refreshing
            ObservableBoolean viewModelRefreshing = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRefreshing = viewModel.refreshing;
                viewModelRefreshingJavaLangObjectNull = (viewModelRefreshing) != (null);
                if (viewModelRefreshingJavaLangObjectNull) {

                    viewModelRefreshing.set(viewModelRefreshingGet);
                }
            }
        }
    };
    // Field ID constants for the observable fields
    static final int ON_SERVER_NUM_TEXT_FIELD_ID = 0;
    static final int ON_FARM_NUM_TEXT_FIELD_ID = 1;
    static final int ON_ACTIVITY_NUM_TEXT_FIELD_ID = 2;
    static final int ON_BOX_RESULT_FIELD_ID = 3;
    static final int ON_SYSTEM_NUM_TEXT_FIELD_ID = 4;
    /**
     * Each id is a slot for updateRegistration and must stay below the count of 6 passed to the
     * superclass. Each id also maps to dirty bit 1 shifted left by the id: serverNumText 0 gives
     * 0x1, boxResult 3 gives 0x8, refreshing 5 gives 0x20.
     */
    static final int ON_REFRESHING_FIELD_ID = 5;
    // dirty flags: 0x1 serverNumText, 0x2 farmNumText, 0x4 activityNumText, 0x8 boxResult, 0x10
    // systemNumText, 0x20 refreshing, 0x40 viewModel, 0x80 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, indices 0 to 18: the root at 0, expression-bound views at 1 to 11, and id-only
        // views at 12 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets 6 observable slots and the views in its parameter order. For
        // example, the swipe layout comes from slot 2 and the system icon from slot 3, so slot
        // numbers and casts must change together.
        super(bindingComponent, root, 6, (ImageView) bindings[13]
            , (ImageView) bindings[5]
            , (TextView) bindings[16]
            , (ImageView) bindings[6]
            , (TextView) bindings[17]
            , (RecyclerView) bindings[18]
            , (ImageView) bindings[4]
            , (TextView) bindings[15]
            , (SwipeRefreshLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[14]
            , (View) bindings[12]
            );
        // The root and slots 1 to 11 have their tags reset below; the id-only views in slots 12 to
        // 18 are not touched.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.msgActivityLeftIv.setTag(null);
        this.msgFarmLeftIv.setTag(null);
        this.msgServerLeftIv.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.msgSystemLeftIv.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests (0xff, 0xc0, 0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0), so this single bit redoes every read and every view update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is taken; any other id returns false, and a value of another class
        // fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MsgVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MsgVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so a new view model re-reads all six observables and the
            // commands and moves every registration to the new object. Example: a new MsgVM whose
            // serverNumText holds "3" passes the 0xc1 test, and mboundView8 shows "3".
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class for a rebind. The casts rely on each id having been
        // registered with the matching field type in executeBindings.
        switch (localFieldId) {
            case ON_SERVER_NUM_TEXT_FIELD_ID :
                return onChangeViewModelServerNumText((ObservableField<String>) object, fieldId);
            case ON_FARM_NUM_TEXT_FIELD_ID :
                return onChangeViewModelFarmNumText((ObservableField<String>) object, fieldId);
            case ON_ACTIVITY_NUM_TEXT_FIELD_ID :
                return onChangeViewModelActivityNumText((ObservableField<String>) object, fieldId);
            case ON_BOX_RESULT_FIELD_ID :
                return onChangeViewModelBoxResult((ObservableField<MsgBoxResult>) object, fieldId);
            case ON_SYSTEM_NUM_TEXT_FIELD_ID :
                return onChangeViewModelSystemNumText((ObservableField<String>) object, fieldId);
            case ON_REFRESHING_FIELD_ID :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelServerNumText(ObservableField<String> ViewModelServerNumText, int fieldId) {
        // fieldId 0 is BR._all, which ObservableField and ObservableBoolean report when their
        // value is set; other ids are ignored here and in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFarmNumText(ObservableField<String> ViewModelFarmNumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivityNumText(ObservableField<String> ViewModelActivityNumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoxResult(ObservableField<MsgBoxResult> ViewModelBoxResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new boxResult value reruns only the badge visibility block under mask
                    // 0xc8; the label text is left as it is.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemNumText(ObservableField<String> ViewModelSystemNumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits for the following pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel
        MsgVM viewModel = mViewModel;
        // read viewModel.reloadCommand
        BindingCommand<Void> viewModelReloadCommand = null;
        // read viewModel.farmMsgCommand
        BindingCommand<Void> viewModelFarmMsgCommand = null;
        // read viewModel.searchCommand
        BindingCommand<Void> viewModelSearchCommand = null;
        // read viewModel.serviceMsgCommand
        BindingCommand<Void> viewModelServiceMsgCommand = null;
        // read viewModel.systemMsgCommand
        BindingCommand<Void> viewModelSystemMsgCommand = null;
        // read viewModel.activityMsgCommand
        BindingCommand<Void> viewModelActivityMsgCommand = null;
        // read viewModel.refreshCommand
        BindingCommand<Void> viewModelRefreshCommand = null;
        // read viewModel.serverNumText
        ObservableField<String> viewModelServerNumText = null;
        // Each label string stays null when the view model or its field is null, and that null is
        // what setText receives.
        String viewModelServerNumTextGet = null;
        // read viewModel.farmNumText
        ObservableField<String> viewModelFarmNumText = null;
        String viewModelFarmNumTextGet = null;
        // read viewModel.activityNumText
        ObservableField<String> viewModelActivityNumText = null;
        String viewModelActivityNumTextGet = null;
        // read viewModel.systemNumText
        ObservableField<String> viewModelSystemNumText = null;
        String viewModelSystemNumTextGet = null;
        // read viewModel.boxResult
        ObservableField<MsgBoxResult> viewModelBoxResult = null;
        // read viewModel.boxResult.get()
        MsgBoxResult boxResultGet = null;
        // When boxResult or its value is null, these stay 0, so every badge is hidden.
        int boxResultGetServerNum = 0;
        int boxResultGetActivityNum = 0;
        int boxResultGetSystemNum = 0;
        int boxResultGetFarmNum = 0;
        boolean boxResultGetServerNumInt0 = false;
        boolean boxResultGetActivityNumInt0 = false;
        boolean boxResultGetSystemNumInt0 = false;
        boolean boxResultGetFarmNumInt0 = false;
        // count badges are hidden while their count is zero
        int serverCountVisibility = 0;
        int activityCountVisibility = 0;
        int systemCountVisibility = 0;
        int farmCountVisibility = 0;
        // read viewModel.refreshing
        ObservableBoolean viewModelRefreshing = null;
        // read viewModel.refreshing.get()
        boolean viewModelRefreshingGet = false;



        // 0xff is any of the eight tracked bits; the local flags later gain higher bits that only
        // this method sees.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is serverNumText, viewModel or invalidate-all. The masks at 707, 718, 729, 787
            // and 798 follow the same pattern for their own field bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    viewModelServerNumText = viewModel.serverNumText;
                }
                    updateRegistration(ON_SERVER_NUM_TEXT_FIELD_ID, viewModelServerNumText);

                if (viewModelServerNumText != null) {
                    viewModelServerNumTextGet = viewModelServerNumText.get();
                }
            }
            // Commands are read only when the view model itself is replaced (0x40) or everything
            // is invalidated (0x80); field changes never reload them.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {

                    viewModelReloadCommand = viewModel.reloadCommand;
                    viewModelFarmMsgCommand = viewModel.farmMsgCommand;
                    viewModelSearchCommand = viewModel.searchCommand;
                    viewModelServiceMsgCommand = viewModel.serviceMsgCommand;
                    viewModelSystemMsgCommand = viewModel.systemMsgCommand;
                    viewModelActivityMsgCommand = viewModel.activityMsgCommand;
                    viewModelRefreshCommand = viewModel.refreshCommand;
            }
            // 0xc2 is farmNumText, viewModel or invalidate-all; the string read here feeds only
            // mboundView10's text.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    viewModelFarmNumText = viewModel.farmNumText;
                }
                    updateRegistration(ON_FARM_NUM_TEXT_FIELD_ID, viewModelFarmNumText);

                if (viewModelFarmNumText != null) {
                    viewModelFarmNumTextGet = viewModelFarmNumText.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    viewModelActivityNumText = viewModel.activityNumText;
                }
                    updateRegistration(ON_ACTIVITY_NUM_TEXT_FIELD_ID, viewModelActivityNumText);

                if (viewModelActivityNumText != null) {
                    viewModelActivityNumTextGet = viewModelActivityNumText.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    viewModelBoxResult = viewModel.boxResult;
                }
                    // With a null observable this drops the registration on the previous view
                    // model's boxResult, so its later changes no longer reach onFieldChange.
                    updateRegistration(ON_BOX_RESULT_FIELD_ID, viewModelBoxResult);

                if (viewModelBoxResult != null) {
                    boxResultGet = viewModelBoxResult.get();
                }
                if (boxResultGet != null) {
                    boxResultGetServerNum = boxResultGet.getServerNum();
                    boxResultGetActivityNum = boxResultGet.getActivityNum();
                    boxResultGetSystemNum = boxResultGet.getSystemNum();
                    boxResultGetFarmNum = boxResultGet.getFarmNum();
                }

                    // Only a count of exactly 0 hides its badge; any other value, including a
                    // negative one, shows it.
                    boxResultGetServerNumInt0 = (boxResultGetServerNum) == (0);
                    boxResultGetActivityNumInt0 = (boxResultGetActivityNum) == (0);
                    boxResultGetSystemNumInt0 = (boxResultGetSystemNum) == (0);
                    boxResultGetFarmNumInt0 = (boxResultGetFarmNum) == (0);
                // These bits go into the local dirtyFlags copy only, one per count and branch: a
                // server count of 0 sets 0x200, and a count of 5 sets 0x100. mDirtyFlags never
                // receives them.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(boxResultGetServerNumInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(boxResultGetActivityNumInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(boxResultGetSystemNumInt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(boxResultGetFarmNumInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // GONE rather than INVISIBLE, so a hidden badge takes no space. Example: a
                    // farm count of 0 gives GONE for mboundView10, and a farm count of 2 gives
                    // VISIBLE.
                    serverCountVisibility = boxResultGetServerNumInt0 ? View.GONE : View.VISIBLE;
                    activityCountVisibility = boxResultGetActivityNumInt0 ? View.GONE : View.VISIBLE;
                    systemCountVisibility = boxResultGetSystemNumInt0 ? View.GONE : View.VISIBLE;
                    farmCountVisibility = boxResultGetFarmNumInt0 ? View.GONE : View.VISIBLE;
            }
            // 0xd0 is systemNumText, viewModel or invalidate-all; the string read here feeds only
            // mboundView7's text.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    viewModelSystemNumText = viewModel.systemNumText;
                }
                    updateRegistration(ON_SYSTEM_NUM_TEXT_FIELD_ID, viewModelSystemNumText);

                if (viewModelSystemNumText != null) {
                    viewModelSystemNumTextGet = viewModelSystemNumText.get();
                }
            }
            // 0xe0 is refreshing, viewModel or invalidate-all; the value read here drives
            // setRefreshing at the end.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshing = viewModel.refreshing;
                }
                    updateRegistration(ON_REFRESHING_FIELD_ID, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // All click and refresh commands are reattached together, and only when the view model
            // changes; with no view model each receives null. The swipe layout gets reloadCommand,
            // while mboundView11 gets the separate refreshCommand.
            ViewBindingAdapter.bindCommand(this.mboundView1, viewModelSearchCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView11, viewModelRefreshCommand, false);
            ViewBindingAdapter.bindCommand(this.msgActivityLeftIv, viewModelActivityMsgCommand, false);
            ViewBindingAdapter.bindCommand(this.msgFarmLeftIv, viewModelFarmMsgCommand, false);
            ViewBindingAdapter.bindCommand(this.msgServerLeftIv, viewModelServiceMsgCommand, false);
            SwipeRefreshBindings.setOnRefreshCommand(this.swipeRefreshLayout, viewModelReloadCommand, (InverseBindingListener)refreshListener);
            ViewBindingAdapter.bindCommand(this.msgSystemLeftIv, viewModelSystemMsgCommand, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Each badge view (10 farm, 7 system, 8 server, 9 activity) takes its text from the
            // NumText field and its visibility from boxResult. Either can change without the other.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelFarmNumTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The four visibilities follow the single boxResult bit, while each badge's text has
            // its own mask. Example: boxResult changes to farm 0 and system 2, so mboundView10
            // becomes GONE and mboundView7 VISIBLE, but neither text is set again.
            this.mboundView10.setVisibility(farmCountVisibility);
            this.mboundView7.setVisibility(systemCountVisibility);
            this.mboundView8.setVisibility(serverCountVisibility);
            this.mboundView9.setVisibility(activityCountVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The system label is set only under 0xd0, so a change to systemNumText alone leaves
            // the other badges and the visibilities untouched.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelSystemNumTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelServerNumTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelActivityNumTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // With no view model or no refreshing field, false is passed and the spinner stops.
            this.swipeRefreshLayout.setRefreshing(viewModelRefreshingGet);
        }
    }
}
