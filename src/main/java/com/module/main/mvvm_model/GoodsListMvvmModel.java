/*
 * Posts a user-info request and takes the response envelope apart for the caller's callback. The
 * request sends the TreeMap entries as parameters and is tied to the given lifecycle owner through
 * RHttp. On success only the data payload goes on; errors and cancels go on unchanged. The model
 * holds no state, so each call is independent.
 */
package com.module.main.mvvm_model;

import androidx.lifecycle.LifecycleOwner;

import com.framework.http.HttpCallback;
import com.framework.http.RHttp;
import com.framework.mvvm.model.IModelCallback;
import com.library.common.https.Response;
import com.library.ui.bean.UserInfoBean;

import java.util.TreeMap;

public class GoodsListMvvmModel {

    /**
     * 用户信息
     */
    public void requestUserInfo(final TreeMap<String, Object> treeMap, LifecycleOwner lifecycleOwner, final IModelCallback.Http<UserInfoBean> callback){
        new RHttp.Builder()
                .post()
                .apiUrl("https://shop.example/api/")
                .addParameter(treeMap)
                .lifecycle(lifecycleOwner)
                .build()
                .execute(new HttpCallback<Response<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<UserInfoBean> value) {
                        // Only the payload inside Response is handed on, and any other envelope
                        // fields are dropped here.
                        callback.onSuccess(value.getData());
                    }

                    @Override
                    public void onError(Object code, String msg) {
                        // Code and message pass through unchanged, so callers see RHttp's error
                        // values directly.
                        callback.onError(code,msg);
                    }

                    @Override
                    public void onCancel() {
                        // Cancellation is forwarded as its own event, not reported as an error.
                        callback.onCancel();
                    }

                }
        );
    }
}
