/*
 * Integer ids for this library's data-binding variables, numbered from 1 in code-point order of
 * their names, so capitalised names come before lowercase ones.
 */
package com.library.common;

public class BR {
  /**
   * Id 0 stands for every property at once.
   */
  public static final int _all = 0;

  public static final int BindingItemData = 1;

  public static final int ClassifyLeftBean = 2;

  public static final int CompanyBankInfo = 3;

  public static final int addressMangerViewModel = 4;

  public static final int bindingBeanData = 5;

  public static final int dataBindBean = 6;

  public static final int itemBean = 7;

  public static final int itemDataBind = 8;

  public static final int settingBean = 9;

  public static final int walletModel = 10;
}
