/* Part of the stand-in for the shop's backend: the settlement of an order confirm (what a submit
 * would place): the lines grouped into one order per shop and supply type, with goods amount,
 * freight, cross-border tax, coupon discount and the receiver. Made by OrderApi for the confirm
 * page and again, from what the app sends, for the submit. */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shop.backend.ShopBackend.map;

public class OrderSettlement {

    public static final String NO_LINES = "BBMALL31001";
    public static final String NO_ADDRESS = "BBMALL31002";

    /** The token a submit must bring back (orderToken). */
    public String orderToken;
    public String userId;
    public String from;
    /** The buyer may set a customer price on cross-border lines (ShopData.User.mayResell). */
    public boolean distribute;
    public final List<SettleOrder> orders = new ArrayList<>();
    /** Null when no receiver is known yet (the confirm page settles before an address exists). */
    public Receiver receiver;
    /** Shown once on the confirm page, e.g. when a coupon was chosen automatically. */
    public String couponMatchMsg = "";

    public static class Receiver {
        public String addressId;
        public String name;
        public String mobile;
        public String provinceId;
        public String province;
        public String cityId;
        public String city;
        public String areaId;
        public String area;
        public String detailAddress;
        public boolean isDefault;
    }

    /** One order to be: the lines of one shop and supply type. */
    public static class SettleOrder {
        /** Stable over re-settles of the same goods: "V" + shop id + "-" + supply type. */
        public String virtualOrderNo;
        public ShopData.Shop shop;
        public String tradeType;
        public final List<SettleLine> lines = new ArrayList<>();
        public BigDecimal goodsAmount = BigDecimal.ZERO;
        public BigDecimal weightKg = BigDecimal.ZERO;
        public BigDecimal taxFee = BigDecimal.ZERO;
        public BigDecimal shippingFee = BigDecimal.ZERO;
        public BigDecimal discountFee = BigDecimal.ZERO;
        public String courierCode;
        public String buyerRemark;
        /** The coupon applied, null for none; how it was chosen (1 automatically, 2 by the buyer, 3 none wanted). */
        public CatalogueData.UserCoupon coupon;
        public int applyType = 1;
        public int usableNum;
        public int unusableNum;
        public int receiveAbleNum;

        public BigDecimal orderAmount() {
            return goodsAmount.add(shippingFee).add(taxFee);
        }

        public BigDecimal payableAmount() {
            return orderAmount().subtract(discountFee);
        }
    }

    public static class SettleLine {
        public ShopData.Goods goods;
        public ShopData.Sku sku;
        public int quantity;
        /** Unit price for the quantity (wholesale tier or flash sale). */
        public BigDecimal price;
        /** The cart line it comes from (null for buy-now). */
        public String cartLineId;
        public BigDecimal amount;
        public BigDecimal taxFee;
        /** Shares of the order's freight and discount. */
        public BigDecimal shippingFee;
        public BigDecimal discountFee;
        /** What the buyer's customer pays for the line: the price the buyer set, else the goods with tax. */
        public BigDecimal customerPrice;

        /** The buyer's income from the line: the customer price less the goods with tax. */
        public BigDecimal raiseAmount() {
            return customerPrice.subtract(amount.add(taxFee));
        }
    }

    // ---- reading what the app sends ----

    /** A requested line: {skuId, quantity, id} as OrderConfirmParamsBean / OrderConfirmSkuListBean. */
    public static class LineRequest {
        public String skuId;
        public int quantity;
        public String cartLineId;
        /** The customer price the buyer set for the line, null for none. */
        public String cusRaisePayAmount;
    }

    public static List<LineRequest> lines(JsonArray array) {
        List<LineRequest> lines = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject o = element.getAsJsonObject();
            LineRequest line = new LineRequest();
            line.skuId = text(o, "skuId");
            String quantity = text(o, "quantity");
            line.quantity = CartApi.quantity(quantity == null ? "" : quantity);
            line.cartLineId = text(o, "id");
            line.cusRaisePayAmount = text(o, "cusRaisePayAmount");
            lines.add(line);
        }
        return lines;
    }

    /**
     * The receiver of receiverInfoReqVo: the user's address with addressId when there is one,
     * else the fields given (receiverName/receiverMobile as the confirm page sends them, or
     * consignee/phone as the submit sends the settled address); null when neither.
     */
    public static Receiver receiver(ShopData.User user, JsonObject vo) {
        if (vo == null) {
            return null;
        }
        String addressId = text(vo, "addressId");
        if (addressId != null) {
            for (ShopData.Address a : user.addresses) {
                if (a.id.equals(addressId)) {
                    return receiver(a);
                }
            }
        }
        String name = first(text(vo, "receiverName"), text(vo, "consignee"));
        String mobile = first(text(vo, "receiverMobile"), text(vo, "phone"));
        if (name == null || mobile == null) {
            return null;
        }
        Receiver r = new Receiver();
        r.name = name;
        r.mobile = mobile;
        r.provinceId = text(vo, "provinceId");
        r.province = text(vo, "province");
        r.cityId = text(vo, "cityId");
        r.city = text(vo, "city");
        r.areaId = text(vo, "areaId");
        r.area = text(vo, "area");
        r.detailAddress = text(vo, "detailAddress");
        return r;
    }

    public static Receiver receiver(ShopData.Address a) {
        Receiver r = new Receiver();
        r.addressId = a.id;
        r.name = a.consignee;
        r.mobile = a.phone;
        r.provinceId = a.provinceId;
        r.province = a.province;
        r.cityId = a.cityId;
        r.city = a.city;
        r.areaId = a.areaId;
        r.area = a.area;
        r.detailAddress = a.detailAddress;
        r.isDefault = a.isDefault;
        return r;
    }

    // ---- computing ----

    /**
     * Settles the lines: each SKU must be on sale with stock for the quantity (within its minimum
     * and limit), at its price for that quantity; one order per shop and supply type, freight per
     * order (the shop's template to the receiver's province), tax per cross-border line; a coupon
     * per order as couponApply says ({scopeId: {applyType, receivedCouponCode}}; without an entry
     * the best usable one), each claimed coupon used once.
     */
    public static OrderSettlement settle(ShopData data, ShopData.User user, String from, List<LineRequest> requests,
                                         Receiver receiver, Map<String, String> courierByVirtualOrderNo,
                                         Map<String, JsonObject> couponApply) {
        if (requests.isEmpty()) {
            throw new ShopBackend.Fail(NO_LINES, "请选择要结算的商品");
        }
        OrderSettlement s = new OrderSettlement();
        s.userId = user.id;
        s.from = from;
        s.receiver = receiver;
        s.distribute = user.mayResell;
        Map<String, SettleOrder> byKey = new LinkedHashMap<>();
        for (LineRequest request : requests) {
            ShopData.Sku sku = CartApi.sellable(data, request.skuId);
            ShopData.Goods goods = data.goods(sku.goodsId);
            CartApi.checkQuantity(sku, request.quantity);
            String key = "V" + goods.shopId + "-" + goods.tradeType;
            SettleOrder order = byKey.get(key);
            if (order == null) {
                order = new SettleOrder();
                order.virtualOrderNo = key;
                order.shop = data.shop(goods.shopId);
                order.tradeType = goods.tradeType;
                String courier = courierByVirtualOrderNo.get(key);
                order.courierCode = courier != null && OrderData.courier(courier) != null
                        ? courier : OrderData.COURIERS.get(0).code;
                byKey.put(key, order);
                s.orders.add(order);
            }
            SettleLine line = new SettleLine();
            line.goods = goods;
            line.sku = sku;
            line.quantity = request.quantity;
            line.cartLineId = request.cartLineId;
            line.price = sku.priceFor(request.quantity);
            line.amount = line.price.multiply(new BigDecimal(request.quantity)).setScale(2, RoundingMode.HALF_UP);
            line.taxFee = OrderData.tax(line.amount, goods.taxRate);
            line.customerPrice = s.distribute && !"0".equals(goods.tradeType) && request.cusRaisePayAmount != null
                    ? new BigDecimal(request.cusRaisePayAmount).setScale(2, RoundingMode.HALF_UP)
                    : line.amount.add(line.taxFee);
            order.lines.add(line);
            order.goodsAmount = order.goodsAmount.add(line.amount);
            order.taxFee = order.taxFee.add(line.taxFee);
            order.weightKg = order.weightKg.add(sku.weightKg.multiply(new BigDecimal(request.quantity)));
        }
        boolean autoChosen = false;
        List<CatalogueData.UserCoupon> taken = new ArrayList<>();
        for (SettleOrder order : s.orders) {
            order.goodsAmount = order.goodsAmount.setScale(2, RoundingMode.HALF_UP);
            order.taxFee = order.taxFee.setScale(2, RoundingMode.HALF_UP);
            order.shippingFee = CatalogueData.freight(order.shop, receiver == null ? null : receiver.provinceId,
                    order.goodsAmount, order.weightKg);
            autoChosen |= applyCoupon(data, user, order, couponApply.get(order.shop.id), taken);
            order.discountFee = order.coupon == null ? BigDecimal.ZERO.setScale(2)
                    : order.coupon.coupon.amount.min(eligibleAmount(data, order.coupon.coupon, order.lines))
                    .setScale(2, RoundingMode.HALF_UP);
            share(order);
        }
        if (autoChosen) {
            s.couponMatchMsg = "已为您选择最优优惠券";
        }
        return s;
    }

    /** The amount of the lines whose goods the coupon is valid for. */
    static BigDecimal eligibleAmount(ShopData data, CatalogueData.Coupon coupon, List<SettleLine> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (SettleLine line : lines) {
            if (data.catalogue.couponAppliesTo(coupon, line.goods)) {
                sum = sum.add(line.amount);
            }
        }
        return sum;
    }

    /** Usable for these lines: valid for some of them, whose amount reaches the threshold. */
    static boolean usable(ShopData data, CatalogueData.UserCoupon uc, List<SettleLine> lines) {
        BigDecimal eligible = eligibleAmount(data, uc.coupon, lines);
        return eligible.signum() > 0 && uc.usableFor(eligible);
    }

    /** Chooses the order's coupon, none of those taken by other orders; true when chosen automatically. */
    private static boolean applyCoupon(ShopData data, ShopData.User user, SettleOrder order, JsonObject apply,
                                       List<CatalogueData.UserCoupon> taken) {
        List<CatalogueData.UserCoupon> usable = new ArrayList<>();
        for (CatalogueData.UserCoupon uc : data.catalogue.userCoupons(user)) {
            if (uc.used || !uc.coupon.appliesToShop(order.shop.id)) {
                continue;
            }
            if (usable(data, uc, order.lines) && !taken.contains(uc)) {
                usable.add(uc);
            } else {
                order.unusableNum++;
            }
        }
        order.usableNum = usable.size();
        order.receiveAbleNum = data.catalogue.claimableCoupons(user, order.shop.id).size();
        int applyType = apply == null ? 1 : intOf(text(apply, "applyType"), 1);
        if (applyType == 3) {
            order.applyType = 3;
            return false;
        }
        String code = apply == null ? null : text(apply, "receivedCouponCode");
        if (applyType == 2 && code != null && !"null".equals(code)) {
            for (CatalogueData.UserCoupon uc : usable) {
                if (uc.code.equals(code)) {
                    order.coupon = uc;
                    order.applyType = 2;
                    taken.add(uc);
                    return false;
                }
            }
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, "所选优惠券不可用");
        }
        CatalogueData.UserCoupon best = null;
        for (CatalogueData.UserCoupon uc : usable) {
            if (best == null || uc.coupon.amount.compareTo(best.coupon.amount) > 0) {
                best = uc;
            }
        }
        order.coupon = best;
        order.applyType = 1;
        if (best != null) {
            taken.add(best);
        }
        return best != null;
    }

    /** Spreads the order's freight and discount over its lines by goods amount (rest on the last). */
    private static void share(SettleOrder order) {
        BigDecimal freightLeft = order.shippingFee;
        BigDecimal discountLeft = order.discountFee;
        for (int i = 0; i < order.lines.size(); i++) {
            SettleLine line = order.lines.get(i);
            if (i == order.lines.size() - 1 || order.goodsAmount.signum() == 0) {
                line.shippingFee = freightLeft;
                line.discountFee = discountLeft;
                freightLeft = BigDecimal.ZERO;
                discountLeft = BigDecimal.ZERO;
            } else {
                line.shippingFee = order.shippingFee.multiply(line.amount)
                        .divide(order.goodsAmount, 2, RoundingMode.HALF_UP);
                line.discountFee = order.discountFee.multiply(line.amount)
                        .divide(order.goodsAmount, 2, RoundingMode.HALF_UP);
                freightLeft = freightLeft.subtract(line.shippingFee);
                discountLeft = discountLeft.subtract(line.discountFee);
            }
        }
    }

    public BigDecimal payableAmount() {
        BigDecimal sum = BigDecimal.ZERO;
        for (SettleOrder o : orders) {
            sum = sum.add(o.payableAmount());
        }
        return sum;
    }

    public boolean crossBorder() {
        for (SettleOrder o : orders) {
            if (!"0".equals(o.tradeType)) {
                return true;
            }
        }
        return false;
    }

    // ---- the answer ----

    /** Fits com.library.ui.bean.confirmorder.OrderConfirmMangerBean. */
    public Map<String, Object> toJson(ShopBackend backend) {
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        BigDecimal shipping = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        int goodsCount = 0;
        int skuCount = 0;
        List<Object> orderList = new ArrayList<>();
        List<Object> couponApply = new ArrayList<>();
        Map<String, Object> receiverVo = receiverJson();
        for (SettleOrder o : orders) {
            goods = goods.add(o.goodsAmount);
            tax = tax.add(o.taxFee);
            shipping = shipping.add(o.shippingFee);
            discount = discount.add(o.discountFee);
            skuCount += o.lines.size();
            List<Object> skuList = new ArrayList<>();
            for (SettleLine l : o.lines) {
                goodsCount += l.quantity;
                income = income.add(l.raiseAmount());
                skuList.add(lineJson(backend, o, l));
            }
            OrderData.Courier courier = OrderData.courier(o.courierCode);
            List<Object> couriers = new ArrayList<>();
            for (OrderData.Courier c : OrderData.COURIERS) {
                couriers.add(map("logisticsCompanyCode", c.code, "logisticsCompanyName", c.name));
            }
            orderList.add(map("virtualOrderNo", o.virtualOrderNo,
                    "shopId", o.shop.id,
                    "sellerId", Long.parseLong(o.shop.id),
                    "shopName", o.shop.name,
                    "companyName", o.shop.name,
                    "fromSource", from,
                    "orderType", o.tradeType,
                    "goodsAmount", OrderData.yuan(o.goodsAmount),
                    "discountFee", OrderData.yuan(o.discountFee),
                    "taxFee", OrderData.yuan(o.taxFee),
                    "shippingFee", OrderData.yuan(o.shippingFee),
                    "orderAmount", OrderData.yuan(o.orderAmount()),
                    "afterTaxGoodsAmount", OrderData.yuan(o.goodsAmount.add(o.taxFee)),
                    "payableAmount", OrderData.yuan(o.payableAmount()),
                    "buyerRemark", o.buyerRemark,
                    "logisticsCompanyCode", courier.code,
                    "logisticsCompanyName", courier.name,
                    "specificLogisticsCompanyList", couriers,
                    "receiverInfoVo", receiverVo,
                    "orderSkuList", skuList));
            couponApply.add(map("applyType", o.applyType,
                    "couponAmount", o.discountFee.doubleValue(),
                    "couponName", o.coupon == null ? "" : o.coupon.coupon.name,
                    "couponScopeType", 1,
                    "receiveAbleNum", o.receiveAbleNum,
                    "receivedCouponCode", o.coupon == null ? null : o.coupon.code,
                    "scopeId", Long.parseLong(o.shop.id),
                    "unusableNum", o.unusableNum,
                    "usableNum", o.usableNum));
        }
        BigDecimal orderAmount = goods.add(shipping).add(tax);
        return map("orderToken", orderToken,
                "orderTotalCount", String.valueOf(orders.size()),
                "goodsTotalCount", String.valueOf(goodsCount),
                "skuTotalCount", String.valueOf(skuCount),
                "goodsAmount", OrderData.yuan(goods),
                "discountFee", OrderData.yuan(discount),
                "taxFee", OrderData.yuan(tax),
                "shippingFee", OrderData.yuan(shipping),
                "orderAmount", OrderData.yuan(orderAmount),
                "afterTaxGoodsAmount", OrderData.yuan(goods.add(tax)),
                "payableAmount", OrderData.yuan(orderAmount.subtract(discount)),
                "incomeAmount", OrderData.yuan(income),
                "splitOrderBatchTips", String.valueOf(orders.size() > 1),
                "supportSkuDistribute", distribute,
                "couponApplyInfo", map("couponMatchMsg", couponMatchMsg, "sellerCouponApply", couponApply),
                "receiverInfoVo", receiverVo,
                "orderList", orderList);
    }

    /** Fits OrderConfirmSkuListBean. */
    private Map<String, Object> lineJson(ShopBackend backend, SettleOrder o, SettleLine l) {
        BigDecimal afterTax = l.amount.add(l.taxFee);
        return map("id", l.cartLineId,
                "virtualOrderNo", o.virtualOrderNo,
                "itemId", l.goods.itemId,
                "skuId", l.sku.id,
                "quantity", String.valueOf(l.quantity),
                "productName", l.goods.name,
                "imageUrl", backend.imageUrl(l.goods.images.get(0)),
                "sellerId", o.shop.id,
                "orderType", o.tradeType,
                "orderTypeShow", OrderData.tradeTypeShow(o.tradeType),
                "saleProperty", l.goods.specName + ":" + l.sku.specValue,
                "price", OrderData.yuan(l.price),
                "goodsAmount", OrderData.yuan(l.amount),
                "discountFee", OrderData.yuan(l.discountFee),
                "taxFee", OrderData.yuan(l.taxFee),
                "shippingFee", OrderData.yuan(l.shippingFee),
                "afterTaxGoodsAmount", OrderData.yuan(afterTax),
                "afterTaxPrice", OrderData.yuan(afterTax.divide(new BigDecimal(l.quantity), 2, RoundingMode.HALF_UP)),
                "cusRaisePayAmount", OrderData.yuan(l.customerPrice),
                "incomeAmount", OrderData.yuan(l.raiseAmount()),
                "raiseAmount", OrderData.yuan(l.raiseAmount()),
                "supportSkuDistribute", distribute);
    }

    /** Fits OrderConfirmAddressBean; null without a receiver. */
    public Map<String, Object> receiverJson() {
        return receiver == null ? null : addressJson(receiver);
    }

    public static Map<String, Object> addressJson(Receiver r) {
        return map("addressId", r.addressId, "consignee", r.name, "phone", r.mobile,
                "provinceId", r.provinceId, "province", r.province, "cityId", r.cityId, "city", r.city,
                "areaId", r.areaId, "area", r.area, "detailAddress", r.detailAddress,
                "defaultAddress", r.isDefault ? "1" : "0");
    }

    // ---- json helpers ----

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.trim().isEmpty() ? null : s;
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }

    static int intOf(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
