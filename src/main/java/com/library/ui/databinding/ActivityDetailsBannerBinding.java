package com.library.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.ui.R;

/**
 * Abstract binding for the activity_details_banner layout. The concrete subclass passes in the
 * views, so callers get instances only through the static bind and inflate methods.
 */
public abstract class ActivityDetailsBannerBinding extends ViewDataBinding {

  /**
   * @deprecated use {@link ActivityDetailsBannerBinding#bind(android.view.View)}
   **/
  @Deprecated
  public static ActivityDetailsBannerBinding bind(View view,
      Object bindingComponent) {
    // The layout id tells data binding which binding class to build for this view. The cast
    // assumes the view was inflated from activity_details_banner.
    return (ActivityDetailsBannerBinding) bind(bindingComponent, view, R.layout.activity_details_banner);
  }

  public static ActivityDetailsBannerBinding bind(View view) {
    // Uses the process-wide default component, so adapters installed with
    // DataBindingUtil.setDefaultComponent also apply here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * Assigned once in the constructor, so callers use this reference instead of a findViewById
   * lookup.
   */
  public final ImageView sdvItemFrescoContent;
  protected ActivityDetailsBannerBinding(Object bindingComponent, View root_,
      int localFieldCount, 
      ImageView sdvItemFrescoContent
      ) {
    // The base constructor must run before the fields are set. localFieldCount sizes the table of
    // observed fields.
    super(bindingComponent, root_, localFieldCount);
    
    this.sdvItemFrescoContent = sdvItemFrescoContent;
  }
  
  
  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @return The ActivityDetailsBannerBinding for the inflated view
   **/
  @NonNull
  public static ActivityDetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as bind(View).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and binds it to the Binding class.
   *
   * @param inflater        The LayoutInflater used to inflate the view
   * @param bindingComponent The component to bind views or null when calling
   *         from a DataBindingComponent
   * @return The ActivityDetailsBannerBinding for the inflated view
   **/
  @Deprecated
  @NonNull
  public static ActivityDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root view stays detached. Its layout params
    // from the XML are dropped because no parent exists to create them.
    return (ActivityDetailsBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_details_banner, null, false, bindingComponent);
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
   * @return The ActivityDetailsBannerBinding for the inflated view
   **/
  @NonNull
  public static ActivityDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this behaves like the four-argument form with
    // DataBindingUtil.getDefaultComponent().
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
   * @return The ActivityDetailsBannerBinding for the inflated view
   **/
  @Deprecated
  @NonNull
  public static ActivityDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, the hierarchy is added to root. The binding
    // still wraps the inflated layout root, not root itself.
    return (ActivityDetailsBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_details_banner, root, attachToRoot, bindingComponent);
  }

}
