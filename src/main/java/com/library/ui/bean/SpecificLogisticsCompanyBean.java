/*
 * Serializable read-only pair of a logistics company name and its code, so it can be placed in an
 * Intent or Bundle extra.
 */
package com.library.ui.bean;

import java.io.Serializable;

public class SpecificLogisticsCompanyBean implements Serializable {
    private String logisticsCompanyName;//物流公司名称
    private String logisticsCompanyCode; //物流公司编码

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public String getLogisticsCompanyCode() {
        return logisticsCompanyCode;
    }
}
