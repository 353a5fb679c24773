/*
 * Keeps the publish screen's views in step with a PublishVM. Observable changes and setViewModel
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads only the view-model values whose bits are set, and pushes them to the views: topic labels
 * and visibility, editor text, photo grid visibility, the reprint card and the click commands. The
 * editor is also two-way: edContentListener copies typed text back into viewModel.content. Four
 * observables are watched under ids 0 to 3, and onFieldChange routes each change by that id.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.bean.TopicBean;
import com.ralbevex.eConnect.pages.moment.vm.PublishVM;
import com.ralbevex.eConnect.widget.view.LabelsView;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import command.BindingCommand;
import image.ImageLoader;

public class ActivityPublishBindingImpl extends ActivityPublishBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, each with its slot in the
        // 17-entry bindings array: toolbar goes to 15 and public_expand to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.public_expand, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The views below are reached only by this class, for commands or visibility, and have no
     * public handle in the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Wraps the topic labels; it is shown or hidden by whether viewModel.topics has any entries.
     */
    @NonNull
    private final android.widget.LinearLayout topicLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edContentListener = new androidx.databinding.InverseBindingListener() {
        // Runs when edContent's text changes and stores the current text in viewModel.content. If
        // the view model or its content field is null, the typed text is dropped and nothing is
        // written.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edContent);
            // localize variables for thread safety
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralbevex.eConnect.pages.moment.vm.PublishVM viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {





                    // Setting the field notifies its observers, this binding among them under id
                    // 2, so bit 0x4 is set and the text is bound again.
                    // TextViewBindingAdapter.setText leaves the view alone when the text already
                    // matches, so this does not loop.
                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Maps the root's view tree into a 17-slot array, indices 0 to 16, which the private
     * constructor then unpacks.
     */
    public ActivityPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can register, matching ids 0 to 3 in
        // updateRegistration and onFieldChange. Slot 16 becomes rootLayout and slot 15 becomes
        // publicLayout.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[16]
            , (com.ralbevex.library_emoji.EmojiconEditText) bindings[3]
            , (com.ralbevex.eConnect.widget.view.LabelsView) bindings[9]
            , (com.ralbevex.module.base.widget.imageview.bga_moment.BGASortableNinePhotoLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Clears the tags that mapBindings used to locate these views, now that the views have
        // been mapped.
        this.edContent.setTag(null);
        this.imageLayout.setTag(null);
        this.linkCoverView.setTag(null);
        this.linkTitleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.reprintLayout.setTag(null);
        this.topicLabels.setTag(null);
        this.topicLayout = (android.widget.LinearLayout) bindings[8];
        this.topicLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the root later.
        setRootTag(root);
        // The field initializer left every bit set. This call replaces that with the full-refresh
        // bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It falls under every mask tested in
                // executeBindings (0x3f, 0x30, 0x31, 0x32, 0x34, 0x38 and 0x20), so every view is
                // rebound and the text watcher is attached. Overwriting the other bits loses
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or a full refresh, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable in this layout; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            // A value that is not a PublishVM throws ClassCastException here.
            setViewModel((com.ralbevex.eConnect.pages.moment.vm.PublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.moment.vm.PublishVM ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside masks 0x30, 0x31, 0x32, 0x34 and 0x38. A new model therefore re-reads
            // the commands, both lists, the content and the reprint info, and re-registers all
            // four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        // requestRebind coalesces calls: several setters in a row before the pass runs lead to a
        // single executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 topics, 1 selectedImages, 2
        // content, 3 reprintInfo. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopics((androidx.databinding.ObservableArrayList<com.ralbevex.eConnect.module.repository.local.bean.TopicBean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedImages((androidx.databinding.ObservableArrayList<com.luck.picture.lib.entity.LocalMedia>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelReprintInfo((androidx.databinding.ObservableField<com.ralbevex.eConnect.module.repository.local.bean.ShareInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers sets its own bit: topics 0x1, selectedImages 0x2, content 0x4,
     * reprintInfo 0x8. Only the matching block in executeBindings then reruns.
     */
    private boolean onChangeViewModelTopics(androidx.databinding.ObservableArrayList<com.ralbevex.eConnect.module.repository.local.bean.TopicBean> ViewModelTopics, int fieldId) {
        // Only fieldId 0 is acted on. For any other id nothing is marked and false is returned, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedImages(androidx.databinding.ObservableArrayList<com.luck.picture.lib.entity.LocalMedia> ViewModelSelectedImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReprintInfo(androidx.databinding.ObservableField<com.ralbevex.eConnect.module.repository.local.bean.ShareInfo> ViewModelReprintInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pending bits are taken and cleared under the lock. A change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        ObservableArrayList<TopicBean> viewModelTopics = null;
        boolean viewModelTopicsSizeI0 = false;
        int viewModelTopicsSize = 0;
        String viewModelContentGet = null;
        LabelsView.LabelTextProvider viewModelTopicLabelProvider = null;
        boolean viewModelSelectedImagesSizeI0 = false;
        // The view model is read once. If it is null, every value below keeps its default: labels
        // get null, all three layouts become GONE, the editor is set from null and the commands
        // are bound as null.
        PublishVM viewModel = mViewModel;
        ShareInfo reprintInfoGetValue = null;
        ObservableArrayList<LocalMedia> viewModelSelectedImages = null;
        int topicLayoutVisibility = 0;
        ObservableField<ShareInfo> viewModelReprintInfo = null;
        int imageLayoutVisibility = 0;
        ObservableField<String> viewModelContent = null;
        int reprintLayoutVisibility = 0;
        boolean viewModelReprintInfoGetValueJavaLangObjectNull = false;
        String reprintInfoGetLinkTitle = null;
        String reprintInfoGetLinkCover = null;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand<Void> viewModelExitCommand = null;
        BindingCommand<Void> viewModelDismissCommand = null;
        BindingCommand<Void> viewModelReloadCommand = null;
        BindingCommand<Void> viewModelTopicsCommand = null;
        BindingCommand<Void> viewModelCloseCommand = null;
        BindingCommand<Void> viewModelPublishCommand = null;
        BindingCommand<Void> viewModelNoopCommand = null;
        int viewModelSelectedImagesSize = 0;

        // 0x3f is the union of all six bits; when none is set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The commands are plain fields, not observables, so they are re-read only for a new
            // view model (0x10) or a full refresh (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        viewModelPublishCommand = viewModel.publishCommand;
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        viewModelDismissCommand = viewModel.dismissCommand;
                        viewModelCloseCommand = viewModel.closeCommand;
                        viewModelNoopCommand = viewModel.noopCommand;
                        viewModelTopicsCommand = viewModel.topicsCommand;
                        viewModelExitCommand = viewModel.exitCommand;
                        viewModelReloadCommand = viewModel.reloadCommand;
                    }
            }
            // Runs for a topics change (0x1), a new model or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topics
                        viewModelTopics = viewModel.topics;
                        // read viewModel.topicLabelProvider
                        viewModelTopicLabelProvider = viewModel.topicLabelProvider;
                    }
                    // Registers this binding on the current topics list under id 0 and drops any
                    // earlier list; a null list only drops the old registration. Later list edits
                    // reach onChangeViewModelTopics through this registration.
                    updateRegistration(0, viewModelTopics);


                    // Example: three topics give size 3, so the topic layout is VISIBLE; an empty
                    // or null list leaves the size at 0 and the layout GONE.
                    if (viewModelTopics != null) {
                        // read viewModel.topics.size()
                        viewModelTopicsSize = viewModelTopics.size();
                    }


                    // read viewModel.topics.size() > 0
                    viewModelTopicsSizeI0 = (viewModelTopicsSize) > (0);


                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelTopicsSizeI0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.topics.size() > 0 ? View.VISIBLE : View.GONE
                    topicLayoutVisibility = ((viewModelTopicsSizeI0) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern for selectedImages under id 1: the photo grid shows only while at least
            // one image is selected, so size 2 gives VISIBLE and size 0 gives GONE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedImages
                        viewModelSelectedImages = viewModel.selectedImages;
                    }
                    updateRegistration(1, viewModelSelectedImages);


                    if (viewModelSelectedImages != null) {
                        // read viewModel.selectedImages.size()
                        viewModelSelectedImagesSize = viewModelSelectedImages.size();
                    }


                    // read viewModel.selectedImages.size() > 0
                    viewModelSelectedImagesSizeI0 = (viewModelSelectedImagesSize) > (0);


                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelSelectedImagesSizeI0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.selectedImages.size() > 0 ? View.VISIBLE : View.GONE
                    imageLayoutVisibility = ((viewModelSelectedImagesSizeI0) ? (View.VISIBLE) : (View.GONE));
            }
            // Reads the editor text on a content change (0x4), a new model or a full refresh, and
            // registers the content field under id 2.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // With a null content field, viewModelContentGet stays null, and edContent
                    // is set from null.
                    updateRegistration(2, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // Reprint info is registered under id 3. When get() returns a value, its link title
            // and cover are read; otherwise both stay null and the card is hidden.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.reprintInfo
                        viewModelReprintInfo = viewModel.reprintInfo;
                    }
                    updateRegistration(3, viewModelReprintInfo);


                    if (viewModelReprintInfo != null) {
                        // read viewModel.reprintInfo.get()
                        reprintInfoGetValue = viewModelReprintInfo.get();
                    }


                    if (reprintInfoGetValue != null) {
                        // read viewModel.reprintInfo.get().linkTitle
                        reprintInfoGetLinkTitle = reprintInfoGetValue.getLinkTitle();
                        // read viewModel.reprintInfo.get().linkCover
                        reprintInfoGetLinkCover = reprintInfoGetValue.getLinkCover();
                    }


                    // read viewModel.reprintInfo.get() != null
                    viewModelReprintInfoGetValueJavaLangObjectNull = (reprintInfoGetValue) != (null);


                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelReprintInfoGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.reprintInfo.get() != null ? View.VISIBLE : View.GONE
                    reprintLayoutVisibility = ((viewModelReprintInfoGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The list and its label provider are passed together, and both are null when there is
            // no view model.
            LabelsView.setLabels(this.topicLabels, viewModelTopics, viewModelTopicLabelProvider);
            this.topicLayout.setVisibility(topicLayoutVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs on bits 0x4, 0x10 or 0x20; the inverse listener's write to content also leads
            // back here.
            TextViewBindingAdapter.setText(this.edContent, viewModelContentGet);
        }
        // Only a full refresh (0x20) attaches the watcher; setViewModel alone does not need to,
        // because the listener reads mViewModel each time it fires.
        if ((dirtyFlags & 0x20L) != 0) {

            // The three null callbacks leave edContentListener as the only work done on text
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edContentListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.imageLayout.setVisibility(imageLayoutVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs on every reprint change even when the cover is null, so a removed reprint also
            // passes null for its cover.
            ImageLoader.loadUrl(this.linkCoverView, reprintInfoGetLinkCover, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null reprint hides the card and sets the title from null, so no earlier title is
            // left behind.
            this.reprintLayout.setVisibility(reprintLayoutVisibility);
            TextViewBindingAdapter.setText(this.linkTitleView, reprintInfoGetLinkTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Each clickable view gets the command from the current model, or null when there is
            // none; reprintLayout gets noopCommand.
            ViewBindingAdapter.bindCommand(this.mboundView1, viewModelRefreshCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView10, viewModelExitCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView11, viewModelDismissCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView12, viewModelReloadCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView13, viewModelTopicsCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView14, viewModelCloseCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView2, viewModelPublishCommand, false);
            ViewBindingAdapter.bindCommand(this.reprintLayout, viewModelNoopCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
