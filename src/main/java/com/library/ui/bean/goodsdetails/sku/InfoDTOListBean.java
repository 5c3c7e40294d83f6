package com.library.ui.bean.goodsdetails.sku;

import java.util.List;

/**
 * Holds InfoDTOBean entries. There is no setter, so the list is null unless filled from outside.
 */
public class InfoDTOListBean {
    private List<InfoDTOBean> infoDTOList;

    public List<InfoDTOBean> getInfoDTOList() {
        return infoDTOList;
    }
}
