/*
 * Callbacks for the wallet screen. Each request (balance, income, verify status and the
 * recharge/withdraw visibility check) has its own success and error method, and showToast defaults
 * to a no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;

import java.util.HashMap;

import module.bbmalls.me.bean.MyWalletBalanceBean;
import module.bbmalls.me.bean.MyWalletIncomeBean;

public interface MyWalletUiView extends ICommonView {

    void onBalanceSuccess(MyWalletBalanceBean bean);

    void onBalanceError(Object tag, String error);

    void onIncomeSuccess(MyWalletIncomeBean bean);

    void onIncomeError(Object tag, String error);

    /**
     * Receives the verify status together with an int type supplied alongside the request.
     */
    void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean bean , int type);

    void onCheckUserVerifyStatusError(Object tag, String error);

    void onIsShowRechargeAndWithdrawSuccess(HashMap<String,String> results);

    void onIsShowRechargeAndWithdrawError(Object tag,String error);

    default void showToast(String msg) {
    }

}
