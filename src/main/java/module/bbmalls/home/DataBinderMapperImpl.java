/*
 * Maps layout resources of the home module to their data binding classes. A layout id is first
 * translated to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag
 * must match that layout's expected tag string before the matching binding class is built. Reverse
 * lookups turn a tag back into a layout id and a local variable id into its name, and
 * collectDependencies lists the mappers of the libraries this module binds through.
 */
package module.bbmalls.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.bbmalls.home.databinding.ActivityFrameBindingImpl;
import module.bbmalls.home.databinding.HomePagerDataBindingImpl;
import module.bbmalls.home.databinding.HomePagerFloorDataBindingImpl;
import module.bbmalls.home.databinding.HomePagerHeadDataBindingImpl;
import module.bbmalls.home.databinding.HomePagerNavDataBindingImpl;
import module.bbmalls.home.databinding.ItemHomePagerFloorDataBindingImpl;
import module.bbmalls.home.databinding.ItemHomePagerFloorTagDataBindingImpl;
import module.bbmalls.home.databinding.ItemHomePagerMenuGridDataBindingImpl;
import module.bbmalls.home.databinding.ItemHomePagerTangramDataBindingImpl;

/**
 * Unknown layouts yield null from getDataBinder and 0 from getLayoutId rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean not handled here.
   */
  private static final int LAYOUT_ACTIVITYFRAME = 1;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 2;

  private static final int LAYOUT_FRAGMENTHOMEPAGEFLOOR = 3;

  private static final int LAYOUT_FRAGMENTHOMEPAGEFLOORITEM = 4;

  private static final int LAYOUT_FRAGMENTHOMEPAGEHEAD = 5;

  private static final int LAYOUT_FRAGMENTHOMEPAGENAVLIST = 6;

  private static final int LAYOUT_FRAGMENTHOMEPAGEFLOORTAGITEM = 7;

  private static final int LAYOUT_FRAGMENTHOMEPAGENAVIGATIONITEM = 8;

  private static final int LAYOUT_FRAGMENTHOMEPAGETANGRAMITEM = 9;

  /**
   * Capacity 9 matches the nine layouts registered below; the array still grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Registration order here does not matter; each entry links one layout resource id to the
    // local constant used in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frame, LAYOUT_ACTIVITYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_floor, LAYOUT_FRAGMENTHOMEPAGEFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_floor_item, LAYOUT_FRAGMENTHOMEPAGEFLOORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_head, LAYOUT_FRAGMENTHOMEPAGEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_nav_list, LAYOUT_FRAGMENTHOMEPAGENAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_floor_tag_item, LAYOUT_FRAGMENTHOMEPAGEFLOORTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_navigation_item, LAYOUT_FRAGMENTHOMEPAGENAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_tangram_item, LAYOUT_FRAGMENTHOMEPAGETANGRAMITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home_page maps to 2 and takes the LAYOUT_FRAGMENTHOMEPAGE branch,
    // while any other resource id gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required because each branch compares it against the exact string expected for
      // that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException, whereas a present but wrong tag throws
        // IllegalArgumentException in its branch.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAME: {
          // Only the variant tag ending in _0 is accepted; any other tag value throws with the
          // received tag in the message.
          if ("layout/activity_frame_0".equals(tag)) {
            return new ActivityFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            // Layout and binding class names differ: fragment_home_page builds
            // HomePagerDataBindingImpl, so renaming either side means updating this branch.
            return new HomePagerDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGEFLOOR: {
          if ("layout/fragment_home_page_floor_0".equals(tag)) {
            return new HomePagerFloorDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGEFLOORITEM: {
          if ("layout/fragment_home_page_floor_item_0".equals(tag)) {
            return new ItemHomePagerFloorDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page_floor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGEHEAD: {
          if ("layout/fragment_home_page_head_0".equals(tag)) {
            return new HomePagerHeadDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page_head is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGENAVLIST: {
          if ("layout/fragment_home_page_nav_list_0".equals(tag)) {
            return new HomePagerNavDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page_nav_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGEFLOORTAGITEM: {
          if ("layout/fragment_homepage_floor_tag_item_0".equals(tag)) {
            return new ItemHomePagerFloorTagDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_floor_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGENAVIGATIONITEM: {
          if ("layout/fragment_homepage_navigation_item_0".equals(tag)) {
            // fragment_homepage_navigation_item is bound by ItemHomePagerMenuGridDataBindingImpl,
            // not a class named after the layout.
            return new ItemHomePagerMenuGridDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_navigation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGETANGRAMITEM: {
          if ("layout/fragment_homepage_tangram_item_0".equals(tag)) {
            return new ItemHomePagerTangramDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_tangram_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the nine registered here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding and returns null on every path, but a registered layout
    // whose first view lacks a tag still throws.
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: layout/fragment_home_page_floor_0 returns R.layout.fragment_home_page_floor, while
    // an unregistered tag gets null from the map and is turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not registered in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.library.common.DataBinderMapperImpl());
    result.add(new com.library.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable names by id for convertBrIdToString; only ids 0 to 4 are registered, so any
   * other id returns null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // 0 maps to _all, the name for the id that refers to every variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "BindingItemData");
      sKeys.put(2, "dataBindBean");
      sKeys.put(3, "itemBean");
      sKeys.put(4, "itemDataBind");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string accepted there maps back to its
   * layout resource id for getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must stay identical to the tag strings in getDataBinder, or getLayoutId and
     * getDataBinder disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_frame_0", R.layout.activity_frame);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_home_page_floor_0", R.layout.fragment_home_page_floor);
      sKeys.put("layout/fragment_home_page_floor_item_0", R.layout.fragment_home_page_floor_item);
      sKeys.put("layout/fragment_home_page_head_0", R.layout.fragment_home_page_head);
      sKeys.put("layout/fragment_home_page_nav_list_0", R.layout.fragment_home_page_nav_list);
      sKeys.put("layout/fragment_homepage_floor_tag_item_0", R.layout.fragment_homepage_floor_tag_item);
      sKeys.put("layout/fragment_homepage_navigation_item_0", R.layout.fragment_homepage_navigation_item);
      sKeys.put("layout/fragment_homepage_tangram_item_0", R.layout.fragment_homepage_tangram_item);
    }
  }
}
