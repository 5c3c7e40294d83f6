package com.library.ui.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the pay success page shows: pay type text, amount, order and time. Passed as a Parcelable.
 */
public class PaySuccessBean implements Parcelable {
    private String payType;
    /**
     * Amount in yuan as text; the page parses it as a float.
     */
    private String payAmount;
    private String createTime;
    private String orderNo;
    private String orderId;
    private String orderPaymentNo;

    public PaySuccessBean() {
    }

    /**
     * Reads in the order writeToParcel writes: payType, payAmount, createTime, orderNo, orderId,
     * orderPaymentNo.
     */
    protected PaySuccessBean(Parcel in) {
        payType = in.readString();
        payAmount = in.readString();
        createTime = in.readString();
        orderNo = in.readString();
        orderId = in.readString();
        orderPaymentNo = in.readString();
    }

    public static final Creator<PaySuccessBean> CREATOR = new Creator<PaySuccessBean>() {
        @Override
        public PaySuccessBean createFromParcel(Parcel in) {
            return new PaySuccessBean(in);
        }

        @Override
        public PaySuccessBean[] newArray(int size) {
            return new PaySuccessBean[size];
        }
    };

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPaymentNo() {
        return orderPaymentNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payType);
        dest.writeString(payAmount);
        dest.writeString(createTime);
        dest.writeString(orderNo);
        dest.writeString(orderId);
        dest.writeString(orderPaymentNo);
    }
}
