/*
 * Carries the per-item parameters of an after-sale refund request: the order line id, an optional
 * after-sale line id and an optional quantity. It implements Parcelable so it can travel in an
 * Intent or Bundle. The Parcel constructor and writeToParcel move the same three strings in the
 * same order, and CREATOR rebuilds instances from a Parcel. Per its note, totalQuantity, when
 * given, makes the request be assembled from the supplied ids and quantity instead of a stored
 * snapshot.
 */
package com.library.ui.bean.applyaftersale;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderLineApplyRefundParamsBean implements Parcelable {

    /**
     * orderLineId	是	String	订单商品项id
     */
    private String orderLineId;

    /**
     * reverseOrderLineId	否	String	售后单商品项id
     */
    private String reverseOrderLineId;

    /**
     * totalQuantity	否	Integer	总数，如果传了该值，则实时按照orderLineId，reverseLineId，totalQuantity进行组装；没有传该值，默认从快照中拿
     */
    private String totalQuantity;

    public OrderLineApplyRefundParamsBean() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods, or values shift into the wrong fields.
     */
    protected OrderLineApplyRefundParamsBean(Parcel in) {
        orderLineId = in.readString();
        reverseOrderLineId = in.readString();
        totalQuantity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderLineId);
        dest.writeString(reverseOrderLineId);
        dest.writeString(totalQuantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderLineId() {
        return orderLineId;
    }

    public void setOrderLineId(String orderLineId) {
        this.orderLineId = orderLineId;
    }

    public String getReverseOrderLineId() {
        return reverseOrderLineId;
    }

    public void setReverseOrderLineId(String reverseOrderLineId) {
        this.reverseOrderLineId = reverseOrderLineId;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public static final Creator<OrderLineApplyRefundParamsBean> CREATOR = new Creator<OrderLineApplyRefundParamsBean>() {
        @Override
        public OrderLineApplyRefundParamsBean createFromParcel(Parcel in) {
            return new OrderLineApplyRefundParamsBean(in);
        }

        @Override
        public OrderLineApplyRefundParamsBean[] newArray(int size) {
            return new OrderLineApplyRefundParamsBean[size];
        }
    };
}
