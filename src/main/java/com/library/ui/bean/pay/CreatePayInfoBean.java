/*
 * Stores ten string fields for one payment attempt and moves them between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sequences must
 * stay aligned, or values land in the wrong fields. getOrderPaymentNo is the one accessor that
 * changes its value before returning it.
 */
package com.library.ui.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * create_pay返回的支付信息
 *
 */
public class CreatePayInfoBean implements Parcelable {
    private String payInfo;
    private String callUrl;
    private String callMediaType;
    private String callParams;
    private String orderNo;
    private String orderId;
    private String expireTime;
    private String payerName;
    //合单编号
    private String batchPlaceId;

    private String orderPaymentNo;

    /**
     * The no-argument constructor leaves every field null, for callers that fill it through
     * setters.
     */
    public CreatePayInfoBean() {}

    /**
     * A Parcel carries no field names, only position. Adding a field therefore means inserting its
     * read here and its write in writeToParcel at the same position.
     */
    protected CreatePayInfoBean(Parcel in) {
        payInfo = in.readString();
        callUrl = in.readString();
        callMediaType = in.readString();
        callParams = in.readString();
        orderNo = in.readString();
        orderId = in.readString();
        expireTime = in.readString();
        payerName = in.readString();
        batchPlaceId = in.readString();
        orderPaymentNo = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<CreatePayInfoBean> CREATOR = new Creator<CreatePayInfoBean>() {
        @Override
        public CreatePayInfoBean createFromParcel(Parcel in) {
            return new CreatePayInfoBean(in);
        }

        @Override
        public CreatePayInfoBean[] newArray(int size) {
            return new CreatePayInfoBean[size];
        }
    };

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    public String getCallMediaType() {
        return callMediaType;
    }

    public void setCallMediaType(String callMediaType) {
        this.callMediaType = callMediaType;
    }

    public String getCallParams() {
        return callParams;
    }

    public void setCallParams(String callParams) {
        this.callParams = callParams;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getBatchPlaceId() {
        return batchPlaceId;
    }

    public void setBatchPlaceId(String batchPlaceId) {
        this.batchPlaceId = batchPlaceId;
    }

    /**
     * Concatenating with the empty string means a null field comes back as the four-character text
     * "null" instead of null, so this getter never returns null. A stored value such as "A1" comes
     * back unchanged.
     */
    public String getOrderPaymentNo() {
        return "" + orderPaymentNo;
    }

    public void setOrderPaymentNo(String orderPaymentNo) {
        this.orderPaymentNo = orderPaymentNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payInfo);
        dest.writeString(callUrl);
        dest.writeString(callMediaType);
        dest.writeString(callParams);
        dest.writeString(orderNo);
        dest.writeString(orderId);
        dest.writeString(expireTime);
        dest.writeString(payerName);
        dest.writeString(batchPlaceId);
        dest.writeString(orderPaymentNo);
    }
}
