/*
 * Resolves this module's four layouts to their binding classes in two steps: the layout resource
 * id is first turned into a small local number, then the view's root tag must name the same layout
 * before a binding is built. getLayoutId runs the reverse lookup from tag to resource id, and
 * convertBrIdToString knows only the _all id.
 */
package com.library.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.library.common.databinding.LayoutRecyclerViewBindingImpl;
import com.library.common.databinding.LayoutRefreshRecyclerViewBindingImpl;
import com.library.common.databinding.LayoutStatusViewBindingImpl;
import com.library.common.databinding.LayoutTitleBindingImpl;

/**
 * Maps this module's layouts to their binding classes. Layouts of other libraries are resolved
 * through the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because the lookup table answers 0 for an unknown layout id.
   */
  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 1;

  private static final int LAYOUT_LAYOUTREFRESHRECYCLERVIEW = 2;

  private static final int LAYOUT_LAYOUTSTATUSVIEW = 3;

  private static final int LAYOUT_LAYOUTTITLE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler_view, LAYOUT_LAYOUTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_recycler_view, LAYOUT_LAYOUTREFRESHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_status_view, LAYOUT_LAYOUTSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so layouts of other modules skip the switch
    // and get null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag must read "layout/<name>_0" for the same layout, e.g. "layout/layout_title_0"
      // for R.layout.layout_title; a missing tag throws RuntimeException and a different one
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTRECYCLERVIEW: {
          if ("layout/layout_recycler_view_0".equals(tag)) {
            return new LayoutRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHRECYCLERVIEW: {
          if ("layout/layout_refresh_recycler_view_0".equals(tag)) {
            return new LayoutRefreshRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATUSVIEW: {
          if ("layout/layout_status_view_0".equals(tag)) {
            return new LayoutStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input; with a known layout id it only checks that the first view
    // carries a tag, so no binding is built from a view array here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/layout_status_view_0" gives R.layout.layout_status_view, while null or an
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is listed, so any other BR id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets layouts from the data binding base adapters library be resolved through their own
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Keys must match the tags checked in getDataBinder, or getLayoutId and getDataBinder
      // disagree about a layout.
      sKeys.put("layout/layout_recycler_view_0", R.layout.layout_recycler_view);
      sKeys.put("layout/layout_refresh_recycler_view_0", R.layout.layout_refresh_recycler_view);
      sKeys.put("layout/layout_status_view_0", R.layout.layout_status_view);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
    }
  }
}
