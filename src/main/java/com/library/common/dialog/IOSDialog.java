/*
 * Shows a bottom-anchored dialog whose default layout offers take-photo, choose-photo and cancel
 * entries, and reports the first two to an OnIosDialogListener as string tags. Each constructor
 * applies the same style, inflates the layout in initWidget and enables outside-touch cancel. Only
 * the constructors using the default ios_dialog layout then call initBottomView, which finds the
 * three entries and registers this dialog as their click handler. With a custom layout no clicks
 * are wired, so onClick and the listener receive nothing.
 */
package com.library.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.library.common.R;
import com.library.common.interfac.OnIosDialogListener;

import java.util.Objects;

public class IOSDialog extends Dialog implements View.OnClickListener {
    private View layoutView;
    public Context mContext;
    /**
     * May stay null; item clicks are then ignored while cancel still works.
     */
    private OnIosDialogListener mOnIosDialogListener;
    private TextView mMakePhoto, mChoosePhoto, mCancel;
    private final int layoutResId;
    private boolean showPhoto = true;

    /**
     * 点击对话框和弹框的回调
     */
    public void setOnIosDialogListener(OnIosDialogListener onIosDialogListener) {
        mOnIosDialogListener = onIosDialogListener;
    }

    public IOSDialog(Context context) {
        super(context, R.style.BottomPopWindowDialogStyle);
        this.mContext = context;
        layoutResId = R.layout.ios_dialog;
        initWidget();
        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.IOSAnimationStyle);
            setOutSide(true);
        }
        initBottomView();
    }

    public IOSDialog(Context context, int layoutResID) {
        super(context, R.style.BottomPopWindowDialogStyle);
        this.mContext = context;
        layoutResId = layoutResID;
        initWidget();
        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.IOSAnimationStyle);
            setOutSide(true);
        }
    }

    public IOSDialog(Context context, boolean showPhoto) {
        super(context, R.style.BottomPopWindowDialogStyle);
        this.mContext = context;
        layoutResId = R.layout.ios_dialog;
        initWidget();
        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.IOSAnimationStyle);
            setOutSide(true);
        }
        initBottomView();
        // False hides only the take-photo entry with GONE, so it takes no space; choose-photo and
        // cancel stay visible.
        if (showPhoto) {
            mMakePhoto.setVisibility(View.VISIBLE);
        } else {
            mMakePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化Dialog界面控件
     */
    private void initWidget() {
        layoutView = LayoutInflater.from(mContext).inflate(layoutResId, null);
        if (layoutView == null)
            return;
        // 获取Dialog布局管理器
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.x = 0;
        layoutParams.y = -1000;
        // Gravity BOTTOM pins the dialog to the screen's lower edge, and the attributes are
        // applied through onWindowAttributesChanged before the content view is set.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutView.setMinimumWidth(10000);
        onWindowAttributesChanged(layoutParams);
        this.setCancelable(true);
        setContentView(layoutView);
    }

    /**
     * Relies on initWidget having set layoutView; the layout must contain make_photo, chosen_photo
     * and cancel TextViews, or the casts or setOnClickListener calls fail.
     */
    private void initBottomView() {
        if (layoutView != null) {
            mMakePhoto = (TextView) layoutView.findViewById(R.id.make_photo);
            mChoosePhoto = (TextView) layoutView.findViewById(R.id.chosen_photo);
            mCancel = (TextView) layoutView.findViewById(R.id.cancel);
            mMakePhoto.setOnClickListener(this);
            mChoosePhoto.setOnClickListener(this);
            mCancel.setOnClickListener(this);

        }
    }

    /**
     * 是否可以外部消失
     */
    public void setOutSide(boolean isOutSide) {
        this.setCanceledOnTouchOutside(isOutSide);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.make_photo) {
            if (mOnIosDialogListener != null) {
                // Selecting camera or album does not dismiss the dialog here; only cancel does,
                // and cancel never notifies the listener.
                mOnIosDialogListener.onIosDialogItemSelector(v, "IOS_DIALOG_TYPE_FROM_CAMERA");
            }
        } else if (i == R.id.chosen_photo) {
            if (mOnIosDialogListener != null) {
                mOnIosDialogListener.onIosDialogItemSelector(v, "IOS_DIALOG_TYPE_FROM_ALBUM");
            }
        } else if (i == R.id.cancel) {
            this.dismiss();
        }
    }
}
