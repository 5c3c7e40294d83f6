/*
 * Holds one line of input for order confirmation: item, SKU, quantity, cart entry id and batch
 * number, plus an added pay amount, an index and a virtual order number. It is Parcelable so
 * instances can be passed between screens. The Parcel constructor and writeToParcel handle only
 * itemId, quantity, skuId, id and skuBatchNo, in that order, and CREATOR rebuilds instances from
 * those five strings.
 */
package com.library.ui.bean.confirmorder;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderConfirmParamsBean implements Parcelable {

    private String itemId;
    private String quantity;
    private String skuId;
    /**
     * cusRaisePayAmount, index and virtualOrderNo are not written to the Parcel, so after a round
     * trip they come back as null, 0 and null. For example, an index of 5 reads back as 0.
     */
    public String cusRaisePayAmount;
    
    /** 唯一标识 */
    private long index;
    
    /**
     * 购物车上商品的Id
     */
    private String id;

    /** 调价使用，虚拟订单id */
    private String virtualOrderNo;

    /**
     * sku批次号
     */
    private String skuBatchNo;

	public OrderConfirmParamsBean() {
    	
    }

    /**
     * Reads strings in the same order writeToParcel writes them. A new parceled field must go at
     * the matching position in both methods.
     */
    protected OrderConfirmParamsBean(Parcel in) {
        itemId = in.readString();
        quantity = in.readString();
        skuId = in.readString();
        id = in.readString();
        skuBatchNo = in.readString();
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCusRaisePayAmount() {
        return cusRaisePayAmount;
    }

    public void setCusRaisePayAmount(String cusRaisePayAmount) {
        this.cusRaisePayAmount = cusRaisePayAmount;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVirtualOrderNo() {
        return virtualOrderNo;
    }

    public void setVirtualOrderNo(String virtualOrderNo) {
        this.virtualOrderNo = virtualOrderNo;
    }

    public String getSkuBatchNo() {
        return skuBatchNo;
    }

    public void setSkuBatchNo(String skuBatchNo) {
        this.skuBatchNo = skuBatchNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(quantity);
        dest.writeString(skuId);
        dest.writeString(id);
        dest.writeString(skuBatchNo);
    }

    /**
     * Returns the same CREATOR instance that the platform reaches through the static field.
     */
    public static Parcelable.Creator<OrderConfirmParamsBean> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<OrderConfirmParamsBean> CREATOR = new Creator<OrderConfirmParamsBean>() {
        @Override
        public OrderConfirmParamsBean createFromParcel(Parcel in) {
            return new OrderConfirmParamsBean(in);
        }

        @Override
        public OrderConfirmParamsBean[] newArray(int size) {
            return new OrderConfirmParamsBean[size];
        }
    };
}
