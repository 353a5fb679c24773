package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.NewsBean;
import com.ralbevex.eConnect.pages.index.vm.HomeVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter2;
import com.youth.banner.Banner;

import command.BindingCommand;
import swiperefresh.SwipeRefreshBindings;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Writes the refresh state of the layout back to viewModel.isRefreshing
  private InverseBindingListener refreshListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // If the view model or its isRefreshing is null, the layout's state is dropped.
          // Otherwise the set fires onChangeViewModelIsRefreshing, which sets 0x4 and rebinds the
          // same value.
          boolean refreshing = SwipeRefreshBindings.isRefreshing(refreshLayout);
          HomeVM viewModel = mViewModel;
          if (viewModel != null) {
              ObservableBoolean viewModelIsRefreshing = viewModel.refreshing;
              if (viewModelIsRefreshing != null) {
                  viewModelIsRefreshing.set(refreshing);
              }
          }
      }
  };

  // state
  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView searchText;
  @NonNull
  private final TextView unReadNumText;
  @NonNull
  private final CardView notifyCard;
  @NonNull
  private final LinearLayout notifyLayout;

  static {
      // Slots 8 to 12 are found by id. Slots 1 to 7 are tagged views that carry expressions:
      // search text 1, inform button 2, unread text 3, refresh layout 4, notify card 5, notify
      // layout 6, news title 7.
      sViewsWithIds.put(R.id.status_bar, 8);
      sViewsWithIds.put(R.id.home_inform_btn, 9);
      sViewsWithIds.put(R.id.home_banner, 10);
      sViewsWithIds.put(R.id.home_plugin_rv, 11);
      sViewsWithIds.put(R.id.home_recommend_rv, 12);
  }

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 13 slots: the root plus 12 views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  /**
   * fieldId 0 means the whole observable value changed. Returning true asks for a rebind, and only
   * this field's bit is set.
   */
  private boolean onChangeViewModelIsRefreshing(ObservableBoolean ViewModelIsRefreshing, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
      return true;
      }
      return false;
  }
  private boolean onChangeViewModelNotifyInfo(ObservableField<NewsBean> ViewModelNotifyInfo, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
      return true;
      }
      return false;
  }
  private boolean onChangeViewModelUnReadNum(ObservableInt ViewModelUnReadNum, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
      return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    // flag bits: 0x1 unReadNum, 0x2 notifyInfo, 0x4 isRefreshing, 0x8 viewModel, 0x10 invalidate all
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock. A change arriving mid-pass sets fresh bits and
    // schedules another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    HomeVM viewModel = mViewModel;
    BindingCommand<Void> viewModelLatestNewsCommand = null;
    BindingCommand<Void> viewModelMsgBoxCommand = null;
    BindingCommand<Void> viewModelRefreshCommand2 = null;
    BindingCommand<Void> viewModelCircleSearchCommand = null;
    String viewModelUnReadNumString = null;
    int viewModelUnReadNumVisibility = 0;
    String viewModelNotifyInfoArticleTitle = null;
    int viewModelNotifyInfoVisibility = 0;
    boolean viewModelIsRefreshingGet = false;

    // 0x1f covers all five input bits.
    if ((dirtyFlags & 0x1fL) != 0) {


        // Commands are plain fields read only when the view model is replaced or everything is
        // invalidated. Reassigning one on the same view model is not picked up.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelLatestNewsCommand = viewModel.latestNewsCommand;
                    viewModelMsgBoxCommand = viewModel.msgBoxCommand;
                    viewModelRefreshCommand2 = viewModel.refreshCommand2;
                    viewModelCircleSearchCommand = viewModel.circleSearchCommand;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt viewModelUnReadNum = null;
                if (viewModel != null) {
                    viewModelUnReadNum = viewModel.unReadCount;
                }

                // Re-points listener slot 0 to the current unReadNum, so a replaced view model's
                // old counter stops driving updates.
                updateRegistration(0, viewModelUnReadNum);

                int viewModelUnReadNumGet = 0;
                if (viewModelUnReadNum != null) {
                    viewModelUnReadNumGet = viewModelUnReadNum.get();
                }

                boolean viewModelUnReadNumNotZero = viewModelUnReadNumGet != 0;
                // For example, 5 gives text "5" and VISIBLE, while 0 gives "0" and GONE. A null
                // view model counts as 0.
                viewModelUnReadNumString = "" + viewModelUnReadNumGet;
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelUnReadNumNotZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                viewModelUnReadNumVisibility = viewModelUnReadNumNotZero ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<NewsBean> viewModelNotifyInfo = null;
                if (viewModel != null) {
                    viewModelNotifyInfo = viewModel.latestNews;
                }

                // Registers notifyInfo in listener slot 1, matching case 1 in onFieldChange.
                updateRegistration(1, viewModelNotifyInfo);

                NewsBean viewModelNotifyInfoGet = null;
                if (viewModelNotifyInfo != null) {
                    viewModelNotifyInfoGet = viewModelNotifyInfo.get();
                }

                boolean viewModelNotifyInfoNotNull = viewModelNotifyInfoGet != null;
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelNotifyInfoNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                if (viewModelNotifyInfoGet != null) {
                    viewModelNotifyInfoArticleTitle = viewModelNotifyInfoGet.getArticleTitle();
                }

                // A null NewsBean hides the card and sets the title to null.
                viewModelNotifyInfoVisibility = viewModelNotifyInfoNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean viewModelIsRefreshing = null;
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.refreshing;
                }

                updateRegistration(2, viewModelIsRefreshing);

                // A missing isRefreshing binds as false, so the spinner stops.
                if (viewModelIsRefreshing != null) {
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.newsTitle, viewModelNotifyInfoArticleTitle);
            this.notifyCard.setVisibility(viewModelNotifyInfoVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter2.bindCommand(this.informButton, viewModelMsgBoxCommand, false);
            // Passing refreshListener lets the layout push pull-to-refresh state back into
            // isRefreshing.
            SwipeRefreshBindings.setOnRefreshCommand(this.refreshLayout, viewModelRefreshCommand2, refreshListener);
            ViewBindingAdapter2.bindCommand(this.searchText, viewModelCircleSearchCommand, false);
            ViewBindingAdapter2.bindCommand(this.notifyLayout, viewModelLatestNewsCommand, false);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
            this.refreshLayout.setRefreshing(viewModelIsRefreshingGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.unReadNumText, viewModelUnReadNumString);
            this.unReadNumText.setVisibility(viewModelUnReadNumVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x10 sits inside the 0x1f mask, so every group is re-read.
          dirtyFlags = 0x10L;
      }
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These cases must match the slots passed to updateRegistration: 0 unReadNum, 1 notifyInfo, 2
    // isRefreshing.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelUnReadNum((ObservableInt) object, fieldId);
        case 1 :
            return onChangeViewModelNotifyInfo((ObservableField<NewsBean>) object, fieldId);
        case 2 :
            return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // 8 is the id this class uses for viewModel, both here and in notifyPropertyChanged.
        if (8 == variableId) {
            setViewModel((HomeVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 3 is the number of observable listener slots, one per updateRegistration index.
      super(bindingComponent, root, 3
            , (Banner) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ImageButton) bindings[2]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (SwipeRefreshLayout) bindings[4]
            , (View) bindings[8]
            );
        // Clears the tags mapBindings used to locate bound views.
        this.newsTitle.setTag(null);
        this.informButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchText = (TextView) bindings[1];
        this.searchText.setTag(null);
        this.unReadNumText = (TextView) bindings[3];
        this.unReadNumText.setTag(null);
        this.notifyCard = (CardView) bindings[5];
        this.notifyCard.setTag(null);
        this.notifyLayout = (LinearLayout) bindings[6];
        this.notifyLayout.setTag(null);
        // Stores this binding on the root, so later bind calls return this instance.
        setRootTag(root);
        invalidateAll();
  }
}
