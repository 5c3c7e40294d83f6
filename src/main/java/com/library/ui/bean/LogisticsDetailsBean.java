package com.library.ui.bean;

/**
 * 物流详情bean
 */
public class LogisticsDetailsBean {
}
