/*
 * Represents one wallet transaction that is also a multi-type list item. getItemType returns
 * whatever the list last stored with setItemType, so the adapter can pick a layout per row. Server
 * fields are read-only here, while the four display fields have setters so the list can store
 * formatted time text and mark a row as last.
 */
package module.bbmalls.me.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One wallet record. Amounts are in cents; tradeDate is a timestamp. tradeTime, time, itemType and
 * last are filled in by the list, not by the server.
 */
public class BillingDetailsBean implements MultiItemEntity {

    private String tradeNo;
    private String tradeTypeDesc;
    /**
     * Amount and balance are strings, so they must be parsed before any arithmetic.
     */
    private String tradeAmount;
    private String balance;
    private String tradeDate;
    //1 收入，其他 支出
    private int flowType;

    private String tradeTime;
    private String time;
    /**
     * Stays 0 until setItemType is called, so an unset record reports type 0.
     */
    private int itemType;
    /**
     * False until the list calls setLast.
     */
    private boolean last;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTradeTypeDesc() {
        return tradeTypeDesc;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getBalance() {
        return balance;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public int getFlowType() {
        return flowType;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
