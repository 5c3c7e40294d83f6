/*
 * Holds the user info for a goods list screen as LiveData tied to the ViewModel's lifetime.
 */
package com.module.main.mvvm_viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.library.ui.bean.UserInfoBean;

public class GoodsListViewModel extends ViewModel {

    private MutableLiveData<UserInfoBean> userBeanLiveData;


    /**
     * The LiveData is created on first access, so every caller gets the same instance for as long
     * as this ViewModel lives.
     */
    public MutableLiveData<UserInfoBean> getUserBean() {
        if(userBeanLiveData == null){
            userBeanLiveData = new MutableLiveData<UserInfoBean>();
        }
        return userBeanLiveData;
    }
}
