package com.library.ui.bean;

/**
 * Four public mutable int indexes, each starting at 0, with no accessors.
 */
public class GoodsDetailSpecCheck {
    public int oneIndex;
    public int twoIndex;
    public int delOneIndex;
    public int delTwoIndex;
}
