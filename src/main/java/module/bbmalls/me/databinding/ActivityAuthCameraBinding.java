/*
 * Gives typed access to the views of the activity_auth_camera layout: each public final field
 * holds one view, and toolbarLayout holds the binding of an included title layout rather than a
 * view. The static inflate overloads build a new view tree from that layout, and bind wraps a tree
 * that already exists. Every path ends in ViewDataBinding, which creates the concrete subclass and
 * passes the views it found to the protected constructor. The overloads without a component
 * argument supply DataBindingUtil's default component.
 */
package module.bbmalls.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.library.common.databinding.LayoutTitleBinding;
import com.library.common.widget.MeasureRecycleView;
import com.otaliastudios.cameraview.CameraView;

import module.bbmalls.me.R;

public abstract class ActivityAuthCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ConstraintLayout cameraCl;

  @NonNull
  public final ConstraintLayout checkCl;

  @NonNull
  public final View commitCopy;

  @NonNull
  public final ImageView goodsLogo;

  @NonNull
  public final View limitLine;

  @NonNull
  public final ConstraintLayout llRestartTakeCamera;

  @NonNull
  public final ConstraintLayout llTakeCamera;

  @NonNull
  public final TextView nextPic;

  @NonNull
  public final ImageView placeholderIcon;

  @NonNull
  public final ImageView placeholderLogo;

  @NonNull
  public final MeasureRecycleView recyclerView;

  @NonNull
  public final TextView restartTakePhoto;

  @NonNull
  public final ImageView takeAlbum;

  @NonNull
  public final ImageView takeCamera;

  /**
   * Holds the binding of the included title layout rather than a view; its own views are reached
   * through it, and the subclass observes it for changes.
   */
  @NonNull
  public final LayoutTitleBinding toolbarLayout;

  @NonNull
  public final TextView tvTips;

  /**
   * The subclass passes each view already cast to its field's type; _localFieldCount tells the
   * base class how many observed fields to track.
   */
  protected ActivityAuthCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, CameraView camera, ConstraintLayout cameraCl,
      ConstraintLayout checkCl, View commitCopy, ImageView goodsLogo, View limitLine,
      ConstraintLayout llRestartTakeCamera, ConstraintLayout llTakeCamera, TextView nextPic,
      ImageView placeholderIcon, ImageView placeholderLogo, MeasureRecycleView recyclerView,
      TextView restartTakePhoto, ImageView takeAlbum, ImageView takeCamera,
      LayoutTitleBinding toolbarLayout, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.camera = camera;
    this.cameraCl = cameraCl;
    this.checkCl = checkCl;
    this.commitCopy = commitCopy;
    this.goodsLogo = goodsLogo;
    this.limitLine = limitLine;
    this.llRestartTakeCamera = llRestartTakeCamera;
    this.llTakeCamera = llTakeCamera;
    this.nextPic = nextPic;
    this.placeholderIcon = placeholderIcon;
    this.placeholderLogo = placeholderLogo;
    this.recyclerView = recyclerView;
    this.restartTakePhoto = restartTakePhoto;
    this.takeAlbum = takeAlbum;
    this.takeCamera = takeCamera;
    this.toolbarLayout = toolbarLayout;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityAuthCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root; with attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<ActivityAuthCameraBinding>inflateInternal(inflater, R.layout.activity_auth_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree stays detached until the caller adds
    // binding.getRoot() somewhere, for example with setContentView.
    return ViewDataBinding.<ActivityAuthCameraBinding>inflateInternal(inflater, R.layout.activity_auth_camera, null, false, component);
  }

  public static ActivityAuthCameraBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_auth_camera; the default
    // component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which concrete binding to build; its result is cast to
    // this type.
    return (ActivityAuthCameraBinding)bind(component, view, R.layout.activity_auth_camera);
  }
}
