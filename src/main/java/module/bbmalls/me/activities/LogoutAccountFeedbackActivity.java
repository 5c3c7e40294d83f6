/*
 * Collects free-text feedback before account deletion and submits it through the presenter. Text
 * watchers keep a character counter up to date and enable the submit button only while the
 * feedback box holds text. Submitting checks the text again, puts it in a sorted map under "desc"
 * and sends it. A successful response opens the success screen and closes this one; otherwise the
 * response message or the error text is toasted. Event-bus codes can close the screen or restyle
 * the code button, and touch and layout hooks hide the keyboard or make room for it.
 */
package module.bbmalls.me.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventCode;
import com.library.common.https.Response;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.ActivityLogoutAccountFeedbackBinding;
import module.bbmalls.me.mvvm_presenter.LogoutAccountReasonPresenter;
import module.bbmalls.me.mvvm_view.LogoutAccountReasonUiView;

/**
* 功能描述: 注销提交反馈
*/
public class LogoutAccountFeedbackActivity extends BaseActivity<LogoutAccountReasonUiView,LogoutAccountReasonPresenter,ActivityLogoutAccountFeedbackBinding> implements View.OnClickListener, LogoutAccountReasonUiView {
    @Override
    public LogoutAccountReasonPresenter createPresenter() {
        return new LogoutAccountReasonPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logout_account_feedback;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
    }

    /**
     * Returns true so that this activity takes part in the event bus handled in
     * onReceiveEventMain.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    private void initToolBar() {
        ToolBarUtils.getInstance()
                .setTitleCenter(this, getViewDataBinding().includeToolBar.toolbar, getResources().getString(R.string.logout_account_title));
        // After setting the title, also installs the toolbar as the support action bar.
        setSupportActionBar(getViewDataBinding().includeToolBar.toolbar);
    }

    private void initWidget() {
        getViewDataBinding().btnCommit.setOnClickListener(this);
        getViewDataBinding().tvCode.setOnClickListener(this);
        getViewDataBinding().feedbackInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the feedback length; for example, 25 typed characters put "25"
                // into the format string.
                getViewDataBinding().feedbackInputNumber.setText( String.format(getString(R.string.logout_account_feedback_info_number), String.valueOf(getViewDataBinding().feedbackInfo.getText().length())));
                setButtonStyle();
            }
        });
        getViewDataBinding().editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits to the code box also recompute the button, although its state depends only
                // on the feedback box.
                setButtonStyle();
            }
        });
        // Starts keyboard-aware scrolling on the parent layout.
        addLayoutListener(getViewDataBinding().llParentView);
        // Initial call so the button starts disabled and gray before any typing.
        setButtonStyle();
    }

    private void requestData() {
        TreeMap<String, Object> hashMap = new TreeMap<>();
        String content = getViewDataBinding().feedbackInfo.getText().toString();
        // Repeats the button's rule in case submit is reached with empty text; the hint is toasted
        // and nothing is sent.
        if (StringUtils.isEmpty(content)) {
            ToastHelper.showMsgShort(mActivity, R.string.logout_account_feedback_info_hint);
            return;
        }
        hashMap.put("desc", content);
        getMVVMPresenter().requestLogoutAccountReasonType(hashMap);
    }

    private void setButtonStyle() {
        String content = getViewDataBinding().feedbackInfo.getText().toString();
        getViewDataBinding().editCode.getText().toString();
        // Enabled state, background and text color change together, so the button looks pressable
        // only when it is.
        if (!StringUtils.isEmpty(content)) {
            getViewDataBinding().btnCommit.setEnabled(true);
            getViewDataBinding().btnCommit.setBackgroundResource(R.drawable.common_bg_radius_4_blue);
            getViewDataBinding().btnCommit.setTextColor(getResources().getColor(R.color.white));
        } else {
            getViewDataBinding().btnCommit.setEnabled(false);
            getViewDataBinding().btnCommit.setBackgroundResource(R.drawable.common_bg_radius_gray);
            getViewDataBinding().btnCommit.setTextColor(getResources().getColor(R.color.color_ff333333));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_code) {
            getViewDataBinding().tvCode.startCountDown();
        } else if (v.getId() == R.id.btn_commit) {
            requestData();
        }
    }

    @Override
    public void onLogoutAccountReasonSuccess(Response response) {
        // A response can arrive and still report failure; its message is shown and the screen
        // stays open.
        if (response.isSuccess()) {
            startActivity(LogoutAccountSuccessActivity.class);
            finish();
        } else {
            ToastHelper.showMsgShort(mActivity, response.getMsg());
        }
    }

    @Override
    public void onError(Object requestCode, String errorMsg) {
        ToastHelper.showMsgShort(mActivity, errorMsg);
    }

    @Override
    public void onReceiveEventMain(BaseEvent event) {
        // Base handling runs first, then this screen's own codes.
        super.onReceiveEventMain(event);
        switch (event.getCode()) {
            case EventCode.FINISH_ACTIVITY:
                finish();
                break;
            // This code only changes the code button's background; all other codes are ignored.
            case 1118505:
                getViewDataBinding().tvCode.setBackgroundResource(R.drawable.common_bg_radius_4_f6f6f6);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only for an EditText focus with the touch outside its bounds in the window; a touch
     * exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void addLayoutListener(final View main) {
        // On every layout pass, a keyboard taller than a quarter of the root height moves the
        // parent up 80dp. Example: a 2000px root with visible bottom 1200 gives 800 > 500, so the
        // view scrolls; a visible bottom of 1800 gives 200 and resets to 0.
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                /// 获取屏幕的可见区域
                main.getWindowVisibleDisplayFrame(r);
                int screenHeight = main.getRootView().getHeight(); // 屏幕高度
                int keypadHeight = screenHeight - r.bottom; // 输入法的高度
                if (keypadHeight > screenHeight / 4) {
                    main.scrollTo(0, DensityUtils.dp2px(LogoutAccountFeedbackActivity.this, 80)); //监听输入法弹出,将整体界面向上移动80dp
                } else {
                    main.scrollTo(0, 0); //将整个界面复原
                }
            }
        });
    }
}
