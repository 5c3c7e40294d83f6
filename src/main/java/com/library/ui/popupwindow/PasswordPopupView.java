/*
 * Shows a centered payment-password popup. The keyboard opens as soon as the content is set up. A
 * text watcher fires the full listener once the trimmed input is exactly six characters, then
 * hides the keyboard. The back icon only dismisses. The forgot-password link dismisses and then
 * opens the password page with "PARAM_PAY_PWD", which requires the popup's context to be an
 * Activity.
 */
package com.library.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.widget.PasswordEditText;
import com.library.ui.R;
import com.library.ui.utils.BusinessUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

public class PasswordPopupView extends CenterPopupView implements View.OnClickListener, TextWatcher {

    private Context mContext;

    private static String TAG = "SwitchAppIpPopupView";

    private PasswordEditText mEditPassword;

    private ImageView mClose;

    private TextView mForgotPwd;

    private OnPopupWindowListener mOnPopupWindowListener;

    private PasswordEditText.PasswordFullListener mPasswordFullListener;


    public PasswordPopupView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.mOnPopupWindowListener = onPopupWindowListener;
        return this;
    }

    /**
     * This listener must be set for afterTextChanged to report anything. Without it, typed
     * passwords are never delivered.
     */
    public void setOnPasswordFullListener(PasswordEditText.PasswordFullListener passwordFullListener) {
        mPasswordFullListener = passwordFullListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pay_password;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initWidget();
    }

    private void initWidget() {
        mEditPassword = findViewById(R.id.edit_password);

        mClose = findViewById(R.id.iv_pay_back);
        mForgotPwd = findViewById(R.id.tv_forget_pwd);

        mClose.setOnClickListener(this);
        mForgotPwd.setOnClickListener(this);
        mEditPassword.addTextChangedListener(this);
        // Opens the keyboard right after the listeners are attached, so typing can start without
        // tapping the field.
        KeyboardUtils.showSoftInput(mEditPassword);
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_pay_back == v.getId()) {
            dismiss();
        } else if (R.id.tv_forget_pwd == v.getId()) {
            dismiss();
            // Dismisses first, then opens the password page. The cast throws if the popup was
            // built with a Context that is not an Activity.
            BusinessUtils.toBasePwd((Activity) getContext(), "PARAM_PAY_PWD");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Reads the field itself rather than s. The watcher is attached only to mEditPassword, so
        // both hold the same text.
        if (mPasswordFullListener != null && mEditPassword.getText() != null) {
            String s1 = mEditPassword.getText().toString().trim();
            // Exactly six characters after trimming fires the listener: "123456" fires, "12345"
            // does not, and any other length does nothing. If the text is edited away and back to
            // six, it fires again.
            if (s1.length() == 6) {
                mPasswordFullListener.passwordFull(s1);
                KeyboardUtils.hideSoftInput(mEditPassword);
            }
        }
    }

    /**
     * 提示toast
     */
    public void showToast(final Context context, final String msg) {
        // Short toast shown in the middle of the screen, using whichever context the caller
        // passes.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // 可以定制toast显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
