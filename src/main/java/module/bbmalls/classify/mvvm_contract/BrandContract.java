/*
 * Declares the callbacks a brand screen implements to receive brand results or an error status and
 * message.
 */
package module.bbmalls.classify.mvvm_contract;

import com.library.common.mvvm.ICommonView;

/**
 *
 * @description: 品牌接口统一管理类
 **/
public interface BrandContract
{

    interface View extends ICommonView
    {

        void onBrandSucceed(Object data);

        void onError(Object statusCode, String message);

        @Override
        default void showToast(String msg)
        {

        }
    }

}
