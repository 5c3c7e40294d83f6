/*
 * Declares the typed binding for the my-orders layout. It holds the order RecyclerView and the
 * all-orders row, and offers static factories to inflate or bind that layout. Each factory without
 * a component argument fills in the default component and delegates to the deprecated overload
 * that does the work.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.MeasureRecycleView;

import module.bbmalls.me.R;

public abstract class FragmentMyOrderDataBinding extends ViewDataBinding {
  @NonNull
  public final MeasureRecycleView myOrderRecycleView;

  @NonNull
  public final RelativeLayout rlAllOrder;

  /**
   * Called by the concrete binding class with views already looked up from the layout, in this
   * order.
   */
  protected FragmentMyOrderDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MeasureRecycleView myOrderRecycleView, RelativeLayout rlAllOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myOrderRecycleView = myOrderRecycleView;
    this.rlAllOrder = rlAllOrder;
  }

  /**
   * Inflates R.layout.fragment_user_my_orders_layout under root. It attaches the result only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentMyOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the two-argument variant, passing the component through to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentMyOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrderDataBinding>inflateInternal(inflater, R.layout.fragment_user_my_orders_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyOrderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so layout params from a parent are not applied.
   */
  @NonNull
  @Deprecated
  public static FragmentMyOrderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrderDataBinding>inflateInternal(inflater, R.layout.fragment_user_my_orders_layout, null, false, component);
  }

  /**
   * Binds to a view that is already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMyOrderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrderDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyOrderDataBinding)bind(component, view, R.layout.fragment_user_my_orders_layout);
  }
}
