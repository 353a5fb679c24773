/*
 * Keeps the home fragment's views in step with a HomeVM through a bitmask of dirty flags.
 * setViewModel, invalidateAll and the three observable callbacks only OR bits into dirtyFlags and
 * request a rebind; the observables are unReadCount, latestNews and refreshing, watched in
 * listener slots 0 to 2. executeBindings then takes and clears the mask under the lock, reads the
 * model, and updates only the views whose bits are set. refreshListener works in the other
 * direction, copying the swipe layout's refresh state into the model. The bit each source sets and
 * the masks tested in executeBindings must agree, or a change will not reach its views.
 */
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

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.NewsBean;
import com.ralbevex.eConnect.pages.index.vm.HomeVM;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;
import com.youth.banner.Banner;

import command.BindingCommand;
import swiperefresh.SwipeRefreshBindings;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids mapped here land in slots 8 to 12; slots 0 to 7 hold the root and the views that carry
   * bindings, which mapBindings finds without this map.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Writes the refresh state of the layout back to viewModel.refreshing
  private InverseBindingListener refreshListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // If the view model or its refreshing is null, the layout's state is dropped.
          // Otherwise the set fires onChangeViewModelRefreshing, which sets 0x4 and rebinds the
          // same value.
          boolean refreshing = SwipeRefreshBindings.isRefreshing(refreshLayout);
          HomeVM viewModel = mViewModel;
          if (viewModel != null) {
              ObservableBoolean viewModelRefreshing = viewModel.refreshing;
              if (viewModelRefreshing != null) {
                  viewModelRefreshing.set(refreshing);
              }
          }
      }
  };

  // state
  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * Views that are bound to data but not exposed by FragmentHomeBinding are kept privately here.
   */
  @NonNull
  private final TextView searchText;
  @NonNull
  private final TextView unReadNumText;
  @NonNull
  private final CardView notifyCard;
  @NonNull
  private final LinearLayout notifyLayout;

  static {
      sViewsWithIds.put(R.id.status_bar, 8);
      sViewsWithIds.put(R.id.home_inform_btn, 9);
      sViewsWithIds.put(R.id.home_banner, 10);
      sViewsWithIds.put(R.id.home_plugin_rv, 11);
      sViewsWithIds.put(R.id.home_recommend_rv, 12);
  }

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 13 slots: 0 to 7 for the root and the bound views, 8 to 12 for the ids in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  /**
   * Only fieldId 0, a change to the whole value, sets bit 0x4 and returns true; any other id
   * returns false and leaves the flags untouched.
   */
  private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
      return true;
      }
      return false;
  }
  /**
   * Same rule as above, marking bit 0x2 so that only the news title and notify card blocks rerun.
   */
  private boolean onChangeViewModelLatestNews(ObservableField<NewsBean> ViewModelLatestNews, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
      return true;
      }
      return false;
  }
  /**
   * Same rule again with bit 0x1, which reruns only the unread-count badge blocks.
   */
  private boolean onChangeViewModelUnReadCount(ObservableInt ViewModelUnReadCount, int fieldId) {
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
    // flag bits: 0x1 unReadCount, 0x2 latestNews, 0x4 refreshing, 0x8 viewModel, 0x10 invalidate all
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    HomeVM viewModel = mViewModel;
    BindingCommand<Void> viewModelLatestNewsCommand = null;
    BindingCommand<Void> viewModelMsgBoxCommand = null;
    BindingCommand<Void> viewModelRefreshCommand2 = null;
    BindingCommand<Void> viewModelCircleSearchCommand = null;
    String viewModelUnReadCountString = null;
    int viewModelUnReadCountVisibility = 0;
    String viewModelLatestNewsArticleTitle = null;
    int viewModelLatestNewsVisibility = 0;
    boolean viewModelRefreshingGet = false;

    // 0x1f covers all five source bits, so the model is read only when at least one source
    // changed.
    if ((dirtyFlags & 0x1fL) != 0) {


        // The commands depend only on which model is set, so they are re-read on 0x8 or 0x10 and
        // not on field changes.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelLatestNewsCommand = viewModel.latestNewsCommand;
                    viewModelMsgBoxCommand = viewModel.msgBoxCommand;
                    viewModelRefreshCommand2 = viewModel.refreshCommand2;
                    viewModelCircleSearchCommand = viewModel.circleSearchCommand;
                }
        }
        // 0x19 means unReadCount changed (0x1), a new model was set (0x8), or everything was
        // invalidated (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
                ObservableInt viewModelUnReadCount = null;
                if (viewModel != null) {
                    viewModelUnReadCount = viewModel.unReadCount;
                }

                // Re-points listener slot 0 to the current unReadCount, so a replaced view model's
                // old counter stops driving updates.
                updateRegistration(0, viewModelUnReadCount);

                int viewModelUnReadCountGet = 0;
                if (viewModelUnReadCount != null) {
                    viewModelUnReadCountGet = viewModelUnReadCount.get();
                }

                // A count of 0 gives the text "0" but hides the badge with GONE; a count of 5
                // shows "5".
                boolean viewModelUnReadCountNotZero = viewModelUnReadCountGet != 0;
                viewModelUnReadCountString = "" + viewModelUnReadCountGet;
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelUnReadCountNotZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                viewModelUnReadCountVisibility = viewModelUnReadCountNotZero ? View.VISIBLE : View.GONE;
        }
        // 0x1a means latestNews changed (0x2), a new model was set, or everything was invalidated.
        if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<NewsBean> viewModelLatestNews = null;
                if (viewModel != null) {
                    viewModelLatestNews = viewModel.latestNews;
                }

                // Registers latestNews in listener slot 1, matching case 1 in onFieldChange.
                updateRegistration(1, viewModelLatestNews);

                NewsBean viewModelLatestNewsGet = null;
                if (viewModelLatestNews != null) {
                    viewModelLatestNewsGet = viewModelLatestNews.get();
                }

                // A null news item hides the whole notify card and leaves the title text null.
                boolean viewModelLatestNewsNotNull = viewModelLatestNewsGet != null;
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelLatestNewsNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                if (viewModelLatestNewsGet != null) {
                    viewModelLatestNewsArticleTitle = viewModelLatestNewsGet.getArticleTitle();
                }

                viewModelLatestNewsVisibility = viewModelLatestNewsNotNull ? View.VISIBLE : View.GONE;
        }
        // 0x1c means refreshing changed (0x4), a new model was set, or everything was invalidated.
        if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean viewModelRefreshing = null;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.refreshing;
                }

                // Registers refreshing in slot 2, matching case 2 in onFieldChange; passing null
                // removes any earlier registration in that slot.
                updateRegistration(2, viewModelRefreshing);

                // A missing refreshing binds as false, so the spinner stops.
                if (viewModelRefreshing != null) {
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }
        }
    }
    // The writes come after all reads, and each is guarded by the same mask as its read, so a view
    // only receives values computed in this pass.
    if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.newsTitle, viewModelLatestNewsArticleTitle);
            this.notifyCard.setVisibility(viewModelLatestNewsVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.bindCommand(this.informButton, viewModelMsgBoxCommand, false);
            // Passing refreshListener lets the layout push pull-to-refresh state back into
            // refreshing.
            SwipeRefreshBindings.setOnRefreshCommand(this.refreshLayout, viewModelRefreshCommand2, refreshListener);
            ViewBindingAdapter.bindCommand(this.searchText, viewModelCircleSearchCommand, false);
            ViewBindingAdapter.bindCommand(this.notifyLayout, viewModelLatestNewsCommand, false);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
            // Driven from the model value read above; while refreshListener is writing the
            // layout's state back, this sets the same value again.
            this.refreshLayout.setRefreshing(viewModelRefreshingGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.unReadNumText, viewModelUnReadCountString);
            this.unReadNumText.setVisibility(viewModelUnReadCountVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Any set bit counts as pending, including the 0x10 from invalidateAll.
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Assigns rather than ORs, because 0x10 alone selects every block in executeBindings,
          // since each mask includes it; this also replaces the initial -1.
          dirtyFlags = 0x10L;
      }
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These cases must match the slots passed to updateRegistration: 0 unReadCount, 1 latestNews, 2
    // refreshing.
    switch (localFieldId) {
        case 0 :
            // Each cast relies on the type that was registered in that slot in executeBindings.
            return onChangeViewModelUnReadCount((ObservableInt) object, fieldId);
        case 1 :
            return onChangeViewModelLatestNews((ObservableField<NewsBean>) object, fieldId);
        case 2 :
            return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((HomeVM) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeVM ViewModel) {
    // The field is stored before bit 0x8 is set, so the requested rebind reads the new model and
    // re-registers its observables.
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 3 is the number of observable slots used with updateRegistration. The views go to the
      // parent in its order: banner 10, informText 9, newsTitle 7, informButton 2, pluginRecycler
      // 11, recommendRecycler 12, refreshLayout 4, statusBarView 8.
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
        setRootTag(root);
        // Starts with the invalidate-all bit. With no model set yet, the first pass hides the "0"
        // badge and the notify card, stops refreshing and binds null commands.
        invalidateAll();
  }
}
