/*
 * Receives a loaded list of bank entries or an error tag and text; showToast defaults to a no-op.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;

import java.util.List;

import module.bbmalls.me.bean.BankListBean;

public interface BankListUiView extends ICommonView {

    void onSuccess(List<BankListBean> bean);

    void onError(Object tag, String error);

    default void showToast(String msg) {
    }

}
