/* Part of the stand-in for the shop's backend: order confirm, orders, payment, logistics and after-sale.
 * Orders live in ShopData.orders (entities in OrderData), after-sales in ShopData.reverseOrders. */
package shop.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.mockwebserver.MockResponse;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

/**
 * An order goes 1001 (to pay) - paid - 2001 (to ship) - shipped ({@link #ship}) - 3001 (to
 * receive) - receipt confirmed - 8001; an unpaid order closes (9001) when the buyer closes it or
 * PAY_TIMEOUT_MS after it was placed. After-sales are applied for by the RN refund page, which
 * has no native endpoint here: tests use {@link #applyAfterSale}, and the seller's side is
 * {@link #approveAfterSale} and {@link #receiveReturn}.
 */
public class OrderApi implements ShopBackend.Api {

    /** The settlement (orderToken) is gone or the goods changed since: the app settles again. */
    public static final String SETTLEMENT_STALE = "301017";
    public static final String NO_ORDER = "BBMALL31003";
    public static final String BAD_STATUS = "BBMALL31004";
    public static final String NO_DECLARATION = "BBMALL31005";
    public static final String PAY_FAILED = "BBMALL41001";
    public static final String NO_REVERSE = "BBMALL51001";

    /** How long an asynchronous settle or submit result is kept for its accessToken (expTime). */
    public static final long ASYNC_EXP_MS = 10000;

    /** Pay channels of the cashier: balance, WeChat app pay, Alipay app pay. */
    private static final String[][] CHANNELS = {
            {"3", "余额支付", "21"},
            {"1", "微信支付", "2"},
            {"2", "支付宝支付", "12"},
    };

    /** After-sale is open (getReverseSwitch); tests may turn it off. */
    public boolean reverseSwitch = true;

    private ShopBackend backend;
    /** Settlements by orderToken, until submitted. */
    private final Map<String, OrderSettlement> settlements = new HashMap<>();
    /** Results of asynchronous settles and submits by accessToken. */
    private final Map<String, AsyncResult> asyncResults = new HashMap<>();

    private static class AsyncResult {
        String userId;
        long expiresAt;
        Object data;
        ShopBackend.Fail fail;
    }

    @Override
    public void register(ShopBackend b) {
        backend = b;
        String p = "mall/bbmall-buyer-application/";
        b.route("GET", p + "buyerAddress/queryBuyerOrderAddressInfo", this::orderAddress);
        b.route("POST", p + "buyerOrder/app/platformOrderSettle", this::settle);
        b.route("POST", p + "buyerOrderAsync/app/platformOrderSettle", this::settleAsync);
        b.route("POST", p + "buyerOrderAsync/queryResultByPlatformOrderSettle", this::asyncResult);
        b.route("POST", p + "buyerOrder/app/submit", this::submit);
        b.route("POST", p + "buyerOrderAsync/app/submit", this::submitAsync);
        b.route("POST", p + "buyerOrderAsync/queryResultBySubmit", this::asyncResult);
        b.route("GET", p + "userDeclareInfo/queryHistoryUserDeclareInfo", this::declareHistory);
        b.route("GET", p + "merchantAccount/orderCheck", this::orderCheck);
        b.route("POST", p + "pay/app/checkStand", this::checkStand);
        b.route("POST", p + "pay/newretail/checkStand", this::checkStand);
        b.route("POST", p + "pay/app/pay", this::pay);
        b.route("POST", p + "pay/newretail/pay", this::pay);
        b.route("POST", p + "pay/app/checkOrderIsPaySuccess", this::isPaid);
        b.route("POST", p + "buyerOrder/app/page", this::page);
        b.route("GET", p + "buyerOrder/app/orderStatusStatistic", this::statistic);
        b.route("POST", p + "buyerOrder/app/closeOrder", this::close);
        b.route("POST", p + "buyerOrder/appConfirmOrder", this::confirmReceipt);
        b.route("GET", p + "buyerOrder/app/getDetailById", this::detail);
        b.route("GET", p + "reverseOrderCmd/getReverseSwitch", this::reverseSwitch);
        b.route("POST", p + "reverseOrderCmd/app/queryReverseOrderPageList", this::reversePage);
        b.route("GET", p + "reverseOrderCmd/app/revoke", this::revoke);
        b.route("POST", p + "reverseOrderCmd/app/backFillLogistics", this::backFillLogistics);
        b.route("GET", p + "courier/list", this::couriers);
        b.route("GET", p + "courier/querySpecificLogisticsCompany", this::specificCouriers);
    }

    // ==== order confirm ====

    /**
     * {addressId?}: that address of the user, else the default one, else the first; null data
     * when the user has none. Fits OrderConfirmAddressBean.
     */
    private MockResponse orderAddress(ShopRequest r) {
        ShopData.User user = r.user();
        String addressId = r.param("addressId");
        ShopData.Address chosen = null;
        for (ShopData.Address a : user.addresses) {
            if (a.id.equals(addressId)) {
                chosen = a;
            }
        }
        if (chosen == null) {
            for (ShopData.Address a : user.addresses) {
                if (a.isDefault) {
                    chosen = a;
                }
            }
        }
        if (chosen == null && !user.addresses.isEmpty()) {
            chosen = user.addresses.get(0);
        }
        return ok(chosen == null ? null : OrderSettlement.addressJson(OrderSettlement.receiver(chosen)));
    }

    /**
     * {from, orderSettleItemSkuList, orderSettlementExtend?, logisticsCompanyReqList?,
     * receiverInfoReqVo, couponApplyInfo?}. Fits OrderConfirmMangerBean; its orderToken is what
     * the submit brings back.
     */
    private MockResponse settle(ShopRequest r) {
        return ok(settlement(r, r.user()));
    }

    private Map<String, Object> settlement(ShopRequest r, ShopData.User user) {
        JsonObject body = r.json();
        Map<String, String> couriers = new HashMap<>();
        for (JsonElement e : CartApi.array(body, "logisticsCompanyReqList")) {
            JsonObject o = e.getAsJsonObject();
            couriers.put(OrderSettlement.text(o, "virtualOrderNo"), OrderSettlement.text(o, "logisticsCompanyCode"));
        }
        JsonElement vo = body.get("receiverInfoReqVo");
        OrderSettlement s = OrderSettlement.settle(r.backend.data(), user, r.param("from"),
                OrderSettlement.lines(CartApi.array(body, "orderSettleItemSkuList")),
                OrderSettlement.receiver(user, vo != null && vo.isJsonObject() ? vo.getAsJsonObject() : null),
                couriers, couponApply(body));
        s.orderToken = "OT" + r.backend.data().newId();
        settlements.put(s.orderToken, s);
        return s.toJson(r.backend);
    }

    /** couponApplyInfo.sellerCouponApply by scopeId (the shop's id). */
    private static Map<String, JsonObject> couponApply(JsonObject body) {
        Map<String, JsonObject> byShop = new HashMap<>();
        JsonElement info = body.get("couponApplyInfo");
        if (info != null && info.isJsonObject()) {
            for (JsonElement e : CartApi.array(info.getAsJsonObject(), "sellerCouponApply")) {
                JsonObject o = e.getAsJsonObject();
                String scope = OrderSettlement.text(o, "scopeId");
                if (scope != null) {
                    byShop.put(String.valueOf(new BigDecimal(scope).longValue()), o);
                }
            }
        }
        return byShop;
    }

    /** The same settlement, queued: fits BuyerOrderAsync; the result is fetched with its accessToken. */
    private MockResponse settleAsync(ShopRequest r) {
        ShopData.User user = r.user();
        AsyncResult result = new AsyncResult();
        try {
            result.data = settlement(r, user);
        } catch (ShopBackend.Fail f) {
            result.fail = f;
        }
        return ok(queue(user, result));
    }

    private Map<String, Object> queue(ShopData.User user, AsyncResult result) {
        String accessToken = "AT" + backend.data().newId();
        result.userId = user.id;
        result.expiresAt = System.currentTimeMillis() + ASYNC_EXP_MS;
        asyncResults.put(accessToken, result);
        return map("accessToken", accessToken, "expTime", ASYNC_EXP_MS);
    }

    /**
     * {accessToken}: the result of the queued settle or submit (once), or its failure. Fits
     * OrderConfirmMangerBean or SubmitOrderSuccessBean as the task was.
     */
    private MockResponse asyncResult(ShopRequest r) {
        ShopData.User user = r.user();
        AsyncResult result = asyncResults.get(r.required("accessToken"));
        if (result == null || !result.userId.equals(user.id) || result.expiresAt < System.currentTimeMillis()) {
            throw new ShopBackend.Fail(SETTLEMENT_STALE, "请求已失效，请重新提交");
        }
        asyncResults.remove(r.param("accessToken"));
        if (result.fail != null) {
            throw result.fail;
        }
        return ok(result.data);
    }

    /**
     * {from, orderList[{buyerRemark, orderSettleItemSkuList, receiverInfoReqVo, logisticsCompanyCode,
     * virtualOrderNo}], orderToken, couponApplyInfo, platformSource, orderExtendMap?,
     * userDeclareInfo?, orderAmount?}: places one order per settled order, takes the stock, the
     * coupons and the cart lines. Fits SubmitOrderSuccessBean.
     */
    private MockResponse submit(ShopRequest r) {
        return ok(place(r, r.user()));
    }

    private MockResponse submitAsync(ShopRequest r) {
        ShopData.User user = r.user();
        AsyncResult result = new AsyncResult();
        try {
            result.data = place(r, user);
        } catch (ShopBackend.Fail f) {
            result.fail = f;
        }
        return ok(queue(user, result));
    }

    private Map<String, Object> place(ShopRequest r, ShopData.User user) {
        ShopData data = r.backend.data();
        JsonObject body = r.json();
        String token = r.param("orderToken");
        OrderSettlement settled = token == null ? null : settlements.get(token);
        if (settled == null || !settled.userId.equals(user.id)) {
            throw new ShopBackend.Fail(SETTLEMENT_STALE, "订单信息已失效，请重新确认订单");
        }
        List<OrderSettlement.LineRequest> lines = new ArrayList<>();
        Map<String, String> couriers = new HashMap<>();
        Map<String, String> remarks = new HashMap<>();
        OrderSettlement.Receiver receiver = null;
        for (JsonElement e : CartApi.array(body, "orderList")) {
            JsonObject o = e.getAsJsonObject();
            lines.addAll(OrderSettlement.lines(CartApi.array(o, "orderSettleItemSkuList")));
            String virtualOrderNo = OrderSettlement.text(o, "virtualOrderNo");
            couriers.put(virtualOrderNo, OrderSettlement.text(o, "logisticsCompanyCode"));
            remarks.put(virtualOrderNo, OrderSettlement.text(o, "buyerRemark"));
            JsonElement vo = o.get("receiverInfoReqVo");
            if (receiver == null && vo != null && vo.isJsonObject()) {
                receiver = OrderSettlement.receiver(user, vo.getAsJsonObject());
            }
        }
        if (receiver == null) {
            throw new ShopBackend.Fail(OrderSettlement.NO_ADDRESS, "请选择收货地址");
        }
        OrderSettlement s = OrderSettlement.settle(data, user, r.param("from"), lines, receiver, couriers,
                couponApply(body));
        if (s.payableAmount().compareTo(settled.payableAmount()) != 0) {
            throw new ShopBackend.Fail(SETTLEMENT_STALE, "商品信息有变化，请重新确认订单");
        }
        String payerName = null;
        String payerIdCard = null;
        JsonElement declare = body.get("userDeclareInfo");
        if (declare != null && declare.isJsonObject()) {
            payerName = OrderSettlement.text(declare.getAsJsonObject(), "payerName");
            payerIdCard = OrderSettlement.text(declare.getAsJsonObject(), "payerIdCard");
        }
        if (s.crossBorder() && (payerName == null || payerIdCard == null)) {
            throw new ShopBackend.Fail(NO_DECLARATION, "跨境商品需填写订购人信息");
        }
        settlements.remove(token);

        long now = System.currentTimeMillis();
        String batchPlaceId = "B" + data.newId();
        List<Object> placed = new ArrayList<>();
        for (OrderSettlement.SettleOrder so : s.orders) {
            OrderData.Order order = new OrderData.Order();
            order.id = data.newId();
            order.orderNo = "SO" + order.id;
            order.orderPaymentNo = "PN" + order.id;
            order.batchPlaceId = batchPlaceId;
            order.buyerId = user.id;
            order.sellerId = so.shop.id;
            order.shopName = so.shop.name;
            order.orderType = so.tradeType;
            order.fromSource = s.from;
            order.goodsAmount = so.goodsAmount;
            order.shippingFee = so.shippingFee;
            order.taxFee = so.taxFee;
            order.discountFee = so.discountFee;
            order.payableAmount = so.payableAmount();
            order.receiverName = receiver.name;
            order.receiverMobile = receiver.mobile;
            order.province = receiver.province;
            order.city = receiver.city;
            order.area = receiver.area;
            order.detailAddress = receiver.detailAddress;
            order.buyerRemark = remarks.get(so.virtualOrderNo);
            OrderData.Courier courier = OrderData.courier(so.courierCode);
            order.logisticsCompanyCode = courier.code;
            order.logisticsCompanyName = courier.name;
            if (!"0".equals(so.tradeType)) {
                order.payerName = payerName;
                order.payerIdCard = payerIdCard;
                if (s.distribute) {
                    order.cusRaisePayAmount = BigDecimal.ZERO;
                    for (OrderSettlement.SettleLine sl : so.lines) {
                        order.cusRaisePayAmount = order.cusRaisePayAmount.add(sl.customerPrice);
                    }
                }
            }
            order.createTime = now;
            order.preCloseTime = now + OrderData.PAY_TIMEOUT_MS;
            for (OrderSettlement.SettleLine sl : so.lines) {
                OrderData.OrderLine line = new OrderData.OrderLine();
                line.id = data.newId();
                line.skuId = sl.sku.id;
                line.goodsId = sl.goods.id;
                line.cspuId = sl.sku.cspuId;
                line.skuCode = sl.sku.skuCode;
                line.skuName = sl.goods.name;
                line.specName = sl.goods.specName;
                line.specValue = sl.sku.specValue;
                line.image = sl.goods.images.get(0);
                line.price = sl.price;
                line.quantity = sl.quantity;
                line.taxFee = sl.taxFee;
                line.discountFee = sl.discountFee;
                line.cartLineId = sl.cartLineId;
                order.lines.add(line);
                sl.sku.stock -= sl.quantity;
                removeFromCart(user, sl);
            }
            if (so.coupon != null) {
                so.coupon.used = true;
                so.coupon.usedOrderNo = order.orderNo;
                order.couponCode = so.coupon.code;
            }
            data.orders.add(order);
            placed.add(map("orderId", order.id, "orderNo", order.orderNo, "paymentNo", order.orderPaymentNo));
        }
        return map("batchPlaceId", batchPlaceId, "orderList", placed);
    }

    /** An ordered cart line (the line's id came with it) leaves the cart. */
    private static void removeFromCart(ShopData.User user, OrderSettlement.SettleLine line) {
        for (ShopData.CartLine c : user.cart) {
            if (line.cartLineId != null && line.cartLineId.equals(c.id)) {
                user.cart.remove(c);
                return;
            }
        }
    }

    /**
     * {receiverName}: the payer's name and ID card number declared last for orders to this
     * receiver, null data when none. Fits UserTaxOrderBean.
     */
    private MockResponse declareHistory(ShopRequest r) {
        ShopData.User user = r.user();
        String receiverName = r.param("receiverName");
        List<OrderData.Order> orders = r.backend.data().orders;
        for (int i = orders.size() - 1; i >= 0; i--) {
            OrderData.Order o = orders.get(i);
            if (o.buyerId.equals(user.id) && o.payerIdCard != null
                    && (receiverName == null || receiverName.equals(o.receiverName))) {
                return ok(map("payerName", o.payerName, "payerIdCard", o.payerIdCard));
            }
        }
        return ok(null);
    }

    /**
     * Whether the buyer must first open an earnings account before confirming receipt (true: not
     * opened). That matters only for purchase-agency orders (a reseller's cross-border orders).
     */
    private MockResponse orderCheck(ShopRequest r) {
        r.user();
        return ok(false);
    }

    // ==== payment ====

    /**
     * The unpaid orders a cashier request is about: the order with orderNo (new-retail
     * cashier), the order with orderPaymentNo (type "1", one order), or all orders of
     * batchPlaceId (type "0", after a submit, or type "1" without a payment number).
     */
    private List<OrderData.Order> toPay(ShopRequest r, ShopData.User user) {
        ShopData data = r.backend.data();
        expire(data);
        String orderNo = r.param("orderNo");
        String batchPlaceId = r.param("batchPlaceId");
        String paymentNo = r.param("orderPaymentNo");
        boolean single = "1".equals(r.param("type"));
        List<OrderData.Order> found = new ArrayList<>();
        for (OrderData.Order o : data.orders) {
            if (!o.buyerId.equals(user.id)) {
                continue;
            }
            boolean match;
            if (orderNo != null && batchPlaceId == null) {
                match = orderNo.equals(o.orderNo);
            } else if (paymentNo != null && (single || batchPlaceId == null)) {
                match = paymentNo.equals(o.orderPaymentNo);
            } else {
                match = o.batchPlaceId.equals(batchPlaceId);
            }
            if (match) {
                found.add(o);
            }
        }
        if (found.isEmpty()) {
            throw new ShopBackend.Fail(NO_ORDER, "订单不存在");
        }
        List<OrderData.Order> unpaid = new ArrayList<>();
        for (OrderData.Order o : found) {
            if (OrderData.TO_PAY.equals(o.status)) {
                unpaid.add(o);
            }
        }
        if (unpaid.isEmpty()) {
            throw new ShopBackend.Fail(BAD_STATUS,
                    OrderData.CLOSED.equals(found.get(0).status) ? "订单已关闭" : "订单已支付，请勿重复支付");
        }
        return unpaid;
    }

    public static BigDecimal total(List<OrderData.Order> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderData.Order o : orders) {
            sum = sum.add(o.payableAmount);
        }
        return sum;
    }

    /**
     * {batchPlaceId, type, isReverse, orderPaymentNo} or, new-retail, {sellerId, orderNo, type}.
     * Fits PayOrderManagerBean: amounts in fen, times in ms.
     */
    private MockResponse checkStand(ShopRequest r) {
        ShopData.User user = r.user();
        List<OrderData.Order> orders = toPay(r, user);
        long preClose = Long.MAX_VALUE;
        List<Object> queryOrders = new ArrayList<>();
        for (OrderData.Order o : orders) {
            preClose = Math.min(preClose, o.preCloseTime);
            queryOrders.add(map("orderId", o.id, "orderNo", o.orderNo, "payAmt", OrderData.fen(o.payableAmount)));
        }
        List<Object> channels = new ArrayList<>();
        for (String[] c : CHANNELS) {
            List<Object> ways = new ArrayList<>();
            ways.add(map("payWay", c[2], "payWayDesc", c[1]));
            channels.add(map("payChannel", c[0], "payChannelDesc", c[1], "payWay", c[2],
                    "balance", "21".equals(c[2]) ? OrderData.fen(user.walletBalance) : null,
                    "payWayList", ways));
        }
        return ok(map("currentTime", String.valueOf(System.currentTimeMillis()),
                "hasPayPassword", String.valueOf(user.payWithoutPassword),
                "orderStatus", OrderData.TO_PAY,
                "payAmt", OrderData.fen(total(orders)),
                "payChannel", null,
                "payWay", null,
                "orderPaymentNo", orders.get(0).orderPaymentNo,
                "preCloseTime", String.valueOf(preClose),
                "payChannelList", channels,
                "queryOrderList", queryOrders));
    }

    /**
     * {batchPlaceId, type, from, payAmt (fen), payChannel, payPassword?, payWay, orderPaymentNo}
     * or, new-retail, {orderNo, type, from, payAmt, payChannel, payWay}. Balance (21) pays at
     * once, with the pay password unless the user pays without one. WeChat and Alipay answer the
     * parameters their SDKs are given; the orders stay unpaid until the channel reports payment,
     * which no channel here does. Fits CreatePayInfoBean.
     */
    private MockResponse pay(ShopRequest r) {
        ShopData data = r.backend.data();
        ShopData.User user = r.user();
        List<OrderData.Order> orders = toPay(r, user);
        BigDecimal amount = total(orders);
        if (!OrderData.fen(amount).equals(r.required("payAmt"))) {
            throw new ShopBackend.Fail(PAY_FAILED, "支付金额与订单金额不符，请刷新后重试");
        }
        String payWay = r.required("payWay");
        OrderData.Order first = orders.get(0);
        Map<String, Object> info = map("payInfo", null, "callUrl", null, "callMediaType", null, "callParams", null,
                "orderNo", first.orderNo, "orderId", first.id,
                "expireTime", String.valueOf(first.preCloseTime), "payerName", user.userRealName,
                "batchPlaceId", first.batchPlaceId, "orderPaymentNo", first.orderPaymentNo);
        int way = OrderSettlement.intOf(payWay, -1);
        if (way == 21) {
            if (!user.payWithoutPassword) {
                if (user.payPassword == null) {
                    throw new ShopBackend.Fail(MeWallet.NO_PAY_PASSWORD, "请先设置支付密码");
                }
                String password = r.param("payPassword");
                if (password == null || !user.payPassword.equals(PayPasswords.decrypt(password))) {
                    throw new ShopBackend.Fail(MeWallet.WRONG_PAY_PASSWORD, "支付密码错误");
                }
            }
            if (user.walletBalance.compareTo(amount) < 0) {
                throw new ShopBackend.Fail(MeWallet.BALANCE_NOT_ENOUGH, "余额不足");
            }
            ShopData.WalletRecord record = data.walletChange(user, 2, "订单支付", amount);
            long now = System.currentTimeMillis();
            for (OrderData.Order o : orders) {
                o.status = OrderData.TO_SHIP;
                o.payTime = now;
                o.payWay = "21";
                o.payRecordId = record.tradeNo;
            }
            return ok(info, "支付成功");
        }
        String outTradeNo = first.batchPlaceId + "-" + first.orderPaymentNo;
        if (way >= 1 && way <= 5) {
            info.put("payInfo", ShopBackend.GSON.toJson(wxPayParams(data, outTradeNo)));
        } else if (way >= 10 && way <= 15) {
            info.put("payInfo", aliPayOrder(outTradeNo, amount, first));
        } else {
            throw new ShopBackend.Fail(PAY_FAILED, "不支持的支付方式");
        }
        return ok(info);
    }

    /** WeChat app-pay parameters (PayBean), signed as WeChat pay signs them (MD5, key appended). */
    private static Map<String, Object> wxPayParams(ShopData data, String outTradeNo) {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", data.wxAppId);
        // The partner id is a fixed number in this stub. WeChat Pay expects the merchant's own id
        // here.
        p.put("partnerid", "1600000001");
        // The prepayid is made here from an MD5 of the trade number and the clock. WeChat Pay
        // issues real prepay ids from its unified-order call, so WeChat has never seen this one.
        p.put("prepayid", "wx" + digest("MD5", outTradeNo + System.nanoTime()).substring(0, 30));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", digest("MD5", String.valueOf(data.random.nextLong())).substring(0, 32));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The text appended after "key=" is fixed in this stub. WeChat Pay signs with the
        // merchant's own API key, so a sign made this way matches no real merchant key.
        text.append("key=").append("stand-in-merchant-key");
        Map<String, Object> params = new LinkedHashMap<>(p);
        params.put("sign", digest("MD5", text.toString()).toUpperCase());
        return params;
    }

    /** Alipay app-pay order string (alipay.trade.app.pay) for the SDK's PayTask. */
    private static String aliPayOrder(String outTradeNo, BigDecimal amount, OrderData.Order order) {
        String bizContent = ShopBackend.GSON.toJson(map("out_trade_no", outTradeNo,
                "total_amount", OrderData.yuan(amount), "subject", order.shopName + "订单",
                "product_code", "QUICK_MSECURITY_PAY"));
        // The app id is fixed, and biz_content goes in as raw JSON. In Alipay's app-pay order
        // string the parameter values are URL-encoded.
        String content = "app_id=2021000000000000&biz_content=" + bizContent
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())
                + "&version=1.0";
        // The order string says sign_type RSA2, which Alipay computes as SHA256withRSA with the
        // merchant's private key. This stub only Base64-encodes the hex SHA-256 text of the
        // content, so no Alipay key would verify it.
        String sign = Base64.getEncoder().encodeToString(
                digest("SHA-256", content).getBytes(StandardCharsets.UTF_8));
        return content + "&sign=" + sign;
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {orderPaymentNo}: true once that order is paid. */
    private MockResponse isPaid(ShopRequest r) {
        ShopData.User user = r.user();
        OrderData.Order o = byPaymentNo(r.backend.data(), user, r.required("orderPaymentNo"));
        return ok(o.payTime > 0);
    }

    private static OrderData.Order byPaymentNo(ShopData data, ShopData.User user, String paymentNo) {
        for (OrderData.Order o : data.orders) {
            if (o.buyerId.equals(user.id) && o.orderPaymentNo.equals(paymentNo)) {
                return o;
            }
        }
        throw new ShopBackend.Fail(NO_ORDER, "订单不存在");
    }

    // ==== orders ====

    /** Closes the unpaid orders whose pay time is over. */
    private static void expire(ShopData data) {
        long now = System.currentTimeMillis();
        for (OrderData.Order o : data.orders) {
            if (OrderData.TO_PAY.equals(o.status) && o.preCloseTime <= now) {
                closeOrder(data, o, now);
            }
        }
    }

    /** Closes an unpaid order: the stock and the coupon come back. */
    private static void closeOrder(ShopData data, OrderData.Order o, long now) {
        o.status = OrderData.CLOSED;
        o.closeTime = now;
        for (OrderData.OrderLine line : o.lines) {
            ShopData.Sku sku = data.sku(line.skuId);
            if (sku != null) {
                sku.stock += line.quantity;
            }
        }
        if (o.couponCode != null) {
            ShopData.User user = data.users.get(o.buyerId);
            for (CatalogueData.UserCoupon uc : data.catalogue.userCoupons(user)) {
                if (uc.code.equals(o.couponCode)) {
                    uc.used = false;
                    uc.usedOrderNo = null;
                }
            }
        }
    }

    private static OrderData.Order order(ShopData data, ShopData.User user, String orderId) {
        expire(data);
        for (OrderData.Order o : data.orders) {
            if (o.id.equals(orderId) && o.buyerId.equals(user.id)) {
                return o;
            }
        }
        throw new ShopBackend.Fail(NO_ORDER, "订单不存在");
    }

    /**
     * {current, size, openPage, orderStatus ("" all), keyword?}: the user's orders, newest first;
     * the keyword matches the order number, the shop or a goods name. Fits OrderListManagerBean.
     */
    private MockResponse page(ShopRequest r) {
        ShopData data = r.backend.data();
        ShopData.User user = r.user();
        expire(data);
        String status = r.param("orderStatus");
        String keyword = r.param("keyword");
        List<OrderData.Order> matching = new ArrayList<>();
        for (int i = data.orders.size() - 1; i >= 0; i--) {
            OrderData.Order o = data.orders.get(i);
            if (!o.buyerId.equals(user.id) || (status != null && !status.isEmpty() && !status.equals(o.status))) {
                continue;
            }
            if (keyword != null && !keyword.trim().isEmpty() && !matches(o, keyword.trim())) {
                continue;
            }
            matching.add(o);
        }
        int current = Math.max(1, OrderSettlement.intOf(r.param("current"), 1));
        int size = Math.max(1, OrderSettlement.intOf(r.param("size"), 16));
        List<Object> records = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(matching.size(), current * size); i++) {
            records.add(orderJson(r, matching.get(i), false));
        }
        return ok(map("records", records, "total", matching.size(), "current", current, "size", size,
                "hasNext", current * size < matching.size()));
    }

    private static boolean matches(OrderData.Order o, String keyword) {
        if (o.orderNo.contains(keyword) || o.shopName.contains(keyword)) {
            return true;
        }
        for (OrderData.OrderLine line : o.lines) {
            if (line.skuName.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** Fits OrderStatusNumBean: the user's orders to pay, to ship and to receive. */
    private MockResponse statistic(ShopRequest r) {
        ShopData data = r.backend.data();
        ShopData.User user = r.user();
        expire(data);
        int toPay = 0;
        int toShip = 0;
        int toReceive = 0;
        for (OrderData.Order o : data.orders) {
            if (!o.buyerId.equals(user.id)) {
                continue;
            }
            if (OrderData.TO_PAY.equals(o.status)) {
                toPay++;
            } else if (OrderData.TO_SHIP.equals(o.status)) {
                toShip++;
            } else if (OrderData.TO_RECEIVE.equals(o.status)) {
                toReceive++;
            }
        }
        return ok(map("buyerId", user.id, "waitPayCount", String.valueOf(toPay),
                "waitPostCount", String.valueOf(toShip), "waitReceivedCount", String.valueOf(toReceive)));
    }

    /** {buyerId, orderId}: closes an unpaid order. */
    private MockResponse close(ShopRequest r) {
        ShopData data = r.backend.data();
        OrderData.Order o = order(data, r.user(), r.required("orderId"));
        if (!OrderData.TO_PAY.equals(o.status)) {
            throw new ShopBackend.Fail(BAD_STATUS, "当前订单状态不可关闭");
        }
        closeOrder(data, o, System.currentTimeMillis());
        return ok(null, "订单已关闭");
    }

    /**
     * {buyerId, orderId, password?}: confirms receipt of a shipped order, with the pay password
     * unless the user pays without one.
     */
    private MockResponse confirmReceipt(ShopRequest r) {
        ShopData.User user = r.user();
        OrderData.Order o = order(r.backend.data(), user, r.required("orderId"));
        if (!OrderData.TO_RECEIVE.equals(o.status)) {
            throw new ShopBackend.Fail(BAD_STATUS, "当前订单状态不可确认收货");
        }
        if (!OrderData.ALL_SHIPPED.equals(o.fulfillmentStatus)) {
            throw new ShopBackend.Fail(BAD_STATUS, "订单尚未全部发货");
        }
        if (user.payPassword == null) {
            throw new ShopBackend.Fail(MeWallet.NO_PAY_PASSWORD, "请先设置支付密码");
        }
        if (!user.payWithoutPassword) {
            String password = r.param("password");
            if (password == null || !user.payPassword.equals(PayPasswords.decrypt(password))) {
                throw new ShopBackend.Fail(MeWallet.WRONG_PAY_PASSWORD, "支付密码错误");
            }
        }
        long now = System.currentTimeMillis();
        o.status = OrderData.RECEIVED;
        o.receiveTime = now;
        for (OrderData.Shipment s : o.shipments) {
            if (!OrderData.SHIPMENT_SIGNED.equals(s.status)) {
                s.status = OrderData.SHIPMENT_SIGNED;
                s.signTime = now;
                s.tracks.add(0, new OrderData.Track(now, "您的快件已签收，感谢使用" + s.courierName));
            }
        }
        return ok(null, "收货成功");
    }

    /**
     * {tabType, orderId}: tabType "4" the order's packages (fits LogisticsManagerBean), any
     * other the order details (fits OrderDetailsInfoBean).
     */
    private MockResponse detail(ShopRequest r) {
        OrderData.Order o = order(r.backend.data(), r.user(), r.required("orderId"));
        if ("4".equals(r.param("tabType"))) {
            List<Object> packages = new ArrayList<>();
            for (OrderData.Shipment s : o.shipments) {
                packages.add(shipmentJson(r, o, s));
            }
            List<Object> fulfillments = new ArrayList<>();
            if (!packages.isEmpty()) {
                fulfillments.add(map("fulfillmentOrderId", o.id, "shippingOrders", packages));
            }
            return ok(map("fulfillmentOrders", fulfillments));
        }
        return ok(orderJson(r, o, true));
    }

    /** Fits OrderListRecordsBean, or with details OrderDetailsInfoBean. */
    private Map<String, Object> orderJson(ShopRequest r, OrderData.Order o, boolean details) {
        List<Object> lines = new ArrayList<>();
        for (OrderData.OrderLine line : o.lines) {
            lines.add(lineJson(r, o, line));
        }
        boolean paid = o.payTime > 0;
        Map<String, Object> json = map("orderId", o.id,
                "orderNo", o.orderNo,
                "batchPlaceId", o.batchPlaceId,
                "orderPaymentNo", o.orderPaymentNo,
                "buyerId", o.buyerId,
                "sellerId", o.sellerId,
                "shopName", o.shopName,
                "bizScene", o.bizScene,
                "orderType", o.orderType,
                "cbOrderType", o.orderType,
                "cbOrderTypeShow", OrderData.tradeTypeShow(o.orderType),
                "orderStatus", o.status,
                "fulfillmentStatus", o.fulfillmentStatus,
                "refundStatus", o.refundStatus,
                "purchaseAgencyOrder", o.cusRaisePayAmount == null ? 0 : 1,
                "distributionTag", "0",
                "postFee", OrderData.yuan(o.shippingFee),
                "payableAmount", OrderData.yuan(o.payableAmount),
                "realPayFee", paid ? OrderData.yuan(o.payableAmount) : "0.00",
                "goodsDesc", "共" + o.totalQuantity() + "件商品",
                "receiverName", o.receiverName,
                "receiverMobile", o.receiverMobile,
                "orderLines", lines);
        if (details) {
            List<Object> payments = new ArrayList<>();
            if (paid) {
                payments.add(map("payWay", o.payWay, "payRecordId", o.payRecordId));
            }
            json.put("currentTime", String.valueOf(System.currentTimeMillis()));
            json.put("preCloseTime", String.valueOf(o.preCloseTime));
            json.put("createTime", String.valueOf(o.createTime));
            json.put("payTime", paid ? String.valueOf(o.payTime) : null);
            json.put("itemAmount", OrderData.yuan(o.goodsAmount));
            json.put("discountFee", OrderData.yuan(o.discountFee));
            json.put("taxAmount", "0".equals(o.orderType) ? null : OrderData.yuan(o.taxFee));
            BigDecimal customerPays = o.cusRaisePayAmount == null ? o.goodsAmount.add(o.taxFee) : o.cusRaisePayAmount;
            json.put("incomeAmount", OrderData.yuan(customerPays.subtract(o.goodsAmount.add(o.taxFee))));
            json.put("cusRaisePayAmount", OrderData.yuan(customerPays));
            json.put("firstRaiseAmount", null);
            json.put("secondRaiseAmount", null);
            json.put("logisticsCompanyName", o.logisticsCompanyName);
            json.put("buyerRemark", o.buyerRemark);
            json.put("receiver", map("receiverName", o.receiverName, "mobile", o.receiverMobile,
                    "province", o.province, "city", o.city, "area", o.area, "address", o.detailAddress));
            json.put("payments", payments);
        }
        return json;
    }

    /** Fits OrderListOrderLinesBean. */
    private Map<String, Object> lineJson(ShopRequest r, OrderData.Order o, OrderData.OrderLine line) {
        OrderData.ReverseOrder latest = null;
        boolean running = false;
        for (OrderData.ReverseOrder ro : r.backend.data().reverseOrders) {
            if (ro.orderLineId.equals(line.id)) {
                latest = ro;
                running |= isRunning(ro);
            }
        }
        Map<String, Object> attribute = new LinkedHashMap<>();
        attribute.put(line.specName, line.specValue);
        return map("orderLineId", line.id,
                "skuId", line.skuId,
                "skuCode", line.skuCode,
                "skuName", line.skuName,
                "spuId", line.goodsId,
                "cspuId", line.cspuId,
                "skuImage", r.backend.imageUrl(line.image),
                "sellerTab", null,
                "price", OrderData.yuan(line.price),
                "totalQuantity", String.valueOf(line.quantity),
                "validTime", null,
                "attribute", attribute,
                "skuGoodsType", "1",
                "skuGoodsTypeDesc", null,
                "cbOrderTypeShow", OrderData.tradeTypeShow(o.orderType),
                "orderLineRefundStatus", latest == null ? null : latest.status,
                "canReverseType", !running && line.refundedQuantity < line.quantity ? 1 : 0);
    }

    /** Fits ShippingOrdersBean. */
    private Map<String, Object> shipmentJson(ShopRequest r, OrderData.Order o, OrderData.Shipment s) {
        List<Object> tracks = new ArrayList<>();
        for (OrderData.Track t : s.tracks) {
            tracks.add(map("trackTime", String.valueOf(t.time), "context", t.context));
        }
        List<Object> lines = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < s.lines.size(); i++) {
            lines.add(map("skuImage", r.backend.imageUrl(s.lines.get(i).image)));
            count += s.quantities.get(i);
        }
        return map("shippingOrderId", s.id,
                "fulfillmentOrderId", o.id,
                "sellerId", o.sellerId,
                "buyerId", o.buyerId,
                "status", s.status,
                "logisticsNo", s.trackingNo,
                "trackingNo", s.trackingNo,
                "logisticsTrackService", null,
                "expressCompanyCode", s.courierCode,
                "expressCompanyName", s.courierName,
                "lastTrackTime", s.tracks.isEmpty() ? null : String.valueOf(s.tracks.get(0).time),
                "shippingTime", String.valueOf(s.shippingTime),
                "signTime", s.signTime > 0 ? String.valueOf(s.signTime) : null,
                "warehouseName", o.shopName,
                "goodsDesc", "共" + count + "件商品",
                "declareShippingType", null,
                "bizFeatures", null,
                "logisticsTracks", tracks,
                "shippingOrderLineList", lines);
    }

    // ==== after-sale ====

    private MockResponse reverseSwitch(ShopRequest r) {
        return ok(reverseSwitch);
    }

    private static boolean isRunning(OrderData.ReverseOrder ro) {
        return !OrderData.REVERSE_REFUNDED.equals(ro.status) && !OrderData.REVERSE_CLOSED.equals(ro.status);
    }

    /**
     * {current, size, openPage, orderNo?}: the user's after-sales, newest first, those of one
     * order when orderNo is given. Fits AfterSaleManagerBean.
     */
    private MockResponse reversePage(ShopRequest r) {
        ShopData data = r.backend.data();
        ShopData.User user = r.user();
        String orderNo = r.param("orderNo");
        List<OrderData.ReverseOrder> matching = new ArrayList<>();
        for (int i = data.reverseOrders.size() - 1; i >= 0; i--) {
            OrderData.ReverseOrder ro = data.reverseOrders.get(i);
            if (ro.buyerId.equals(user.id)
                    && (orderNo == null || orderNo.equals(orderOf(data, ro).orderNo))) {
                matching.add(ro);
            }
        }
        int current = Math.max(1, OrderSettlement.intOf(r.param("current"), 1));
        int size = Math.max(1, OrderSettlement.intOf(r.param("size"), 16));
        List<Object> records = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(matching.size(), current * size); i++) {
            records.add(reverseJson(r, matching.get(i)));
        }
        return ok(map("records", records, "total", matching.size(), "current", current, "size", size));
    }

    private static OrderData.Order orderOf(ShopData data, OrderData.ReverseOrder ro) {
        for (OrderData.Order o : data.orders) {
            if (o.id.equals(ro.orderId)) {
                return o;
            }
        }
        throw new IllegalStateException("no order " + ro.orderId);
    }

    /** Fits AfterSaleRecordsBean. */
    private Map<String, Object> reverseJson(ShopRequest r, OrderData.ReverseOrder ro) {
        OrderData.Order o = orderOf(r.backend.data(), ro);
        OrderData.OrderLine line = o.line(ro.orderLineId);
        boolean returnGoods = OrderData.RETURN_GOODS.equals(ro.reverseType);
        return map("reverseOrderId", ro.id,
                "reverseOrderNo", ro.reverseOrderNo,
                "orderId", o.id,
                "orderNo", o.orderNo,
                "createTime", String.valueOf(ro.createTime),
                "shopName", o.shopName,
                "sellerName", o.shopName,
                "skuTitle", line.skuName,
                "attribute", line.specValue,
                "skuImage", r.backend.imageUrl(line.image),
                "skuPrice", money(line.price),
                "reverseStatus", ro.status,
                "reverseStatusDesc", reverseStatusDesc(ro),
                "reverseType", ro.reverseType,
                "reverseTypeDesc", returnGoods ? "退货退款" : "仅退款",
                "goodsType", "0",
                "goodsTypeDesc", "普通商品",
                "reverseReasonType", ro.reasonType,
                "reverseReasonTypeDesc", ro.reasonDesc,
                "refundAmount", money(ro.refundAmount),
                "logisticsName", ro.logisticsName,
                "logisticsCode", ro.logisticsCode,
                "logisticsNo", ro.logisticsNo,
                "totalQuantity", String.valueOf(ro.quantity),
                "distributionTag", "0",
                "tradeTypeDesc", OrderData.tradeTypeShow(o.orderType));
    }

    private static String reverseStatusDesc(OrderData.ReverseOrder ro) {
        switch (ro.status) {
            case OrderData.REVERSE_APPLIED:
                return "待商家审核";
            case OrderData.REVERSE_TO_SEND_BACK:
                return "商家已同意，请寄回商品";
            case OrderData.REVERSE_SENT_BACK:
                return "商品已寄回，待商家收货";
            case OrderData.REVERSE_REFUNDED:
                return "退款成功";
            default:
                return "售后已关闭";
        }
    }

    /** Fits AfterSaleRefundAmountBean. */
    private static Map<String, Object> money(BigDecimal yuan) {
        return map("currencyCode", "CNY", "cent", OrderData.fen(yuan), "origin", OrderData.yuan(yuan));
    }

    private static OrderData.ReverseOrder reverse(ShopData data, ShopData.User user, String id) {
        for (OrderData.ReverseOrder ro : data.reverseOrders) {
            if (ro.id.equals(id) && (user == null || ro.buyerId.equals(user.id))) {
                return ro;
            }
        }
        throw new ShopBackend.Fail(NO_REVERSE, "售后单不存在");
    }

    /** {reverseOrderId}: the buyer withdraws an after-sale the seller has not finished. */
    private MockResponse revoke(ShopRequest r) {
        ShopData data = r.backend.data();
        OrderData.ReverseOrder ro = reverse(data, r.user(), r.required("reverseOrderId"));
        if (!OrderData.REVERSE_APPLIED.equals(ro.status) && !OrderData.REVERSE_TO_SEND_BACK.equals(ro.status)) {
            throw new ShopBackend.Fail(BAD_STATUS, "当前售后状态不可撤销");
        }
        ro.status = OrderData.REVERSE_CLOSED;
        updateRefundStatus(data, orderOf(data, ro));
        return ok(null, "撤销成功");
    }

    /** {logisticsCode, logisticsNo, reverseOrderId}: the buyer's return shipment. */
    private MockResponse backFillLogistics(ShopRequest r) {
        ShopData data = r.backend.data();
        OrderData.ReverseOrder ro = reverse(data, r.user(), r.required("reverseOrderId"));
        OrderData.Courier courier = OrderData.courier(r.required("logisticsCode"));
        if (courier == null) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, "请选择物流公司");
        }
        if (!OrderData.REVERSE_TO_SEND_BACK.equals(ro.status)) {
            throw new ShopBackend.Fail(BAD_STATUS, "当前售后状态不可填写物流");
        }
        ro.logisticsCode = courier.code;
        ro.logisticsName = courier.name;
        ro.logisticsNo = r.required("logisticsNo").trim();
        ro.status = OrderData.REVERSE_SENT_BACK;
        return ok(null, "填写成功");
    }

    /** Fits a list of ShoppingCompanyListBean. */
    private MockResponse couriers(ShopRequest r) {
        List<Object> list = new ArrayList<>();
        for (OrderData.Courier c : OrderData.COURIERS) {
            list.add(map("fcompanyCode", c.code, "fcompanyName", c.name, "fcompanyShortName", c.shortName));
        }
        return ok(list);
    }

    /** Fits a list of SpecificLogisticsCompanyBean. */
    private MockResponse specificCouriers(ShopRequest r) {
        List<Object> list = new ArrayList<>();
        for (OrderData.Courier c : OrderData.COURIERS) {
            list.add(map("logisticsCompanyCode", c.code, "logisticsCompanyName", c.name));
        }
        return ok(list);
    }

    /** Order refundStatus: "1" while an after-sale runs, "2" once one finished, null otherwise. */
    private static void updateRefundStatus(ShopData data, OrderData.Order o) {
        String status = null;
        for (OrderData.ReverseOrder ro : data.reverseOrders) {
            if (!ro.orderId.equals(o.id)) {
                continue;
            }
            if (isRunning(ro)) {
                status = OrderData.REFUND_RUNNING;
                break;
            }
            if (OrderData.REVERSE_REFUNDED.equals(ro.status)) {
                status = OrderData.REFUND_DONE;
            }
        }
        o.refundStatus = status;
    }

    /** Pays an after-sale back: to the wallet when the order was paid from it. */
    private static void refund(ShopData data, OrderData.ReverseOrder ro) {
        OrderData.Order o = orderOf(data, ro);
        OrderData.OrderLine line = o.line(ro.orderLineId);
        ro.status = OrderData.REVERSE_REFUNDED;
        line.refundedQuantity += ro.quantity;
        if ("21".equals(o.payWay)) {
            data.walletChange(data.users.get(o.buyerId), 1, "订单退款", ro.refundAmount);
        }
        boolean allRefunded = true;
        for (OrderData.OrderLine l : o.lines) {
            allRefunded &= l.refundedQuantity >= l.quantity;
        }
        if (allRefunded && OrderData.TO_SHIP.equals(o.status)) {
            o.status = OrderData.CLOSED;
            o.closeTime = System.currentTimeMillis();
        }
        updateRefundStatus(data, o);
    }

    // ==== test-facing: what the seller, the carrier and the RN refund page do ====

    /**
     * The seller ships lines of a paid order in one package by this courier (null: the one the
     * buyer chose): the given order lines, or every line not yet shipped when none are given.
     * The order goes to 3001, fulfilment 2003 while lines remain, 2004 once all are shipped.
     */
    public OrderData.Shipment ship(String orderId, String courierCode, String... orderLineIds) {
        synchronized (backend) {
            ShopData data = backend.data();
            OrderData.Order o = null;
            for (OrderData.Order each : data.orders) {
                if (each.id.equals(orderId)) {
                    o = each;
                }
            }
            if (o == null || !(OrderData.TO_SHIP.equals(o.status) || OrderData.TO_RECEIVE.equals(o.status))) {
                throw new IllegalStateException("order " + orderId + " is not waiting to be shipped");
            }
            OrderData.Courier courier = OrderData.courier(courierCode == null ? o.logisticsCompanyCode : courierCode);
            OrderData.Shipment s = new OrderData.Shipment();
            s.id = data.newId();
            s.courierCode = courier.code;
            s.courierName = courier.name;
            s.trackingNo = courier.code + String.format("%012d", Math.abs(data.random.nextLong()) % 1000000000000L);
            s.shippingTime = System.currentTimeMillis();
            for (OrderData.OrderLine line : o.lines) {
                boolean wanted = orderLineIds.length == 0;
                for (String id : orderLineIds) {
                    wanted |= id.equals(line.id);
                }
                int left = line.quantity - line.shippedQuantity;
                if (wanted && left > 0) {
                    s.lines.add(line);
                    s.quantities.add(left);
                    line.shippedQuantity = line.quantity;
                }
            }
            if (s.lines.isEmpty()) {
                throw new IllegalStateException("nothing left to ship in order " + orderId);
            }
            s.tracks.add(new OrderData.Track(s.shippingTime, "商家已发货，等待" + courier.name + "揽收"));
            s.tracks.add(0, new OrderData.Track(s.shippingTime + 1000,
                    "【" + (o.city == null ? "" : o.city) + "】" + courier.name + "已揽收，运单号：" + s.trackingNo));
            o.shipments.add(s);
            boolean all = true;
            for (OrderData.OrderLine line : o.lines) {
                all &= line.shippedQuantity >= line.quantity;
            }
            o.status = OrderData.TO_RECEIVE;
            o.fulfillmentStatus = all ? OrderData.ALL_SHIPPED : OrderData.PART_SHIPPED;
            return s;
        }
    }

    /**
     * What the RN refund page submits: an after-sale of reverseType (REFUND_ONLY or RETURN_GOODS)
     * for quantity (0: all not yet refunded) of the order line, or for every line when
     * orderLineId is null. Refunds of an order not yet shipped include its freight.
     */
    public List<OrderData.ReverseOrder> applyAfterSale(String orderId, String orderLineId, String reverseType,
                                                       int quantity, String reason) {
        synchronized (backend) {
            ShopData data = backend.data();
            OrderData.Order o = null;
            for (OrderData.Order each : data.orders) {
                if (each.id.equals(orderId)) {
                    o = each;
                }
            }
            if (o == null || !(OrderData.TO_SHIP.equals(o.status) || OrderData.TO_RECEIVE.equals(o.status)
                    || OrderData.RECEIVED.equals(o.status))) {
                throw new IllegalStateException("order " + orderId + " can't have an after-sale");
            }
            List<OrderData.ReverseOrder> created = new ArrayList<>();
            boolean freightLeft = OrderData.TO_SHIP.equals(o.status);
            for (OrderData.OrderLine line : o.lines) {
                if (orderLineId != null && !orderLineId.equals(line.id)) {
                    continue;
                }
                for (OrderData.ReverseOrder ro : data.reverseOrders) {
                    if (ro.orderLineId.equals(line.id) && isRunning(ro)) {
                        throw new IllegalStateException("line " + line.id + " has an after-sale running");
                    }
                }
                int left = line.quantity - line.refundedQuantity;
                int n = quantity > 0 ? quantity : left;
                if (n <= 0 || n > left) {
                    throw new IllegalStateException("line " + line.id + " has " + left + " to refund");
                }
                BigDecimal paid = line.price.multiply(new BigDecimal(line.quantity)).add(line.taxFee)
                        .subtract(line.discountFee);
                OrderData.ReverseOrder ro = new OrderData.ReverseOrder();
                ro.id = data.newId();
                ro.reverseOrderNo = "RO" + ro.id;
                ro.orderId = o.id;
                ro.orderLineId = line.id;
                ro.buyerId = o.buyerId;
                ro.reverseType = reverseType;
                ro.reasonType = "REASON_TYPE_1";
                ro.reasonDesc = reason;
                ro.quantity = n;
                ro.refundAmount = paid.multiply(new BigDecimal(n))
                        .divide(new BigDecimal(line.quantity), 2, java.math.RoundingMode.HALF_UP);
                if (freightLeft && n == left) {
                    ro.refundAmount = ro.refundAmount.add(o.shippingFee);
                    freightLeft = false;
                }
                ro.createTime = System.currentTimeMillis();
                data.reverseOrders.add(ro);
                created.add(ro);
            }
            updateRefundStatus(data, o);
            return created;
        }
    }

    /**
     * The seller accepts an after-sale: a refund only is paid back at once, a return waits for
     * the buyer to send the goods back.
     */
    public void approveAfterSale(String reverseOrderId) {
        synchronized (backend) {
            ShopData data = backend.data();
            OrderData.ReverseOrder ro = reverse(data, null, reverseOrderId);
            if (!OrderData.REVERSE_APPLIED.equals(ro.status)) {
                throw new IllegalStateException("after-sale " + reverseOrderId + " is " + ro.status);
            }
            if (OrderData.RETURN_GOODS.equals(ro.reverseType)) {
                ro.status = OrderData.REVERSE_TO_SEND_BACK;
            } else {
                refund(data, ro);
            }
        }
    }

    /** The seller received the returned goods: the after-sale is paid back. */
    public void receiveReturn(String reverseOrderId) {
        synchronized (backend) {
            ShopData data = backend.data();
            OrderData.ReverseOrder ro = reverse(data, null, reverseOrderId);
            if (!OrderData.REVERSE_SENT_BACK.equals(ro.status)) {
                throw new IllegalStateException("after-sale " + reverseOrderId + " is " + ro.status);
            }
            refund(data, ro);
        }
    }
}
