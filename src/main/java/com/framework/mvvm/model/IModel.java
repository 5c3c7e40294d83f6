package com.framework.mvvm.model;

/**
 * 数据处理 model
 */
public interface IModel {

}
