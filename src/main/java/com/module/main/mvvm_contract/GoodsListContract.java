/*
 * View callbacks for getting a request's result object or its error code and message.
 */
package com.module.main.mvvm_contract;

import com.library.common.mvvm.ICommonView;

public interface GoodsListContract {

    interface IUserCenterView extends ICommonView {
        void onSucceed(Object obj);
        void onError(Object code, String msg);
    }

}
