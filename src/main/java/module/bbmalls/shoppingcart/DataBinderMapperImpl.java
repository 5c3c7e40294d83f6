/*
 * Lets the data binding framework turn an inflated layout of this module into its binding object.
 * It also answers the reverse lookups, from a view tag to a layout id and from a variable id to
 * its name. A platform layout id is first mapped to a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag then picks and checks the binding class to build.
 * The nested lookup classes hold the tag and name tables, and collectDependencies hands back the
 * mappers of the libraries this module builds on.
 */
package module.bbmalls.shoppingcart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.bbmalls.shoppingcart.R;
import module.bbmalls.shoppingcart.databinding.ActivityFrameBindingImpl;
import module.bbmalls.shoppingcart.databinding.ActivityShoppingCartBindingImpl;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartBindingImpl;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartItemBindingImpl;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartItemInvalidationBindingImpl;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartItemLineBindingImpl;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartItemShopNameBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYFRAME = 1;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 2;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 3;

  private static final int LAYOUT_FRAGMENTSHOPPINGCARTITEM = 4;

  private static final int LAYOUT_FRAGMENTSHOPPINGCARTITEMINVALIDATION = 5;

  private static final int LAYOUT_FRAGMENTSHOPPINGCARTITEMLINE = 6;

  private static final int LAYOUT_FRAGMENTSHOPPINGCARTITEMSHOPNAME = 7;

  /**
   * Maps each of the seven R.layout ids to its local id, sized for the seven entries put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frame, LAYOUT_ACTIVITYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart_item, LAYOUT_FRAGMENTSHOPPINGCARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart_item_invalidation, LAYOUT_FRAGMENTSHOPPINGCARTITEMINVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart_item_line, LAYOUT_FRAGMENTSHOPPINGCARTITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart_item_shop_name, LAYOUT_FRAGMENTSHOPPINGCARTITEMSHOPNAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module gives 0 here, skips the whole block and ends in the null return
    // at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view carries no tag is treated as an error rather than a miss,
      // so the call throws instead of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAME: {
          // Each case accepts only the exact tag string for its own layout, ending in _0. A layout
          // id paired with another tag, for example activity_frame with
          // layout/fragment_shopping_cart_0, throws IllegalArgumentException.
          if ("layout/activity_frame_0".equals(tag)) {
            return new ActivityFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCART: {
          if ("layout/fragment_shopping_cart_0".equals(tag)) {
            return new FragmentShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCARTITEM: {
          if ("layout/fragment_shopping_cart_item_0".equals(tag)) {
            return new FragmentShoppingCartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCARTITEMINVALIDATION: {
          if ("layout/fragment_shopping_cart_item_invalidation_0".equals(tag)) {
            return new FragmentShoppingCartItemInvalidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_item_invalidation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCARTITEMLINE: {
          if ("layout/fragment_shopping_cart_item_line_0".equals(tag)) {
            return new FragmentShoppingCartItemLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCARTITEMSHOPNAME: {
          if ("layout/fragment_shopping_cart_item_shop_name_0".equals(tag)) {
            return new FragmentShoppingCartItemShopNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_item_shop_name is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside INTERNAL_LAYOUT_ID_LOOKUP, because a known layout either
    // returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout whose first view has a tag this method
      // returns null. Only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, layout/activity_frame_0 gives
    // R.layout.activity_frame and any string not in the table gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name stored in InnerBrLookup for localId, or null when the id has no entry; only
    // ids 0 to 3 are held.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of four mapper instances on each call: the androidx base adapters mapper
    // and the mappers of three library packages this module depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.library.common.DataBinderMapperImpl());
    result.add(new com.library.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for convertBrIdToString. As a nested static class, it is filled on first use
   * of sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "BindingItemData");
      sKeys.put(2, "itemBean");
      sKeys.put(3, "itemDataBind");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, the inverse of the tag checks in getDataBinder; its keys
   * are the same seven strings those checks accept.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_frame_0", module.bbmalls.shoppingcart.R.layout.activity_frame);
      sKeys.put("layout/activity_shopping_cart_0", module.bbmalls.shoppingcart.R.layout.activity_shopping_cart);
      sKeys.put("layout/fragment_shopping_cart_0", module.bbmalls.shoppingcart.R.layout.fragment_shopping_cart);
      sKeys.put("layout/fragment_shopping_cart_item_0", module.bbmalls.shoppingcart.R.layout.fragment_shopping_cart_item);
      sKeys.put("layout/fragment_shopping_cart_item_invalidation_0", module.bbmalls.shoppingcart.R.layout.fragment_shopping_cart_item_invalidation);
      sKeys.put("layout/fragment_shopping_cart_item_line_0", module.bbmalls.shoppingcart.R.layout.fragment_shopping_cart_item_line);
      sKeys.put("layout/fragment_shopping_cart_item_shop_name_0", module.bbmalls.shoppingcart.R.layout.fragment_shopping_cart_item_shop_name);
    }
  }
}
