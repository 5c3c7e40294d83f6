/* Part of the stand-in for the shop's backend: the entities of orders, shipments and after-sale
 * (kept in ShopData.orders and ShopData.reverseOrders), the status codes the app reads, the
 * courier companies and the cross-border tax of a line. */
package shop.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderData {

    // ---- order status (orderStatus) ----
    public static final String TO_PAY = "1001";
    public static final String TO_SHIP = "2001";
    public static final String TO_RECEIVE = "3001";
    public static final String RECEIVED = "8001";
    public static final String CLOSED = "9001";

    // ---- fulfilment status of an order being shipped (fulfillmentStatus) ----
    public static final String PART_SHIPPED = "2003";
    public static final String ALL_SHIPPED = "2004";

    // ---- after-sale of an order (refundStatus) ----
    public static final String REFUND_RUNNING = "1";
    public static final String REFUND_DONE = "2";

    // ---- shipment status ----
    public static final String SHIPMENT_SENT = "300";
    public static final String SHIPMENT_SIGNED = "1000";

    // ---- after-sale type and status (reverseType, reverseStatus) ----
    public static final String REFUND_ONLY = "1";
    public static final String RETURN_GOODS = "2";
    /** Applied, the seller has not answered yet. */
    public static final String REVERSE_APPLIED = "1000";
    /** Return accepted: the buyer is to send the goods back and fill in the shipment. */
    public static final String REVERSE_TO_SEND_BACK = "3000";
    /** The goods are on their way back to the seller. */
    public static final String REVERSE_SENT_BACK = "4000";
    public static final String REVERSE_REFUNDED = "5000";
    /** Revoked by the buyer or refused by the seller. */
    public static final String REVERSE_CLOSED = "6000";

    /** An unpaid order closes this long after it was placed. */
    public static final long PAY_TIMEOUT_MS = 30L * 60 * 1000;

    /** Courier companies (courier/list; the choice on the confirm page; the shipments). */
    public static final List<Courier> COURIERS = Arrays.asList(
            new Courier("SF", "顺丰速运", "顺丰"),
            new Courier("ZTO", "中通快递", "中通"),
            new Courier("YTO", "圆通速递", "圆通"),
            new Courier("STO", "申通快递", "申通"),
            new Courier("YD", "韵达快递", "韵达"),
            new Courier("JD", "京东物流", "京东"),
            new Courier("EMS", "中国邮政EMS", "EMS"));

    public static Courier courier(String code) {
        for (Courier c : COURIERS) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** Cross-border tax of a line: amount times the goods' tax rate, to the fen. */
    public static BigDecimal tax(BigDecimal amount, BigDecimal taxRate) {
        return amount.multiply(taxRate).setScale(2, RoundingMode.HALF_UP);
    }

    /** Text the app shows for a supply type ("0", "1", "2"). */
    public static String tradeTypeShow(String tradeType) {
        if ("1".equals(tradeType)) {
            return "保税";
        }
        if ("2".equals(tradeType)) {
            return "直邮";
        }
        return "一般贸易";
    }

    /** Yuan as the app's amount texts: "29.90". */
    public static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Yuan as fen text ("29.90" gives "2990"), as the cashier reads amounts. */
    public static String fen(BigDecimal amount) {
        return amount.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    public static class Order {
        public String id;
        public String orderNo;
        /** Id of the submit that placed this order together with others; paid as one. */
        public String batchPlaceId;
        /** Payment number of this order (orderPaymentNo). */
        public String orderPaymentNo;
        public String buyerId;
        /** The shop's id. */
        public String sellerId;
        public String shopName;
        public String status = TO_PAY;
        /** Null until something is shipped. */
        public String fulfillmentStatus;
        /** Null without after-sale, else REFUND_RUNNING or REFUND_DONE. */
        public String refundStatus;
        /** Supply type of the goods: "0", "1" bonded, "2" direct mail. */
        public String orderType = "0";
        /** "601" for a new-retail order (placed in the RN new-retail shop), null otherwise. */
        public String bizScene;
        /** Where it was ordered from ("CART", "PDP", ...). */
        public String fromSource;
        public final List<OrderLine> lines = new ArrayList<>();
        /** Amounts in yuan. payableAmount = goods + shipping + tax - discount. */
        public BigDecimal goodsAmount;
        public BigDecimal shippingFee;
        public BigDecimal taxFee;
        public BigDecimal discountFee;
        public BigDecimal payableAmount;
        /** What the reselling buyer's customer pays for this cross-border order; null when not resold. */
        public BigDecimal cusRaisePayAmount;
        /** Code of the coupon used (CatalogueData.UserCoupon.code), null for none. */
        public String couponCode;
        public String receiverName;
        public String receiverMobile;
        public String province;
        public String city;
        public String area;
        public String detailAddress;
        public String buyerRemark;
        public String logisticsCompanyCode;
        public String logisticsCompanyName;
        /** Customs declaration of bonded orders. */
        public String payerName;
        public String payerIdCard;
        public long createTime;
        /** When an unpaid order closes. */
        public long preCloseTime;
        public long payTime;
        /** payWay it was paid with ("21" balance, ...) and the payment's record id. */
        public String payWay;
        public String payRecordId;
        public long receiveTime;
        public long closeTime;
        public final List<Shipment> shipments = new ArrayList<>();

        public OrderLine line(String orderLineId) {
            for (OrderLine line : lines) {
                if (line.id.equals(orderLineId)) {
                    return line;
                }
            }
            return null;
        }

        public int totalQuantity() {
            int n = 0;
            for (OrderLine line : lines) {
                n += line.quantity;
            }
            return n;
        }
    }

    public static class OrderLine {
        public String id;
        public String skuId;
        public String goodsId;
        public String cspuId;
        public String skuCode;
        public String skuName;
        /** Spec name and value, e.g. "规格" and "550ml*24瓶". */
        public String specName;
        public String specValue;
        /** Image name on the image host. */
        public String image;
        public BigDecimal price;
        public int quantity;
        public BigDecimal taxFee;
        /** Share of the order's discount, in yuan. */
        public BigDecimal discountFee;
        /** The cart line it came from, null for buy-now. */
        public String cartLineId;
        /** How many have been shipped. */
        public int shippedQuantity;
        /** How many have been refunded. */
        public int refundedQuantity;
    }

    public static class Shipment {
        public String id;
        public String courierCode;
        public String courierName;
        public String trackingNo;
        public String status = SHIPMENT_SENT;
        public long shippingTime;
        public long signTime;
        /** Lines shipped in this package and how many of each. */
        public final List<OrderLine> lines = new ArrayList<>();
        public final List<Integer> quantities = new ArrayList<>();
        /** Tracking timeline, newest first. */
        public final List<Track> tracks = new ArrayList<>();
    }

    public static class Track {
        public long time;
        public String context;

        public Track(long time, String context) {
            this.time = time;
            this.context = context;
        }
    }

    public static class ReverseOrder {
        public String id;
        public String reverseOrderNo;
        public String orderId;
        public String orderLineId;
        public String buyerId;
        /** REFUND_ONLY or RETURN_GOODS. */
        public String reverseType;
        public String status = REVERSE_APPLIED;
        public String reasonType;
        public String reasonDesc;
        public int quantity;
        /** Yuan. */
        public BigDecimal refundAmount;
        public long createTime;
        /** The return shipment the buyer filled in. */
        public String logisticsCode;
        public String logisticsName;
        public String logisticsNo;
    }

    public static class Courier {
        public final String code;
        public final String name;
        public final String shortName;

        Courier(String code, String name, String shortName) {
            this.code = code;
            this.name = name;
            this.shortName = shortName;
        }
    }
}
