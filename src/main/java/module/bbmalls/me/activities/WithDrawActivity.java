/*
 * Runs the wallet withdrawal screen: it shows the withdrawable total, lets the user pick a
 * withdrawal method and, for bank cards, a bank, then submits the request through
 * WithDrawPresenter. The total comes from the launching extras, either the wallet bean or, if
 * present, the "totel" entry of the "mapData" map. Confirming first checks that a pay password
 * exists, then opens a password popup, and only after the password is entered are the form fields
 * validated and sent. A successful response opens SimpleSuccessActivity and closes this screen,
 * while errors are shown as a toast.
 */
package module.bbmalls.me.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.https.Response;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.common.widget.PasswordEditText;
import com.library.ui.bean.CommonBottomBean;
import com.library.ui.popupwindow.CommonBottomPopupView;
import com.library.ui.popupwindow.PasswordPopupView;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.encodeutils.XEncryptUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.BankListBean;
import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.databinding.ActivityWithdrawDataBinding;
import module.bbmalls.me.mvvm_presenter.WithDrawPresenter;
import module.bbmalls.me.mvvm_view.WithDrawUiView;

/**
 * @method 提现页
 */
public class WithDrawActivity extends BaseActivity<WithDrawUiView, WithDrawPresenter, ActivityWithdrawDataBinding> implements View.OnClickListener, WithDrawUiView {

    private Bundle bundle = new Bundle();
    /**
     * Read from the "from" extra; no code in this class uses it afterwards.
     */
    private String mFrom;
    /**
     * Map from the "mapData" extra; when present, its "totel" entry replaces the wallet bean
     * balance as the withdrawable total.
     */
    private HashMap mRnMap;
    private MyWalletBalanceBean mMyWalletBalanceBean;
    /**
     * Tag of the chosen withdrawal method, "1" or "2" as set in initBottomPopupView; it stays null
     * until the user picks one, and toWithDrawCash stops at the first check while it is empty.
     */
    private String mWithDrawType;
    /**
     * Set only in onActivityResult from the bank list screen; it is required when the method is
     * "2".
     */
    private BankListBean mBankListBean;
    //选择提现方式
    private CommonBottomPopupView mCommonBottomPopupView;
    /**
     * Password typed into the popup, held until the next entry and encrypted just before each
     * request.
     */
    private String mWithdrawPwd;

    @Override
    public WithDrawPresenter createPresenter() {
        return new WithDrawPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance_withdraw;
    }

    /**
     * The wallet bean, mFrom and mRnMap are always read from the launching intent's extras,
     * which are kept when the activity is recreated.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // The saved state is taken first, but the intent extras overwrite it whenever they exist.
        if (null != savedInstanceState) {
            bundle = savedInstanceState;
        }
        if (null != getIntent() && null != getIntent().getExtras()) {
            bundle = getIntent().getExtras();
            mMyWalletBalanceBean = bundle.getParcelable("PARAM_BEAN");
            mFrom = bundle.getString("from");
            mRnMap = (HashMap) bundle.getSerializable("mapData");
        }
        initToolBar();
        initWidget();
        // refreshUi must run after the extras are read, because getTotalMoney depends on
        // mMyWalletBalanceBean and mRnMap.
        refreshUi();
        initBottomPopupView();
    }

    /**
     * @method 初始化Toolbar
     */
    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.balance_withdraw));
    }

    /**
     * @method 初始化控件
     */
    private void initWidget() {
        getViewDataBinding().tvConfirm.setOnClickListener(this);
        getViewDataBinding().editWithdrawType.setOnClickListener(this);
        getViewDataBinding().editBank.setOnClickListener(this);
        getViewDataBinding().tvWithdrawAll.setOnClickListener(this);
        getViewDataBinding().editWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(getViewDataBinding().editWithdrawMoney.getText().toString())) {
                    getViewDataBinding().editWithdrawMoney.setTypeface(Typeface.DEFAULT);
                } else {
                    getViewDataBinding().editWithdrawMoney.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        });

    }

    /**
     * @method 初始化底部选择框
     */
    private void initBottomPopupView() {
        // Builds the two options the popup offers; their tags become mWithDrawType and drive which
        // parameters toWithDrawCash sends.
        List<CommonBottomBean> data = new ArrayList<>();
        CommonBottomBean bottomBean = new CommonBottomBean();
        bottomBean.setTitle("支付宝");
        bottomBean.setTag("1");
        data.add(bottomBean);
        bottomBean = new CommonBottomBean();
        bottomBean.setTitle("银行卡");
        bottomBean.setTag("2");
        data.add(bottomBean);

        mCommonBottomPopupView = new CommonBottomPopupView(mActivity);
        mCommonBottomPopupView.setTitle("选择支付方式");
        mCommonBottomPopupView.addData(data);
        mCommonBottomPopupView.setOnPopupWindowListener(new OnPopupWindowListener() {
            @Override
            public void onPopupWindowResult(View view, Object data, String tag) {
                if (data instanceof CommonBottomBean) {
                    CommonBottomBean commonBottomBean = (CommonBottomBean) data;
                    // The tag is trimmed before it is stored; the bank rows are then hidden for
                    // "1" and shown for any other tag, so they follow the latest choice.
                    mWithDrawType = commonBottomBean.getTag().trim();
                    getViewDataBinding().editWithdrawType.setText(commonBottomBean.getTitle());
                    //支付宝不需要选择开户行
                    if (commonBottomBean.getTag().equals("1")) {
                        getViewDataBinding().rlBankLayout.setVisibility(View.GONE);
                        getViewDataBinding().lineBank.setVisibility(View.GONE);
                    } else {
                        getViewDataBinding().rlBankLayout.setVisibility(View.VISIBLE);
                        getViewDataBinding().lineBank.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * @method 刷新提现总额
     */
    private void refreshUi() {
        // Float.parseFloat throws if the total string is not a number, so the balance text must be
        // numeric.
        getViewDataBinding().withDrawMoney.setAmount(Float.parseFloat(getTotalMoney()));
    }

    /**
     * @return 获取提现总额，有 mRnMap 时取其中的 totel
     */
    private String getTotalMoney() {
        // "0.00" is the fallback used when neither the bean nor the map is present.
        String balance = "0.00";
        if (null != mMyWalletBalanceBean) {
            balance = mMyWalletBalanceBean.getBalanceYuan();
        }
        // The map wins over the bean: with a bean balance of "12.50" and a map "totel" of 30, the
        // result is "30". The map must contain "totel", otherwise toString is called on null. The
        // amount view is also updated here as a side effect.
        if (null != mRnMap) {
            balance = mRnMap.get("totel").toString();
            getViewDataBinding().withDrawMoney.setAmount(Float.parseFloat(balance));
        }
        return balance;
    }

    /**
     * @method 提现
     */
    private void toWithDrawCash() {
        TreeMap<String, Object> param = new TreeMap<>();
        String name = getViewDataBinding().editUserName.getText().toString();
        String account = getViewDataBinding().editAccount.getText().toString();
        String withDrawMoney = getViewDataBinding().editWithdrawMoney.getText().toString();
        // Checks run in a fixed order (method, name, account, bank, amount), and the first failure
        // shows its toast and returns without sending anything.
        if (StringUtils.isEmpty(mWithDrawType)) {
            ToastHelper.showMsgShort(mActivity, R.string.hint_withdraw_style);
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastHelper.showMsgShort(mActivity, R.string.hint_name);
            return;
        }
        if (StringUtils.isEmpty(account)) {
            ToastHelper.showMsgShort(mActivity, R.string.hint_account);
            return;
        }
        // The account field goes under a different key for each method: "accountNumber" for "1",
        // and "cardNumber" plus the chosen bank's code and name for "2".
        if (mWithDrawType.equals("1")) {
            param.put("accountNumber", account);
        } else if (mWithDrawType.equals("2")) {
            if (null == mBankListBean) {
                ToastHelper.showMsgShort(mActivity, "请选择开户行");
                return;
            }
            param.put("bankCode", mBankListBean.getBankCode());
            param.put("bankName", mBankListBean.getBankName());
            param.put("cardNumber", account);
        }
        if (StringUtils.isEmpty(withDrawMoney)) {
            ToastHelper.showMsgShort(mActivity, "请输入提现金额");
            return;
        } else {
            // The total is read again through getTotalMoney at submit time. An amount equal to the
            // total passes; with a total of 100.00, entering 120 shows "最大可提现金额100.0".
            double dWithDraw = Double.parseDouble(withDrawMoney);
            double dTotal = Double.parseDouble(getTotalMoney());
            if (dWithDraw > dTotal) {
                ToastHelper.showMsgShort(mActivity, "最大可提现金额" + dTotal);
                return;
            } else if (dWithDraw > 50000) {
                ToastHelper.showMsgShort(mActivity, "单次提现限额5w");
                return;
            }
        }

        param.put("name", name);
        param.put("way", mWithDrawType);
        // The entered amount is passed together with "100" to CompuUtils.multiplyLong, and the
        // result is sent as withdrawAmount.
        param.put("withdrawAmount", CompuUtils.multiplyLong(withDrawMoney, "100"));
        String pwd = "";
        try {
            // If encryption throws, pwd stays "" and the request is still sent with an empty
            // withdrawPwd.
            pwd = XEncryptUtils.toEncry(mWithdrawPwd);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        param.put("withdrawPwd", pwd);
        // The TreeMap keeps the parameter keys in sorted order when it is passed to the presenter.
        getMVVMPresenter().requestWithDraw(param);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The method popup is built once and reused, so isDestroyOnDismiss(false) keeps the same
        // view and its listener alive between openings.
        if (id == R.id.edit_withdraw_type) {
            //选择提现方式
            new XPopup.Builder(mActivity)
                    .isDestroyOnDismiss(false) //对于只使用一次的弹窗，推荐设置为true
                    .isViewMode(false)
                    .enableDrag(false) // 底部弹框不可拖拽
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(mCommonBottomPopupView)
                    .show();
        } else if (id == R.id.edit_bank) {
            //选择开户行
            startActivityForResult(BankListActivity.class, 200);
        } else if (id == R.id.tv_withdraw_all) {
            //全部提现
            getViewDataBinding().editWithdrawMoney.setText(getTotalMoney());
        } else if (id == R.id.tv_confirm) {
            //确认提现
            boolean isPay = Boolean.parseBoolean(UserInfoUtils.getUserPrivateInfo().getPayPassword());
            if (isPay) {
                // A new password popup is created on each confirm and destroyed on dismiss, and
                // touching outside it does not close it.
                PasswordPopupView passwordPopupView = new PasswordPopupView(mActivity);
                passwordPopupView.setOnPasswordFullListener(new PasswordEditText.PasswordFullListener() {
                    @Override
                    public void passwordFull(String password) {
                        //提现
                        mWithdrawPwd = password;
                        // Validation happens only here, after the password is complete, so a
                        // missing field is reported after the user has already typed the password.
                        toWithDrawCash();
                    }
                });
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗,设置为true
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .popupType(PopupType.Center)
                        .asCustom(passwordPopupView)
                        .show();
                //显示密码框的时候顺便弹出输入法
                KeyboardUtils.showSoftInput(getViewDataBinding().editWithdrawMoney);
            } else {
                //去设置支付密码
                BusinessUtils.baseConfirmPopupView(mActivity, getResources().getString(R.string.setting_pay_pwd_tips), getResources().getString(R.string.setting_pay_pwd_content), getResources().getString(R.string.setting_pay_pwd_btn_cancel), getResources().getString(R.string.setting_pay_pwd_btn_confirm), new OnPopupWindowListener() {
                    @Override
                    public void onPopupWindowResult(View view, Object data, String tag) {
                        // Only the "confirm" tag triggers navigation; any other tag from the
                        // dialog does nothing.
                        switch (tag) {
                            //跳转密码输入页
                            case "confirm":
                                BusinessUtils.toBasePwd(mActivity, "PARAM_PAY_PWD");
                                break;
                        }
                    }
                });

            }
        }
    }

    @Override
    public void onSuccess(Response response) {
        // Tells SimpleSuccessActivity which success layout and title to show; finish() then
        // removes this screen from the back stack.
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TYPE", "2");
        bundle.putString("GET_TITLE", getString(R.string.simple_title_type_withdraw_success));
        startActivity(SimpleSuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onError(Object flag, String error) {
        // Concatenating with "" turns a null error into the text "null" rather than failing.
        showToast("" + error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent for request 200 is used.
        switch (requestCode) {
            case 200:
                if (null == data) {
                    return;
                } else {
                    // A returned intent without a "PARAM_BEAN" extra sets mBankListBean to null,
                    // clearing an earlier choice while leaving the old bank name in the field.
                    mBankListBean = (BankListBean) data.getSerializableExtra("PARAM_BEAN");
                    if (null != mBankListBean) {
                        getViewDataBinding().editBank.setText(mBankListBean.getBankName());
                    }
                }
                break;
        }
    }
}
