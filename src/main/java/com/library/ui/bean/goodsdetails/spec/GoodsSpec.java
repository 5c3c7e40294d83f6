/*
 * Mutable spec option holding a value string and two independent flags, selectable and checked.
 */
package com.library.ui.bean.goodsdetails.spec;

public class GoodsSpec {
    private String specValue;
    /**
     * Both flags start false, and nothing ties them together, so a spec can be marked checked
     * while not selectable.
     */
    private boolean ableChose = false;
    private boolean isChecked = false;
    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public boolean isAbleChose() {
        return ableChose;
    }

    public void setAbleChose(boolean ableChose) {
        this.ableChose = ableChose;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
