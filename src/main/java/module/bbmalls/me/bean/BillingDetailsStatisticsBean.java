/*
 * Summary row for a billing-details list, holding a time label and the totals of balance in and
 * out, all as strings. It implements MultiItemEntity, so a multi-type adapter reads the value
 * given to setItemType back through getItemType to choose the row layout.
 */
package module.bbmalls.me.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillingDetailsStatisticsBean implements MultiItemEntity {
    private String time;
    private String totalBalanceIn;
    private String totalBalanceOut;
    /**
     * Stays 0 until setItemType is called.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTotalBalanceOut() {
        return totalBalanceOut;
    }

    public void setTotalBalanceOut(String totalBalanceOut) {
        this.totalBalanceOut = totalBalanceOut;
    }

    public String getTotalBalanceIn() {
        return totalBalanceIn;
    }

    public void setTotalBalanceIn(String totalBalanceIn) {
        this.totalBalanceIn = totalBalanceIn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
