/*
 * Holds one value entry's alias, custom text, relation id, order and selection flag, all as
 * strings with plain accessors.
 */
package com.library.ui.bean.goodsdetails;

public class ValueBean {
    private String alias;
    private String custom;
    private String relationId;
    /**
     * order is a String, so sorting by it compares text: "10" sorts before "9" unless the caller
     * parses it first.
     */
    private String order;
    /**
     * The selection flag is text rather than boolean, so callers compare its string value; null
     * means it was never set.
     */
    private String isSelected;


    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
