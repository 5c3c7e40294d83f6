package com.library.common.enumtype;

/**
 * Three display modes that a caller can choose for a loading dialog.
 */
public enum DialogType {
    UN_LOADING,//禁止中止显示
    NORMAL_LOADING,//普通显示Loading
    FORBID_LOADING
}
