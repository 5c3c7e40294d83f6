/*
 * Bundles five strings and passes them between Android components as a Parcelable. Fields are
 * written and read in one fixed order: batchPlaceId, orderNo, paymentNo, type, orderId.
 */
package com.library.ui.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * createPay接口入参
 *
 */

public class PayParamsBean implements Parcelable {
    //    合单编号
    private String batchPlaceId;

    //    订单编号
    private String orderNo;

    /**
     * Public with no accessors, yet it is parcelled like the private fields, third in both the
     * write and the read order.
     */
    public String paymentNo;

    //    支付来源
    private String type;

    private String orderId;

    public PayParamsBean() {}

    /**
     * Reads in the same order writeToParcel writes. Adding a field to one method without the other
     * shifts every later value into the wrong field.
     */
    protected PayParamsBean(Parcel in) {
        batchPlaceId = in.readString();
        orderNo = in.readString();
        paymentNo = in.readString();
        type = in.readString();
        orderId = in.readString();
    }

    /**
     * Required by Android's Parcelable contract; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<PayParamsBean> CREATOR = new Creator<PayParamsBean>() {
        @Override
        public PayParamsBean createFromParcel(Parcel in) {
            return new PayParamsBean(in);
        }

        @Override
        public PayParamsBean[] newArray(int size) {
            return new PayParamsBean[size];
        }
    };

    public String getBatchPlaceId() {
        return batchPlaceId;
    }

    public void setBatchPlaceId(String batchPlaceId) {
        this.batchPlaceId = batchPlaceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(batchPlaceId);
        dest.writeString(orderNo);
        dest.writeString(paymentNo);
        dest.writeString(type);
        dest.writeString(orderId);
    }
}
