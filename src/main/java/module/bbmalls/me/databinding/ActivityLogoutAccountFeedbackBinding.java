/*
 * Holds the views of the activity_logout_account_feedback layout as final fields, set once by the
 * constructor. It also offers static inflate and bind entry points that produce a binding for that
 * layout. Every inflate overload ends in inflateInternal with that layout id, and every bind
 * overload ends in the base bind call. The overloads without a component argument supply
 * DataBindingUtil's default component. A subclass finds the views and passes them to the
 * constructor in parameter order.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.library.common.databinding.LayoutTitleBinding;
import com.library.ui.widget.CountDownTimerTextView;
import module.bbmalls.me.R;

public abstract class ActivityLogoutAccountFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText feedbackInfo;

  @NonNull
  public final TextView feedbackInputNumber;

  @NonNull
  public final LayoutTitleBinding includeToolBar;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final CountDownTimerTextView tvCode;

  /**
   * _localFieldCount goes to the base class unchanged; the views arrive already located, so this
   * constructor just stores them.
   */
  protected ActivityLogoutAccountFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit,
      EditText editCode,
      EditText feedbackInfo,
      TextView feedbackInputNumber,
      LayoutTitleBinding includeToolBar,
      LinearLayout llParentView,
      CountDownTimerTextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.editCode = editCode;
    this.feedbackInfo = feedbackInfo;
    this.feedbackInputNumber = feedbackInputNumber;
    this.includeToolBar = includeToolBar;
    this.llParentView = llParentView;
    this.tvCode = tvCode;
  }

  @NonNull
  public static ActivityLogoutAccountFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component; when attachToRoot is false the view is
    // returned unattached, but root still supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutAccountFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoutAccountFeedbackBinding>inflateInternal(inflater, R.layout.activity_logout_account_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutAccountFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutAccountFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view gets no layout parameters from a parent and
    // stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityLogoutAccountFeedbackBinding>inflateInternal(inflater, R.layout.activity_logout_account_feedback, null, false, component);
  }

  public static ActivityLogoutAccountFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutAccountFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // activity_logout_account_feedback.
    return (ActivityLogoutAccountFeedbackBinding)bind(component, view, R.layout.activity_logout_account_feedback);
  }
}
