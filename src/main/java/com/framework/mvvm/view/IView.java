package com.framework.mvvm.view;

/**
 * 表示一个界面的顶层接口(Fragment, Activity, NonActivity)
 */
public interface IView {


}
