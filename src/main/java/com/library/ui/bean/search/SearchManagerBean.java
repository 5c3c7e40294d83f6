package com.library.ui.bean.search;

/**
 * @Description: 搜索管理
 */

public class SearchManagerBean {

}
