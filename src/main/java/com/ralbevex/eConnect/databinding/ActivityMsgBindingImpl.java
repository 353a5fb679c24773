/*
 * Binds the activity_msg layout to a MsgBoxVM. Nine observable values drive the text of seven
 * TextViews and the visibility of those TextViews and of one LinearLayout, and nine command fields
 * are attached to icons and rows. Pending work is a long of dirty bits guarded by
 * synchronized(this): bits 0x1 to 0x100 stand for observable slots 0 to 8, 0x200 for a new view
 * model and 0x400 for a full invalidation. Observable callbacks and setViewModel set bits and ask
 * for a rebind. executeBindings then takes the bits, re-reads each value whose bit or 0x600 is
 * set, re-registers its listener, and writes only the views that depend on it.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;

public class ActivityMsgBindingImpl extends ActivityMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression go after the bound views, in slots 17 to 20 of
        // the 21-slot array; the private constructor passes them up as titleText, commentText,
        // likeText and fansText.
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.msg_comment_tv, 18);
        sViewsWithIds.put(R.id.msg_like_tv, 19);
        sViewsWithIds.put(R.id.msg_fans_tv, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives refreshCommand through bindCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Text from tvSystem; hidden with GONE while dataMsg's SystemNum is zero.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Row that receives onItemMsgServer.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Text from tvServer; GONE while ServerNum is zero.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Row that receives onItemMsgActivity.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Text from tvActivity; GONE while ActivityNum is zero.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Row whose visibility is visFarmMsg's int used as is, and which receives
     * onItemMsgBoardShipFarm.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Text from tvFarm; GONE while FarmNum is zero.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Receives clearComment.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Text from tvComment; GONE while CommentNum is zero.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Text from tvLike; GONE while LikeNum is zero.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Text from tvFans; GONE while FansNum is zero.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Row that receives onItemMsgSystem.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ActivityMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array: slots 0 to 16 hold views with expressions and
        // slots 17 to 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, one per observable the view model exposes; the slot numbers 0 to 8
        // used by updateRegistration and onFieldChange must stay below this count. The icons come
        // from slots 3, 5 and 4 and the texts from 18, 20, 19 and 17, in the order the superclass
        // constructor lists them.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The three public icons receive commands, so their tags are cleared like those of the
        // private bound views.
        this.commentIcon.setTag(null);
        this.fansIcon.setTag(null);
        this.likeIcon.setTag(null);
        setRootTag(root);
        // Schedules a first full pass before any view model is set; with no model that pass sets
        // every count TextView to GONE and gives mboundView15 visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 replaces pending bits instead of being ORed in; every mask tested in
                // executeBindings includes it, so this one bit forces every read and write.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the gap between a change notification
            // and the rebind it scheduled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // A non-null object of another type makes this cast throw ClassCastException.
            setViewModel((com.ralbevex.eConnect.pages.msg.MsgBoxVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.msg.MsgBoxVM ViewModel) {
        // The model is stored before the bit is set, so a pass that sees 0x200 reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 makes executeBindings re-read every command and observable from the new model,
            // since every mask includes 0x600.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 tvFans, 1
        // tvServer, 2 tvComment, 3 tvLike, 4 tvFarm, 5 tvActivity, 6 dataMsg, 7 tvSystem, 8
        // visFarmMsg. Each handler sets bit 1 << slot, so slot 6 sets 0x40. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvFans((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTvServer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTvComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTvLike((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTvFarm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTvActivity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDataMsg((androidx.databinding.ObservableField<com.ralbevex.eConnect.module.repository.local.result.MsgBoxResult>) object, fieldId);
            case 7 :
                return onChangeViewModelTvSystem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelVisFarmMsg((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot leaves the flags unchanged and no rebind follows.
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported when the field is set, marks tvFans dirty;
     * any other property id is ignored.
     */
    private boolean onChangeViewModelTvFans(androidx.databinding.ObservableField<java.lang.String> ViewModelTvFans, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * tvServer, slot 1: bit 0x2, which reruns the 0x602 read and the setText on mboundView12.
     */
    private boolean onChangeViewModelTvServer(androidx.databinding.ObservableField<java.lang.String> ViewModelTvServer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * tvComment, slot 2: bit 0x4, feeding the 0x604 read and the text of mboundView6.
     */
    private boolean onChangeViewModelTvComment(androidx.databinding.ObservableField<java.lang.String> ViewModelTvComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * tvLike, slot 3: bit 0x8, feeding the 0x608 read and the text of mboundView7.
     */
    private boolean onChangeViewModelTvLike(androidx.databinding.ObservableField<java.lang.String> ViewModelTvLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * tvFarm, slot 4: bit 0x10, feeding the 0x610 read and the text of mboundView16.
     */
    private boolean onChangeViewModelTvFarm(androidx.databinding.ObservableField<java.lang.String> ViewModelTvFarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * tvActivity, slot 5: bit 0x20, feeding the 0x620 read and the text of mboundView14.
     */
    private boolean onChangeViewModelTvActivity(androidx.databinding.ObservableField<java.lang.String> ViewModelTvActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to dataMsg sets 0x40, which reruns all seven count checks and visibility writes
     * together because they share that one bit.
     */
    private boolean onChangeViewModelDataMsg(androidx.databinding.ObservableField<com.ralbevex.eConnect.module.repository.local.result.MsgBoxResult> ViewModelDataMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * tvSystem, slot 7: bit 0x80, feeding the 0x680 read and the text of mboundView10.
     */
    private boolean onChangeViewModelTvSystem(androidx.databinding.ObservableField<java.lang.String> ViewModelTvSystem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * visFarmMsg's bit 0x100 drives only mboundView15's visibility.
     */
    private boolean onChangeViewModelVisFarmMsg(androidx.databinding.ObservableInt ViewModelVisFarmMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view-model values that the dirty bits mark, then writes only the views that depend
     * on them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a notification that arrives during the
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTvFans = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvServer = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvComment = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvLike = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvFarm = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvActivity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvSystem = null;
        androidx.databinding.ObservableField<com.ralbevex.eConnect.module.repository.local.result.MsgBoxResult> viewModelDataMsg = null;
        androidx.databinding.ObservableInt viewModelVisFarmMsg = null;
        com.ralbevex.eConnect.module.repository.local.result.MsgBoxResult viewModelDataMsgGet = null;
        java.lang.String viewModelTvFansGet = null;
        java.lang.String viewModelTvServerGet = null;
        java.lang.String viewModelTvCommentGet = null;
        java.lang.String viewModelTvLikeGet = null;
        java.lang.String viewModelTvFarmGet = null;
        java.lang.String viewModelTvActivityGet = null;
        java.lang.String viewModelTvSystemGet = null;
        // Stays 0 when visFarmMsg or the view model is null, and 0 as a visibility is
        // View.VISIBLE.
        int viewModelVisFarmMsgGet = 0;
        // Each count stays 0 when dataMsg or its value is null, so a missing MsgBoxResult hides
        // all seven count TextViews.
        int viewModelDataMsgServerNum = 0;
        int viewModelDataMsgActivityNum = 0;
        int viewModelDataMsgSystemNum = 0;
        int viewModelDataMsgFansNum = 0;
        int viewModelDataMsgCommentNum = 0;
        int viewModelDataMsgLikeNum = 0;
        int viewModelDataMsgFarmNum = 0;
        boolean viewModelDataMsgServerNumEqualZero = false;
        boolean viewModelDataMsgActivityNumEqualZero = false;
        boolean viewModelDataMsgSystemNumEqualZero = false;
        boolean viewModelDataMsgFansNumEqualZero = false;
        boolean viewModelDataMsgCommentNumEqualZero = false;
        boolean viewModelDataMsgLikeNumEqualZero = false;
        boolean viewModelDataMsgFarmNumEqualZero = false;
        int viewModelDataMsgServerNumVisibility = 0;
        int viewModelDataMsgActivityNumVisibility = 0;
        int viewModelDataMsgSystemNumVisibility = 0;
        int viewModelDataMsgFansNumVisibility = 0;
        int viewModelDataMsgCommentNumVisibility = 0;
        int viewModelDataMsgLikeNumVisibility = 0;
        int viewModelDataMsgFarmNumVisibility = 0;
        // Read once into a local, so this whole pass works against one model even if mViewModel is
        // replaced meanwhile.
        com.ralbevex.eConnect.pages.msg.MsgBoxVM viewModel = mViewModel;
        command.BindingCommand viewModelRefreshCommand = null;
        command.BindingCommand<java.lang.Void> viewModelOnItemMsgBoardShipFarm = null;
        command.BindingCommand<java.lang.Void> viewModelClearComment = null;
        command.BindingCommand<java.lang.Void> viewModelOnItemMsgActivity = null;
        command.BindingCommand<java.lang.Void> viewModelOnItemMsgComment = null;
        command.BindingCommand<java.lang.Void> viewModelOnItemMsgLike = null;
        command.BindingCommand<java.lang.Void> viewModelOnItemMsgServer = null;
        command.BindingCommand<java.lang.Void> viewModelOnItemMsgBoardFans = null;
        command.BindingCommand<java.lang.Void> viewModelOnItemMsgSystem = null;

        // 0x7ff is bits 0x1 through 0x400: every observable slot plus the view-model and
        // invalidation bits. The bits from 0x800 upward start clear here and are set only on this
        // local copy.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Commands are plain fields, not observables, so they are re-read only when the model
            // is replaced or everything is invalidated (0x600).
            if ((dirtyFlags & 0x600L) != 0) {

                    // With a null model every command stays null and the bindCommand calls below
                    // receive null.
                    if (viewModel != null) {
                        // read viewModel.onItemMsgBoardShipFarm
                        viewModelOnItemMsgBoardShipFarm = viewModel.onItemMsgBoardShipFarm;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.onItemMsgComment
                        viewModelOnItemMsgComment = viewModel.onItemMsgComment;
                        // read viewModel.onItemMsgServer
                        viewModelOnItemMsgServer = viewModel.onItemMsgServer;
                        // read viewModel.onItemMsgBoardFans
                        viewModelOnItemMsgBoardFans = viewModel.onItemMsgBoardFans;
                        // read viewModel.onItemMsgSystem
                        viewModelOnItemMsgSystem = viewModel.onItemMsgSystem;
                        // read viewModel.onItemMsgActivity
                        viewModelOnItemMsgActivity = viewModel.onItemMsgActivity;
                        // read viewModel.onItemMsgLike
                        viewModelOnItemMsgLike = viewModel.onItemMsgLike;
                        // read viewModel.clearComment
                        viewModelClearComment = viewModel.clearComment;
                    }
            }
            // Each block below re-reads one observable when its own bit or 0x600 is set. For
            // example, if only tvFans changes, dirtyFlags is 0x1, so only this block and the
            // setText on mboundView8 run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvFans
                        viewModelTvFans = viewModel.tvFans;
                    }
                    // Called even when viewModelTvFans is null: re-registering slot 0 drops the
                    // listener on a field from an earlier model and listens to the current one,
                    // whose later set calls reach onFieldChange as slot 0.
                    updateRegistration(0, viewModelTvFans);


                    if (viewModelTvFans != null) {
                        // read viewModel.tvFans.get()
                        viewModelTvFansGet = viewModelTvFans.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvServer
                        viewModelTvServer = viewModel.tvServer;
                    }
                    updateRegistration(1, viewModelTvServer);


                    if (viewModelTvServer != null) {
                        // read viewModel.tvServer.get()
                        viewModelTvServerGet = viewModelTvServer.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvComment
                        viewModelTvComment = viewModel.tvComment;
                    }
                    updateRegistration(2, viewModelTvComment);


                    if (viewModelTvComment != null) {
                        // read viewModel.tvComment.get()
                        viewModelTvCommentGet = viewModelTvComment.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvLike
                        viewModelTvLike = viewModel.tvLike;
                    }
                    updateRegistration(3, viewModelTvLike);


                    if (viewModelTvLike != null) {
                        // read viewModel.tvLike.get()
                        viewModelTvLikeGet = viewModelTvLike.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvFarm
                        viewModelTvFarm = viewModel.tvFarm;
                    }
                    updateRegistration(4, viewModelTvFarm);


                    if (viewModelTvFarm != null) {
                        // read viewModel.tvFarm.get()
                        viewModelTvFarmGet = viewModelTvFarm.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvActivity
                        viewModelTvActivity = viewModel.tvActivity;
                    }
                    updateRegistration(5, viewModelTvActivity);


                    if (viewModelTvActivity != null) {
                        // read viewModel.tvActivity.get()
                        viewModelTvActivityGet = viewModelTvActivity.get();
                    }
            }
            // dataMsg carries all seven counts; a count that reads 0 gives GONE and any other
            // value gives VISIBLE, so CommentNum 3 and LikeNum 0 show mboundView6 and hide
            // mboundView7.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataMsg
                        viewModelDataMsg = viewModel.dataMsg;
                    }
                    updateRegistration(6, viewModelDataMsg);


                    if (viewModelDataMsg != null) {
                        // read viewModel.dataMsg.get()
                        viewModelDataMsgGet = viewModelDataMsg.get();
                    }


                    if (viewModelDataMsgGet != null) {
                        // read viewModel.dataMsg.get().ServerNum
                        viewModelDataMsgServerNum = viewModelDataMsgGet.getServerNum();
                        // read viewModel.dataMsg.get().ActivityNum
                        viewModelDataMsgActivityNum = viewModelDataMsgGet.getActivityNum();
                        // read viewModel.dataMsg.get().SystemNum
                        viewModelDataMsgSystemNum = viewModelDataMsgGet.getSystemNum();
                        // read viewModel.dataMsg.get().FansNum
                        viewModelDataMsgFansNum = viewModelDataMsgGet.getFansNum();
                        // read viewModel.dataMsg.get().CommentNum
                        viewModelDataMsgCommentNum = viewModelDataMsgGet.getCommentNum();
                        // read viewModel.dataMsg.get().LikeNum
                        viewModelDataMsgLikeNum = viewModelDataMsgGet.getLikeNum();
                        // read viewModel.dataMsg.get().FarmNum
                        viewModelDataMsgFarmNum = viewModelDataMsgGet.getFarmNum();
                    }


                    // A negative count is not zero and therefore shows its view.
                    viewModelDataMsgServerNumEqualZero = (viewModelDataMsgServerNum) == (0);
                    viewModelDataMsgActivityNumEqualZero = (viewModelDataMsgActivityNum) == (0);
                    viewModelDataMsgSystemNumEqualZero = (viewModelDataMsgSystemNum) == (0);
                    viewModelDataMsgFansNumEqualZero = (viewModelDataMsgFansNum) == (0);
                    viewModelDataMsgCommentNumEqualZero = (viewModelDataMsgCommentNum) == (0);
                    viewModelDataMsgLikeNumEqualZero = (viewModelDataMsgLikeNum) == (0);
                    viewModelDataMsgFarmNumEqualZero = (viewModelDataMsgFarmNum) == (0);
                // Records on the local copy which way each zero test went: 0x1000 when ServerNum
                // is zero and 0x800 otherwise, with a separate pair of bits for each of the seven
                // counts.
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelDataMsgServerNumEqualZero) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelDataMsgActivityNumEqualZero) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelDataMsgSystemNumEqualZero) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelDataMsgFansNumEqualZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelDataMsgCommentNumEqualZero) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelDataMsgLikeNumEqualZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelDataMsgFarmNumEqualZero) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.dataMsg.get().ServerNum == 0 ? View.GONE : View.VISIBLE
                    viewModelDataMsgServerNumVisibility = ((viewModelDataMsgServerNumEqualZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.dataMsg.get().ActivityNum == 0 ? View.GONE : View.VISIBLE
                    viewModelDataMsgActivityNumVisibility = ((viewModelDataMsgActivityNumEqualZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.dataMsg.get().SystemNum == 0 ? View.GONE : View.VISIBLE
                    viewModelDataMsgSystemNumVisibility = ((viewModelDataMsgSystemNumEqualZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.dataMsg.get().FansNum == 0 ? View.GONE : View.VISIBLE
                    viewModelDataMsgFansNumVisibility = ((viewModelDataMsgFansNumEqualZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.dataMsg.get().CommentNum == 0 ? View.GONE : View.VISIBLE
                    viewModelDataMsgCommentNumVisibility = ((viewModelDataMsgCommentNumEqualZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.dataMsg.get().LikeNum == 0 ? View.GONE : View.VISIBLE
                    viewModelDataMsgLikeNumVisibility = ((viewModelDataMsgLikeNumEqualZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.dataMsg.get().FarmNum == 0 ? View.GONE : View.VISIBLE
                    viewModelDataMsgFarmNumVisibility = ((viewModelDataMsgFarmNumEqualZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tvSystem
                        viewModelTvSystem = viewModel.tvSystem;
                    }
                    updateRegistration(7, viewModelTvSystem);


                    if (viewModelTvSystem != null) {
                        // read viewModel.tvSystem.get()
                        viewModelTvSystemGet = viewModelTvSystem.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visFarmMsg
                        viewModelVisFarmMsg = viewModel.visFarmMsg;
                    }
                    updateRegistration(8, viewModelVisFarmMsg);


                    if (viewModelVisFarmMsg != null) {
                        // read viewModel.visFarmMsg.get()
                        viewModelVisFarmMsgGet = viewModelVisFarmMsg.get();
                    }
            }
        }

        // Writes happen after all reads, each guarded by the same mask that read its value, so a
        // value left at its default by a skipped read is never written.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTvFansGet);
        }
        // All seven count visibilities are written together under 0x640, while the text of each of
        // these views has its own block, so text and visibility change independently.
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView10.setVisibility(viewModelDataMsgSystemNumVisibility);
            this.mboundView12.setVisibility(viewModelDataMsgServerNumVisibility);
            this.mboundView14.setVisibility(viewModelDataMsgActivityNumVisibility);
            this.mboundView16.setVisibility(viewModelDataMsgFarmNumVisibility);
            this.mboundView6.setVisibility(viewModelDataMsgCommentNumVisibility);
            this.mboundView7.setVisibility(viewModelDataMsgLikeNumVisibility);
            this.mboundView8.setVisibility(viewModelDataMsgFansNumVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTvServerGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelTvActivityGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The int from visFarmMsg is passed unchanged, so it must be View.VISIBLE, INVISIBLE
            // or GONE; for a null field it is 0, which is VISIBLE.
            this.mboundView15.setVisibility(viewModelVisFarmMsgGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelTvFarmGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTvCommentGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTvLikeGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelTvSystemGet);
        }
        // Runs on every new model or full invalidation. Commands go to two private ImageViews,
        // four LinearLayout rows and the three public icons, and a null command is passed on as
        // null.
        if ((dirtyFlags & 0x600L) != 0) {
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.mboundView1, viewModelRefreshCommand, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.mboundView11, viewModelOnItemMsgServer, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.mboundView13, viewModelOnItemMsgActivity, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.mboundView15, viewModelOnItemMsgBoardShipFarm, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.mboundView2, viewModelClearComment, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.mboundView9, viewModelOnItemMsgSystem, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.commentIcon, viewModelOnItemMsgComment, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.fansIcon, viewModelOnItemMsgBoardFans, false);
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.likeIcon, viewModelOnItemMsgLike, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
