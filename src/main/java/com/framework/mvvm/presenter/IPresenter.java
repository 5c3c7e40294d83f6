/*
 * Lets a presenter bind to a view and later release it.
 */
package com.framework.mvvm.presenter;

import com.framework.mvvm.view.IView;

public interface IPresenter<V extends IView> {

    void attachView(V v);

    void detachView();
}
