package com.library.common.mvvm;

import com.framework.mvvm.view.IMVVMView;

/**
 * View side of the app's screens: an activity or fragment, with its lifecycle owner, that can
 * show a short message.
 */
public interface ICommonView extends IMVVMView {

    void showToast(String msg);
}
