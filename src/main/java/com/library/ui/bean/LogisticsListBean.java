package com.library.ui.bean;

/**
 * Item of the logistics picture cell binding. The binding only stores it.
 */
public class LogisticsListBean {
}
