/*
 * Gives typed access to the views of the fragment_home_page_floor layout, a RecyclerView and a
 * root LinearLayout, held as final fields. The static factories either inflate that layout or wrap
 * a view that is already inflated. Every overload ends in ViewDataBinding.inflateInternal or bind
 * with the same layout id, so the concrete subclass registered for that layout is what callers get
 * back. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package module.bbmalls.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import module.bbmalls.home.R;

public abstract class HomePagerFloorDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  /**
   * A concrete subclass calls this after it has located both views; _localFieldCount tells the
   * superclass how many observable fields to track.
   */
  protected HomePagerFloorDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @NonNull
  public static HomePagerFloorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout params and the new
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerFloorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePagerFloorDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_floor, root, attachToRoot, component);
  }

  @NonNull
  public static HomePagerFloorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePagerFloorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view, which the caller must add
    // to a hierarchy itself.
    return ViewDataBinding.<HomePagerFloorDataBinding>inflateInternal(inflater, R.layout.fragment_home_page_floor, null, false, component);
  }

  public static HomePagerFloorDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePagerFloorDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_home_page_floor, because this layout id picks
    // which binding class is built for it.
    return (HomePagerFloorDataBinding)bind(component, view, R.layout.fragment_home_page_floor);
  }
}
