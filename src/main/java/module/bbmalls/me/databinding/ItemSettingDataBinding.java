/*
 * Declares the typed binding for one settings row. It exposes the title and explanation text, the
 * arrow, the toggle image, the version tip, two divider views and the title container. Its bound
 * variable is a SettingBean whose setter is abstract. The static factories inflate or bind
 * R.layout.activity_setting_item, and the overloads without a component use the default one.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.SettingBean;

public abstract class ItemSettingDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView butOpen;

  @NonNull
  public final TextView explain;

  /**
   * Two divider views with separate fields, so row code can show or hide each one by itself.
   */
  @NonNull
  public final View lineViewMax;

  @NonNull
  public final View lineViewMin;

  @NonNull
  public final ImageView rightIconArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvVersionTip;

  @Bindable
  protected SettingBean mSettingBean;

  /**
   * Takes the eight views in this exact order; the concrete class casts them from its slot array
   * to match.
   */
  protected ItemSettingDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView butOpen, TextView explain, View lineViewMax, View lineViewMin,
      ImageView rightIconArrow, TextView title, LinearLayout titleLayout,
      AppCompatTextView tvVersionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butOpen = butOpen;
    this.explain = explain;
    this.lineViewMax = lineViewMax;
    this.lineViewMin = lineViewMin;
    this.rightIconArrow = rightIconArrow;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvVersionTip = tvVersionTip;
  }

  /**
   * Implementations store the bean and schedule a rebind; the title and explain text fall back to
   * a placeholder resource when the values are missing.
   */
  public abstract void setSettingBean(@Nullable SettingBean settingBean);

  /**
   * Returns whatever was last set, including null.
   */
  @Nullable
  public SettingBean getSettingBean() {
    return mSettingBean;
  }

  /**
   * Inflates a row under root; attachToRoot decides whether it is added as a child right away.
   */
  @NonNull
  public static ItemSettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are the ones that call inflateInternal or bind; the rest
   * forward with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemSettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingDataBinding>inflateInternal(inflater, R.layout.activity_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingDataBinding>inflateInternal(inflater, R.layout.activity_setting_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from the settings row layout.
   */
  public static ItemSettingDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingDataBinding)bind(component, view, R.layout.activity_setting_item);
  }
}
