/*
 * Shares user info through LiveData that lasts as long as the ViewModel does.
 */
package com.module.main.mvvm_viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.library.ui.bean.UserInfoBean;

public class UserViewModel extends ViewModel {

    private MutableLiveData<UserInfoBean> userBeanLiveData;


    /**
     * It is created lazily on the first call, and later calls return that same instance so all
     * observers see the same updates.
     */
    public MutableLiveData<UserInfoBean> getUserBean() {
        if(userBeanLiveData == null){
            userBeanLiveData = new MutableLiveData<UserInfoBean>();
        }
        return userBeanLiveData;
    }
}
