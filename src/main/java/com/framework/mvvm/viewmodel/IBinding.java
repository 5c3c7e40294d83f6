/*
 * Exposes a screen's binding object, typed by T.
 */
package com.framework.mvvm.viewmodel;

public interface IBinding<T> {

    /**
     * 获取binding对象
     */
    T getViewDataBinding();


}
