/*
 * Concrete binding for activity_topic that fills three text views from the view model's topicInfo
 * field and attaches submitCommand to the action view. Three dirty bits drive it: 0x1 when the
 * observed topicInfo field changes, 0x2 when a new view model is set, and 0x4 for a full
 * invalidate. executeBindings snapshots and clears the bits, re-registers its listener on the
 * current topicInfo, reads the content and participant count, and then writes the texts. A
 * topicInfo change alone therefore refreshes the texts without touching the command.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;

public class ActivityTopicBindingImpl extends ActivityTopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id'd views take slots 5 to 11. Slots 0 to 4 are the views the layout binds expressions
        // to, including mboundView4, which has no id field.
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.topic_label, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.topic_title_layout, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.vp, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is reserved for watching viewModel.topicInfo.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Clears the binding markers on the views that were found that way, now that they are held
        // in fields.
        this.coordinator.setTag(null);
        this.actionView.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.participantText.setTag(null);
        this.topicHeading.setTag(null);
        setRootTag(root);
        // Runs the first full bind. With no model yet, the texts are still set from the default
        // values in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 and 0x7 masks, so a full invalidate redoes the
                // command and all three texts.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised here, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.moment.vm.TopicVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.moment.vm.TopicVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both masks 0x6 and 0x7, so a new model rebinds the command and the
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the topicInfo ObservableField registered in executeBindings. Other
        // local ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopicInfo((androidx.databinding.ObservableField<com.ralbevex.eConnect.module.repository.local.result.TopicInfoResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopicInfo(androidx.databinding.ObservableField<com.ralbevex.eConnect.module.repository.local.result.TopicInfoResult> ViewModelTopicInfo, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true to report the change. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so later changes set new bits for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.topicInfo.get()
        com.ralbevex.eConnect.module.repository.local.result.TopicInfoResult viewModelTopicInfoGet = null;
        // viewModelTopicInfoGetParticipantNumInt + "\u4eba\u5df2\u53c2\u4e0e\u8bdd\u9898\uff0c"
        java.lang.String viewModelTopicInfoGetParticipantNumIntJavaLangStringParticipantText3rProbablyDueToNoncompilableCode = null;
        // viewModelTopicInfoGetTopicContent
        java.lang.String viewModelTopicInfoGetTopicContent = null;
        // viewModelTopicInfoGetParticipantNumInt
        int viewModelTopicInfoGetParticipantNumInt = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ralbevex.eConnect.pages.moment.vm.TopicVM viewModel = mViewModel;
        // viewModel.topicInfo != null
        boolean viewModelTopicInfoJavaLangObjectNull = false;
        // viewModel.submitCommand
        command.BindingCommand<Void> viewModelSubmitCommand = null;
        // viewModel.topicInfo
        androidx.databinding.ObservableField<com.ralbevex.eConnect.module.repository.local.result.TopicInfoResult> viewModelTopicInfo = null;
        // "# " + viewModelTopicInfoGetTopicContent
        java.lang.String viewModelTopicInfoGetTopicContentJavaLangStringViewModelTopicInfoGetTopicContentHeading = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The command is read only when the model changed or everything is invalid. For a
            // topicInfo-only change (bits 0x1) it stays null, but it is not applied in that case
            // either.
            if ((dirtyFlags & 0x6L) != 0) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSubmitCommand = viewModel.submitCommand;
                }
            }

                // Read outside the 0x6 guard, so a topicInfo-only change still finds the current
                // field.
                if (viewModel != null) {
                    // read viewModel.topicInfo
                    viewModelTopicInfo = viewModel.topicInfo;
                }
                // Moves the slot-0 listener to the current topicInfo on every pass, so later set()
                // calls on that field reach onFieldChange even after the model is swapped.
                updateRegistration(0, viewModelTopicInfo);


                if (viewModelTopicInfo != null) {
                    // read viewModel.topicInfo.get()
                    viewModelTopicInfoGet = viewModelTopicInfo.get();
                }


                // When the field or its value is null, the count stays 0 and the content stays
                // null.
                viewModelTopicInfoJavaLangObjectNull = (viewModelTopicInfoGet) != (null);
                if (viewModelTopicInfoJavaLangObjectNull) {


                    viewModelTopicInfoGetParticipantNumInt = viewModelTopicInfoGet.getParticipantNum();
                    viewModelTopicInfoGetTopicContent = viewModelTopicInfoGet.getTopicContent();
                }


                // read "# " + viewModelTopicInfoGetTopicContent
                viewModelTopicInfoGetTopicContentJavaLangStringViewModelTopicInfoGetTopicContentHeading = ("# ") + (viewModelTopicInfoGetTopicContent);
                // read viewModelTopicInfoGetParticipantNumInt + "\u4eba\u5df2\u53c2\u4e0e\u8bdd\u9898\uff0c"
                viewModelTopicInfoGetParticipantNumIntJavaLangStringParticipantText3rProbablyDueToNoncompilableCode = (viewModelTopicInfoGetParticipantNumInt)
                    + ("\u4eba\u5df2\u53c2\u4e0e\u8bdd\u9898\uff0c");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for bits 0x2 or 0x4. The command applied is null when no model is set.
            com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter.bindCommand(this.actionView, viewModelSubmitCommand, false);
        }
        // Any of the three bits rewrites all three texts. For example, with content "abc" and a
        // count of 12, the heading reads "# abc" and the participant text begins with "12"
        // followed by the fixed suffix.
        if ((dirtyFlags & 0x7L) != 0) {

            // mboundView4 shows the bare content, which can be null when there is no topic value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTopicInfoGetTopicContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participantText, viewModelTopicInfoGetParticipantNumIntJavaLangStringParticipantText3rProbablyDueToNoncompilableCode);
            // With null content, Java string concatenation makes the heading "# null" rather than
            // "# ".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicHeading, viewModelTopicInfoGetTopicContentJavaLangStringViewModelTopicInfoGetTopicContentHeading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topicInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
