/*
 * Contract by which a screen exposes its view and presenter and creates the presenter.
 */
package com.framework.mvvm.delegate;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IView;

public interface IMVVMDelegate<V extends IView, P extends IPresenter<V>> {

    V getMVVMView();

    P getMVVMPresenter();

    P createPresenter();

}
