/*
 * Gives typed access to the views of the activity_bank_list layout, which are two LinearLayouts,
 * an EditText, ImageViews, TextViews, a RecyclerView and an IndexBar. toolbarLayout holds the
 * binding of an included title layout rather than a view. The inflate overloads build a new tree
 * from that layout, and bind wraps a tree that already exists. Each path ends in ViewDataBinding,
 * which creates the concrete subclass and passes the views it found to the protected constructor.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.indexbar.ui.IndexBar;

import module.bbmalls.me.R;

public abstract class ActivityBankListBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout editSearchLayout;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final EditText keyWordContent;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView search;

  /**
   * Holds the binding of the included title layout, not a view; the subclass observes it for
   * changes.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvSideBarHint;

  /**
   * The subclass passes each view already cast to its parameter's type; _localFieldCount sets how
   * many observed fields the base class tracks.
   */
  protected ActivityBankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView close, LinearLayout editSearchLayout, IndexBar indexBar,
      EditText keyWordContent, LinearLayout llSearchLayout, RecyclerView recyclerView,
      ImageView search, LayoutTitleBinding toolbarLayout, TextView tvSideBarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.close = close;
    this.editSearchLayout = editSearchLayout;
    this.indexBar = indexBar;
    this.keyWordContent = keyWordContent;
    this.llSearchLayout = llSearchLayout;
    this.recyclerView = recyclerView;
    this.search = search;
    this.toolbarLayout = toolbarLayout;
    this.tvSideBarHint = tvSideBarHint;
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout params, and adds the new tree to it only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<ActivityBankListBinding>inflateInternal(inflater, R.layout.activity_bank_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and leaves the tree without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ActivityBankListBinding>inflateInternal(inflater, R.layout.activity_bank_list, null, false, component);
  }

  public static ActivityBankListBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_bank_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding the base class builds; its result is cast to
    // this type.
    return (ActivityBankListBinding)bind(component, view, R.layout.activity_bank_list);
  }
}
