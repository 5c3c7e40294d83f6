/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: the base of every popup.
 * It is a full-size FrameLayout laid over the activity (in the activity's decor view in view mode,
 * otherwise in a full-screen dialog window of its own) with a dimmed background; the popup's layout
 * (getImplLayoutId()) is inflated into it as the content. On the first show() it runs
 * initPopupContent() and onCreate() once (isCreated turns true after them); dismiss() takes it off
 * the screen and runs onDismiss(). Written from the project's callers, not from the library's code. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {

    /** Dim colour laid behind the content. */
    protected static final int SHADOW_BG_COLOR = 0x7F000000;
    private static final int ANIMATION_DURATION = 250;

    /** Options from XPopup.Builder; a popup shown without a builder uses the defaults. */
    public PopupInfo popupInfo = new PopupInfo();

    /** true once onCreate() has run for the current content. */
    protected boolean isCreated;

    private View popupContentView;
    private boolean showing;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated as the popup's content. */
    protected abstract int getImplLayoutId();

    /** The kind used when the builder sets no popupType. */
    protected abstract PopupType getDefaultPopupType();

    /** Sets where the content sits inside the popup (gravity, size, margins). */
    protected abstract void placeContent(FrameLayout.LayoutParams contentParams);

    /** Runs once, right after the content is inflated and before onCreate(). */
    protected void initPopupContent() {
    }

    /** Runs once per inflated content, on the first show(). */
    protected void onCreate() {
    }

    /** Runs after each dismiss, once the popup is off the screen. */
    protected void onDismiss() {
    }

    /** Builds the content view; the inflated getImplLayoutId() layout. */
    protected View createPopupContentView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** The content view, inflated on first use. */
    public View getPopupContentView() {
        if (popupContentView == null) {
            popupContentView = createPopupContentView();
            addView(popupContentView);
        }
        return popupContentView;
    }

    /** The popup's layout params inside the host; full size unless a popup kind narrows it. */
    protected FrameLayout.LayoutParams getHostLayoutParams(Activity activity) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = getActivity();
        showing = true;
        FrameLayout.LayoutParams hostParams = getHostLayoutParams(activity);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.isViewMode) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this, hostParams);
            // Takes the focus so the back key reaches dispatchKeyEvent.
            setFocusableInTouchMode(true);
            requestFocus();
        } else {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout root = new FrameLayout(activity);
            root.addView(this, hostParams);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    return handleBackKey(event);
                }
            });
            dialog.show();
        }
        View content = getPopupContentView();
        if (!isCreated) {
            initPopupContent();
            onCreate();
            isCreated = true;
        }
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) content.getLayoutParams();
        placeContent(contentParams);
        content.setLayoutParams(contentParams);
        setBackgroundColor(SHADOW_BG_COLOR);
        content.startAnimation(createEnterAnimation());
        if (popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput) {
            EditText editText = findFirstEditText(content);
            if (editText != null) {
                if (popupInfo.autoOpenSoftInput) {
                    KeyboardUtils.showSoftInput(editText);
                } else {
                    editText.requestFocus();
                }
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            releaseContent();
        }
    }

    /** Closes the popup if showing and drops its content; a later show() builds it again. */
    public void destroy() {
        dismiss();
        releaseContent();
    }

    private void releaseContent() {
        removeAllViews();
        popupContentView = null;
        isCreated = false;
    }

    public boolean isShow() {
        return showing;
    }

    /** The window the popup is shown in: its dialog's, or the activity's in view mode. */
    public Window getHostWindow() {
        if (dialog != null) {
            return dialog.getWindow();
        }
        return getActivity().getWindow();
    }

    /** The activity behind the popup's context. */
    protected Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (handleBackKey(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The back key closes the popup when allowed; while showing, it never reaches the activity. */
    private boolean handleBackKey(KeyEvent event) {
        if (!showing || event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    /** Touches on the dimmed area close the popup when allowed; none pass through to the activity. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside
                && popupContentView != null && !isOnContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean isOnContent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= popupContentView.getLeft() && x < popupContentView.getRight()
                && y >= popupContentView.getTop() && y < popupContentView.getBottom();
    }

    private Animation createEnterAnimation() {
        PopupType type = popupInfo.popupType != null ? popupInfo.popupType : getDefaultPopupType();
        Animation animation;
        if (type == PopupType.Bottom) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        } else {
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new AlphaAnimation(0f, 1f));
            set.addAnimation(new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            animation = set;
        }
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
