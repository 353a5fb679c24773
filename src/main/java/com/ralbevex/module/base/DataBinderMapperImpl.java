/*
 * Maps this module's two layouts, dialog_remind and layout_state, to their binding classes, and
 * maps binding variable ids to names. getDataBinder turns a layout resource id into a small local
 * id through layoutIdMap. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string before it builds the binding. getLayoutId does the reverse lookup, from
 * tag to resource id, through LayoutIds. collectDependencies hands back three other libraries'
 * mappers so that their layouts can be resolved as well.
 */
package com.ralbevex.module.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.module.base.databinding.DialogRemindBindingImpl;
import com.ralbevex.module.base.databinding.LayoutStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int DIALOG_REMIND_ID = 1;

  private static final int LAYOUT_STATE_ID = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 means the layout
   * is not one of this module's.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

  static {
    layoutIdMap.put(R.layout.dialog_remind, DIALOG_REMIND_ID);
    layoutIdMap.put(R.layout.layout_state, LAYOUT_STATE_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Layouts that are not in the map return null, leaving them to the dependency mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  DIALOG_REMIND_ID: {
          // A matching layout with any other tag throws instead of returning null, for example a
          // tag of "layout/dialog_remind_1".
          if("layout/dialog_remind_0".equals(tag)) {
            return new DialogRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_STATE_ID: {
          if("layout/layout_state_0".equals(tag)) {
            return new LayoutStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_state is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout ends at null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value as a null tag.
    Integer tmpVal = LayoutIds.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 4.
    String tmpVal = BrNames.namesById.get(localId);
    return tmpVal;
  }

  public static class BrNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(5);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "model");
      namesById.put(2, "statusModel");
      namesById.put(3, "uiHandler");
      namesById.put(4, "viewHolder");
    }

    private BrNames() {}
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(2);

    static {
      idsByTag.put("layout/dialog_remind_0", R.layout.dialog_remind);
      idsByTag.put("layout/layout_state_0", R.layout.layout_state);
    }

    private LayoutIds() {}
  }
}
