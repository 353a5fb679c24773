/*
 * Keeps the activity_media views in step with a MediaListVM. setViewModel and the four observable
 * callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the view-model parts whose bits are set,
 * re-subscribes the observables under local ids 0 to 3, and writes text, visibility, colors,
 * background and commands to the views. edSearchListener works in the other direction, copying
 * text typed into the search box back into searchKeyword.
 */
package com.ralbevex.eConnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.module.base.model.binding.viewadapter.edittext.EditTextBindingAdapter;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import command.BindingCommand;

@SuppressWarnings("ALL")
public class ActivityMediaBindingImpl extends ActivityMediaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views without binding expressions are found by id, at slots 12 to 14;
        // slots 0 to 11 are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.label_screen_btn, 12);
        sViewsWithIds.put(R.id.article_data_rv, 13);
        sViewsWithIds.put(R.id.video_data_rv, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Views that carry expressions but have no public field are kept here so executeBindings can
     * reach them.
     */
    @NonNull
    private final android.widget.ImageView imageIcon;
    @NonNull
    private final android.widget.LinearLayout articleTabLayout;
    @NonNull
    private final android.widget.LinearLayout videoTabLayout;
    @NonNull
    private final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.TextView tabArticleText;
    @NonNull
    private final android.widget.TextView tabVideoText;
    @NonNull
    private final android.widget.LinearLayout searchLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edSearchListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once setTextWatcher has attached it; the write is skipped when
        // there is no view model or its searchKeyword field is null.
        @Override
        public void onChange() {
            // writes the edited search text back into viewModel.searchKeyword
            java.lang.String edSearchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edSearch);
            // The outer field is read once, so the null check and the write use the same view
            // model.
            com.ralbevex.eConnect.pages.specialty.vm.MediaListVM viewModel = ActivityMediaBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = viewModel.searchKeyword;
                if (viewModelSearchKeyword != null) {
                    // Setting searchKeyword fires its callback, which sets 0x8 and later runs
                    // setText on edSearch with the same string; setText leaves equal text
                    // untouched, so the round trip ends there.
                    viewModelSearchKeyword.set(edSearchText);
                }
            }
        }
    };

    public ActivityMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 11 come from tags and 12 to 14 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four observables registered in executeBindings under ids 0
        // to 3: message, selectedTab, searchVisible and searchKeyword.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        // Clears the binding tags that marked these views in the layout; the id-located views at
        // slots 12 to 14 are not cleared.
        this.edSearch.setTag(null);
        this.listRv.setTag(null);
        this.searchIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageIcon = (android.widget.ImageView) bindings[1];
        this.imageIcon.setTag(null);
        this.articleTabLayout = (android.widget.LinearLayout) bindings[10];
        this.articleTabLayout.setTag(null);
        this.videoTabLayout = (android.widget.LinearLayout) bindings[11];
        this.videoTabLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tabArticleText = (android.widget.TextView) bindings[4];
        this.tabArticleText.setTag(null);
        this.tabVideoText = (android.widget.TextView) bindings[5];
        this.tabVideoText.setTag(null);
        this.searchLayout = (android.widget.LinearLayout) bindings[6];
        this.searchLayout.setTag(null);
        this.tabContainer.setTag(null);
        // The constructor ends by requesting a full rebind, so the first pass writes every view,
        // including the text watcher that depends on bit 0x20.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit is set, yet every section of executeBindings tests a
                // mask that contains 0x20, so all of them run; for example, 0x31 & 0x20 is
                // nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralbevex.eConnect.pages.specialty.vm.MediaListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralbevex.eConnect.pages.specialty.vm.MediaListVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model itself as replaced; masks 0x31, 0x30, 0x32, 0x34 and
            // 0x38 all include it, so the next pass re-reads every part and moves each
            // registration to the new model's observables.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding that the variable changed, then schedules the pass
        // that consumes bit 0x10.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so 0 to 3 mean
        // message, selectedTab, searchVisible and searchKeyword; an unknown slot returns false and
        // triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedTab((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSearchVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSearchKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        // fieldId 0 is the whole-value change that set reports on ObservableField, ObservableInt
        // and ObservableBoolean; returning true makes the base class schedule a rebind, and any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTab(androidx.databinding.ObservableInt ViewModelSelectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns only the tab section, whose mask is 0x32.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchVisible(androidx.databinding.ObservableBoolean ViewModelSearchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reruns only the search-visibility section, whose mask is 0x34.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns only the search text section.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and zeroed under the lock, so a change that arrives while
            // the views are being written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each section tolerates a null view model and keeps the defaults: null text, tab value 0,
        // search hidden flag false and null commands.
        com.ralbevex.eConnect.pages.specialty.vm.MediaListVM viewModel = this.viewModel;
        java.lang.String viewModelSearchKeywordGet = null;
        boolean viewModelSearchVisibleGet = false;
        android.graphics.drawable.Drawable tabContainerBackground = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        int viewModelSearchVisibleViewVISIBLEViewGONE = 0;
        int viewModelSearchVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;
        BindingCommand<Void> viewModelToggleSearchCommand = null;
        boolean tabArticleSelected = false;
        boolean tabVideoSelected = false;
        int tabArticleVisibility = 0;
        int tabVideoVisibility = 0;
        int tabArticleTextColor = 0;
        int tabVideoTextColor = 0;
        int viewModelSelectedTabGet = 0;
        androidx.databinding.ObservableBoolean viewModelSearchVisible = null;
        java.lang.String viewModelMessageGet = null;
        androidx.databinding.ObservableInt viewModelSelectedTab = null;
        BindingCommand<String> viewModelSearchCommand = null;
        BindingCommand<Void> viewModelArticleTabCommand = null;
        BindingCommand viewModelRefreshCommand = null;
        BindingCommand<Void> viewModelVideoTabCommand = null;

        // 0x3f covers all six flags; with none of them set, no view-model field is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is message (0x1), viewModel (0x10) and invalidateAll (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.message;
                    }
                    // Moves slot 0 from the previous observable to this one, or drops it when the
                    // value is null, so later message changes reach onFieldChange with id 0.
                    updateRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.articleTabCommand
                        viewModelArticleTabCommand = viewModel.articleTabCommand;
                        // read viewModel.searchCommand
                        viewModelSearchCommand = viewModel.searchCommand;
                        // read viewModel.videoTabCommand
                        viewModelVideoTabCommand = viewModel.videoTabCommand;
                        // read viewModel.toggleSearchCommand
                        viewModelToggleSearchCommand = viewModel.toggleSearchCommand;
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTab
                        viewModelSelectedTab = viewModel.selectedTab;
                    }
                    // Slot 1 follows selectedTab.
                    updateRegistration(1, viewModelSelectedTab);


                    // With no view model or no selectedTab the value stays 0, which counts as the
                    // article tab. Only 0 and 1 select a tab: a value such as 2 leaves both false,
                    // so both tab layouts and the search row are GONE, both labels are white and
                    // the background is rep_tab_0.
                    if (viewModelSelectedTab != null) {
                        // read viewModel.selectedTab.get()
                        viewModelSelectedTabGet = viewModelSelectedTab.get();
                    }


                    // read (viewModel.selectedTab.get()) == (1)
                    tabVideoSelected = viewModelSelectedTabGet == 1;
                    // read (viewModel.selectedTab.get()) == (0)
                    tabArticleSelected = viewModelSelectedTabGet == 0;
                if((dirtyFlags & 0x32L) != 0) {
                    if(tabVideoSelected) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(tabArticleSelected) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // tabVideoSelected ? View.VISIBLE : View.GONE
                tabVideoVisibility = tabVideoSelected ? View.VISIBLE : View.GONE;
                // tabVideoSelected ? @color/colorTextTheme : @color/white
                tabVideoTextColor = tabVideoSelected ? getColorFromResource(this.tabVideoText, R.color.colorTextTheme) : getColorFromResource(this.tabVideoText, R.color.white);
                // tabVideoSelected ? @drawable/rep_tab_1 : @drawable/rep_tab_0
                tabContainerBackground = tabVideoSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tabContainer.getContext(), R.drawable.rep_tab_1) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tabContainer.getContext(), R.drawable.rep_tab_0);
                // tabArticleSelected ? View.VISIBLE : View.GONE
                tabArticleVisibility = tabArticleSelected ? View.VISIBLE : View.GONE;
                // tabArticleSelected ? @color/colorTextTheme : @color/white
                tabArticleTextColor = tabArticleSelected ? getColorFromResource(this.tabArticleText, R.color.colorTextTheme) : getColorFromResource(this.tabArticleText, R.color.white);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchVisible
                        viewModelSearchVisible = viewModel.searchVisible;
                    }
                    // Slot 2 follows searchVisible.
                    updateRegistration(2, viewModelSearchVisible);


                    if (viewModelSearchVisible != null) {
                        // read viewModel.searchVisible.get()
                        viewModelSearchVisibleGet = viewModelSearchVisible.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelSearchVisibleGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.searchVisible.get() ? View.VISIBLE : View.GONE
                viewModelSearchVisibleViewVISIBLEViewGONE = viewModelSearchVisibleGet ? View.VISIBLE : View.GONE;
                // read viewModel.searchVisible.get() ? View.GONE : View.VISIBLE
                viewModelSearchVisibleViewGONEViewVISIBLE = viewModelSearchVisibleGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.searchKeyword;
                    }
                    // Slot 3 follows searchKeyword.
                    updateRegistration(3, viewModelSearchKeyword);


                    if (viewModelSearchKeyword != null) {
                        // read viewModel.searchKeyword.get()
                        viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                    }
            }
        }
        // The command adapters run only when the command fields were re-read, so a tab or text
        // change does not rebind the click handlers.
        if ((dirtyFlags & 0x30L) != 0) {

            // searchCommand goes with the search box to EditTextBindingAdapter; the toggle command
            // goes to the search icon, the refresh command to imageIcon and the two tab commands
            // to the tab labels.
            EditTextBindingAdapter.onTextChangedCommand(this.edSearch, viewModelSearchCommand);
            ViewBindingAdapter.bindCommand(this.searchIcon, viewModelToggleSearchCommand, false);
            ViewBindingAdapter.bindCommand(this.imageIcon, viewModelRefreshCommand, false);
            ViewBindingAdapter.bindCommand(this.tabArticleText, viewModelArticleTabCommand, false);
            ViewBindingAdapter.bindCommand(this.tabVideoText, viewModelVideoTabCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, which keeps
            // the cursor in place and stops a loop with edSearchListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edSearch, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // searchVisible true shows edSearch and hides listRv, and false does the reverse, so
            // exactly one of the two is visible.
            this.edSearch.setVisibility(viewModelSearchVisibleViewVISIBLEViewGONE);
            this.listRv.setVisibility(viewModelSearchVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is attached only on a full invalidation, which the constructor triggers;
            // with the three callbacks null, only edSearchListener reacts to each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edSearchListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both visibilities come from selectedTab: with value 1 the video layout is VISIBLE
            // and the article layout is GONE.
            this.articleTabLayout.setVisibility(tabArticleVisibility);
            this.videoTabLayout.setVisibility(tabVideoVisibility);
            this.tabArticleText.setTextColor(tabArticleTextColor);
            this.tabVideoText.setTextColor(tabVideoTextColor);
            // The search row reuses the article visibility, so it shows only on the article tab.
            this.searchLayout.setVisibility(tabArticleVisibility);
            // rep_tab_1 is used for the video tab and rep_tab_0 otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabContainer, tabContainerBackground);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The title follows viewModel.message; a null view model or message sets it to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelMessageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.selectedTab
        flag 2 (0x4L): viewModel.searchVisible
        flag 3 (0x8L): viewModel.searchKeyword
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
