package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

/**
 * Abstract binding for the activity_details_sku_item layout. It exposes the title, content and
 * coordinator views, which the concrete subclass resolves once at construction.
 */
public abstract class ActivityDetailsSkuItemBinding extends ViewDataBinding {

  /**
   * @deprecated use {@link ActivityDetailsSkuItemBinding#bind(android.view.View)}
   **/
  @Deprecated
  public static ActivityDetailsSkuItemBinding bind(View view,
      Object bindingComponent) {
    // The layout id tells data binding which binding class to build. The cast assumes the view was
    // inflated from activity_details_sku_item.
    return (ActivityDetailsSkuItemBinding) bind(bindingComponent, view, R.layout.activity_details_sku_item);
  }

  public static ActivityDetailsSkuItemBinding bind(View view) {
    // Uses the process-wide default component, so adapters set with
    // DataBindingUtil.setDefaultComponent apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * The three view fields are final and set only in the constructor. They cannot be reassigned
   * after binding.
   */
  public final TextView content;
  public final FrameLayout coordinator;
  public final TextView title;
  protected ActivityDetailsSkuItemBinding(Object bindingComponent, View root_,
      int localFieldCount, 
      TextView content,
      FrameLayout coordinator,
      TextView title
      ) {
    // The base constructor runs first. localFieldCount sizes the table of observed fields.
    super(bindingComponent, root_, localFieldCount);
    
    this.content = content;
    this.coordinator = coordinator;
    this.title = title;
  }
  
  
  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @return The ActivityDetailsSkuItemBinding for the inflated view
   **/
  @NonNull
  public static ActivityDetailsSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as bind(View).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater        The LayoutInflater used to inflate the view
   * @param bindingComponent The component to bind views or null when calling
   *         from a DataBindingComponent
   * @return The ActivityDetailsSkuItemBinding for the inflated view
   **/
  @Deprecated
  @NonNull
  public static ActivityDetailsSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root stays detached and its XML layout params
    // are not applied.
    return (ActivityDetailsSkuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_details_sku_item, null, false, bindingComponent);
  }

  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater   The LayoutInflater used to inflate the view
   * @param root        A view to be the parent of the inflated hierarchy, depending
   *                    on the attachToRoot flag.
   * @param attachToRoot If true, root is used as the parent of the inflated
   *                     hierarchy. If false, root only serves to create the
   *                     correct LayoutParams for the root view in the XML.
   * @return The ActivityDetailsSkuItemBinding for the inflated view
   **/
  @NonNull
  public static ActivityDetailsSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, matching the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater        The LayoutInflater used to inflate the view
   * @param root             A view to be the parent of the inflated hierarchy, depending
   *                         on the attachToRoot flag.
   * @param attachToRoot      If true, root is used as the parent of the inflated
   *                          hierarchy. If false, root only serves to create the
   *                          correct LayoutParams for the root view in the XML.
   * @param bindingComponent The component to bind views or null when calling
   *                         from a DataBindingComponent
   * @return The ActivityDetailsSkuItemBinding for the inflated view
   **/
  @Deprecated
  @NonNull
  public static ActivityDetailsSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Pass the list or container as root so the item gets correct LayoutParams. Passing true for
    // attachToRoot also adds the item to that parent.
    return (ActivityDetailsSkuItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_details_sku_item, root, attachToRoot, bindingComponent);
  }

}
