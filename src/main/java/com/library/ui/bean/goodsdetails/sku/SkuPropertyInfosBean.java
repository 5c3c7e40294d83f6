/*
 * Read-only pair of one property key and its value list, filled by reflection since there are no
 * setters or constructor.
 */
package com.library.ui.bean.goodsdetails.sku;

import com.library.ui.bean.goodsdetails.KeyBean;
import com.library.ui.bean.goodsdetails.ValueBean;
import java.util.List;

/**
 * One goods property: its key and values.
 */
public class SkuPropertyInfosBean {
    private KeyBean key;
    private List<ValueBean> values;

    public KeyBean getKey() {
        return key;
    }

    public List<ValueBean> getValues() {
        return values;
    }
}
