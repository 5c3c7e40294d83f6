/*
 * Centred dialog for entering an image captcha. The user can tap the Base64 captcha image to
 * request a new one, submit the typed code, or cancel. Each action reaches the listener through
 * onPopupWindowResult with a type string: "1" for refresh, "2" for submit with the trimmed code,
 * and "3" for cancel with the cancel button's text. The caller supplies new images through
 * setAuthCodeImgBase64.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.log.Logs;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.ui.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class CaptchaPopupView extends CenterPopupView implements View.OnClickListener, TextWatcher {

    private static String TAG = "CaptchaPopupView";
    private OnPopupWindowListener mOnPopupWindowListener;
    private EditText mEditCode;
    private ImageView mAuthCodeImg;
    private TextView mTvCancel, mBtnCommit;
    private String mImgAuthCode;
    private String authCodeImgBase64;
    /**
     * Works before or after the popup is created. Before onCreate the image view is still null, so
     * refreshUI skips loading and onCreate loads the stored value later.
     */
    public void setAuthCodeImgBase64(String authCodeImgBase64) {
        this.authCodeImgBase64 = authCodeImgBase64;
        refreshUI(authCodeImgBase64);
    }

    public CaptchaPopupView(Context context) {
        super(context);
    }

    /**
     * Returns the popup so the call can be chained.
     */
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener itemClickListener) {
        mOnPopupWindowListener = itemClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_captcha;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Logs.logError(TAG, "onCreate");
        initWidget();
        refreshUI(authCodeImgBase64);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Logs.logError(TAG, "initPopupContent");
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        mEditCode = findViewById(R.id.edit_auth_code);
        mAuthCodeImg = findViewById(R.id.iv_auth_code);
        mTvCancel = findViewById(R.id.btn_cancel);
        mBtnCommit = findViewById(R.id.btn_commit);
        mTvCancel.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mAuthCodeImg.setOnClickListener(this);
        mEditCode.addTextChangedListener(this);
    }

    /**
     * Expects a data-URI style string such as "data:image/png;base64,AAAA"; the text after the
     * first comma and before any next comma is decoded. An empty or null string leaves the current
     * image unchanged, and a non-empty string without a comma throws
     * ArrayIndexOutOfBoundsException.
     */
    public void refreshUI(String authCodeImgBase64) {
        if (StringUtils.isEmpty(authCodeImgBase64)) {
            return;
        }
        byte[] decode = Base64.decode(authCodeImgBase64.split(",")[1], Base64.DEFAULT);
        if (mAuthCodeImg != null) {
            Glide.with(getContext()).load(decode)
                    .into(mAuthCodeImg);
        }
    }

    @Override
    public void onClick(View v) {

        // Refresh tap: the listener is asked for a new image and the typed code is cleared.
        if (v == mAuthCodeImg) {
            if (mOnPopupWindowListener != null) {
                //业务：获取验证码Base64
                mOnPopupWindowListener.onPopupWindowResult(v, null, "1");
            }
            mEditCode.requestFocus();
            mEditCode.setText("");
        }

        if (v == mBtnCommit) {
            mImgAuthCode = mEditCode.getText().toString().trim();
            // When the trimmed input is empty, a hint toast is shown and the listener is not
            // called. Neither outcome of this branch dismisses the popup.
            if (StringUtils.isEmpty(mImgAuthCode)) {
                ToastHelper.showMsgShort(mBtnCommit.getContext(), R.string.register_img_auth_code_hint);
            } else {
                //业务：提交图形验证码
                if (mOnPopupWindowListener != null) {
                    mOnPopupWindowListener.onPopupWindowResult(v, mImgAuthCode, "2");
                }
                mEditCode.requestFocus();
                mEditCode.setText("");
            }
        }

        // Cancel is the only branch that dismisses the popup itself.
        if (v == mTvCancel) {
            //业务：清空提交内容，并且关闭当前弹窗
            if (mOnPopupWindowListener != null) {
                mOnPopupWindowListener.onPopupWindowResult(v, mTvCancel.getText().toString(), "3");
            }

            mEditCode.requestFocus();
            mEditCode.setText("");
            dismiss();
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
        // After every edit, this watcher is re-registered and the cursor is moved to the end of
        // the text.
        mEditCode.removeTextChangedListener(this);
        mEditCode.addTextChangedListener(this);
        mEditCode.setSelection(mEditCode.getText().toString().length());
    }

    /**
     * Shows a short toast centred on screen, independent of this popup's views.
     */
    public void showToast(Context context, String s) {
        Toast toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
