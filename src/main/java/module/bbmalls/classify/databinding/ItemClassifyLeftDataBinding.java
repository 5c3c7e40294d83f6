/*
 * Declares the binding for a left-column category item: the item root, a divider view, a title
 * text view and the bound ClassifyLeftBean. Every static inflate and bind overload targets
 * R.layout.fragment_classify_left_item, and the overloads without a component pass in the default
 * DataBindingComponent. The concrete subclass puts the bean's data into the views.
 */
package module.bbmalls.classify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.classify.R;
import module.bbmalls.classify.bean.ClassifyLeftBean;

public abstract class ItemClassifyLeftDataBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setter and read back by the getter; it is null until a bean is set.
   */
  @Bindable
  protected ClassifyLeftBean mClassifyLeftBean;

  protected ItemClassifyLeftDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemView, View line, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.line = line;
    this.title = title;
  }

  /**
   * The implementation stores the bean and schedules a rebind rather than updating the views right
   * away.
   */
  public abstract void setClassifyLeftBean(@Nullable ClassifyLeftBean classifyLeftBean);

  @Nullable
  public ClassifyLeftBean getClassifyLeftBean() {
    return mClassifyLeftBean;
  }

  @NonNull
  public static ItemClassifyLeftDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyLeftDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it, typed
    // through the explicit generic argument.
    return ViewDataBinding.<ItemClassifyLeftDataBinding>inflateInternal(
      inflater,
      R.layout.fragment_classify_left_item,
      root,
       attachToRoot,
      component);
  }

  @NonNull
  public static ItemClassifyLeftDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifyLeftDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ItemClassifyLeftDataBinding>inflateInternal(
      inflater,
      R.layout.fragment_classify_left_item,
      null,
       false,
      component);
  }

  public static ItemClassifyLeftDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyLeftDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout, rather than inflating a new
    // one.
    return (ItemClassifyLeftDataBinding)bind(component, view, R.layout.fragment_classify_left_item);
  }
}
