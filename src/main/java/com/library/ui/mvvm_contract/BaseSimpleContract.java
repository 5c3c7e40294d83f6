/*
 * Minimal view contract that reports either one success payload or an error with message text.
 */
package com.library.ui.mvvm_contract;

import com.library.common.mvvm.ICommonView;

public interface BaseSimpleContract {

    interface IBaseSimpleView extends ICommonView {

        void onSucceed(Object data);

        void onError(Object data, String errorMsg);
    }
}
