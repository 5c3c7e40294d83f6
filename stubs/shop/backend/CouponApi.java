/* Part of the stand-in for the shop's backend: coupons (buyerCoupon/app/...): the coupons a set of
 * SKUs can use, claiming one (recorded per buyer), and the buyer's coupons sorted for an order.
 * Registered by CatalogueApi; the coupons live in ShopData.catalogue. */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

/**
 * register must run before claimedCoupons, because it stores the backend that method reads.
 * listBySku and sortListBySku take the skuList entries, skip unknown sku ids, and count a missing
 * or sub-1 buyNum as 1. A claim checks that the coupon exists, the claiming window, the buyer's
 * limit and the remaining stock, in that order, and refuses each with COUPON_REFUSED. It then
 * records a UserCoupon whose use period is validityDays from now when useTimeType is 2, else the
 * coupon's fixed period, and increments received. For an order, each unused coupon sums
 * price-for-quantity times quantity over the lines it applies to, and usableFor decides which list
 * it goes in. status derives receiveStatus from the buyer's claim count against perUserLimit and
 * from received against total.
 */
public class CouponApi {

    public static final String COUPON_REFUSED = "BBMALL30001";

    /** receiveStatus of CouponBean: 1 can claim, 2 claimed and can claim more, 3 all gone, 4 claimed the most allowed. */
    public static final int CAN_CLAIM = 1;
    public static final int CAN_CLAIM_MORE = 2;
    public static final int ALL_GONE = 3;
    public static final int LIMIT_REACHED = 4;

    private static final String P = "mall/bbmall-buyer-application/buyerCoupon/app/";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private ShopBackend backend;

    void register(ShopBackend b) {
        backend = b;
        b.route("POST", P + "listBySku", this::listBySku);
        b.route("POST", P + "receive", this::receive);
        b.route("POST", P + "SortListBySku", this::sortListBySku);
    }

    // ---- test-facing views ----

    /** The coupons the buyer with this phone or e-mail claimed, oldest first. */
    public List<CatalogueData.UserCoupon> claimedCoupons(String account) {
        synchronized (backend) {
            ShopData d = backend.data();
            return d.catalogue.userCoupons(d.userByAccount(account));
        }
    }

    // ---- handlers ----

    /** Coupons in their claiming period that one of the SKUs can use, with the buyer's status (CouponListBean). */
    private MockResponse listBySku(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.User user = r.userOrNull();
        List<ShopData.Goods> goods = new ArrayList<>();
        for (Line line : lines(r, d)) {
            goods.add(line.goods);
        }
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (CatalogueData.Coupon c : d.catalogue.coupons) {
            if (now < c.receiveStart || now > c.receiveEnd || !appliesToAny(d, c, goods)) {
                continue;
            }
            String code = null;
            if (user != null) {
                for (CatalogueData.UserCoupon u : d.catalogue.userCoupons(user)) {
                    if (u.coupon == c && !u.used) {
                        code = u.code;
                    }
                }
            }
            list.add(bean(c, status(d, user, c), code, null));
        }
        return ok(map("list", list));
    }

    /** Claims a coupon for the signed-in buyer (CouponReceiveBean). */
    private MockResponse receive(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.User user = r.user();
        CatalogueData.Coupon c;
        try {
            c = d.catalogue.coupon(Long.parseLong(r.required("couponId")));
        } catch (NumberFormatException e) {
            c = null;
        }
        if (c == null) {
            throw new ShopBackend.Fail(COUPON_REFUSED, "优惠券不存在");
        }
        long now = System.currentTimeMillis();
        if (now < c.receiveStart || now > c.receiveEnd) {
            throw new ShopBackend.Fail(COUPON_REFUSED, "不在领取时间内");
        }
        if (d.catalogue.claimedCount(user, c) >= c.perUserLimit) {
            throw new ShopBackend.Fail(COUPON_REFUSED, "已达领取上限");
        }
        if (c.received >= c.total) {
            throw new ShopBackend.Fail(COUPON_REFUSED, "优惠券已抢光");
        }
        CatalogueData.UserCoupon u = new CatalogueData.UserCoupon();
        u.code = "CP" + d.newId();
        u.coupon = c;
        u.userId = user.id;
        u.receivedAt = now;
        if (c.useTimeType == 2) {
            u.useBegin = now;
            u.useEnd = now + c.validityDays * DAY;
        } else {
            u.useBegin = c.useBegin;
            u.useEnd = c.useEnd;
        }
        d.catalogue.userCoupons.add(u);
        c.received++;
        return ok(map("receiveResult", true, "receiveStatus", status(d, user, c), "index", 0), "领取成功");
    }

    /**
     * The signed-in buyer's unused coupons for the SKUs and quantities of an order, split into
     * usable (the amount they apply to reaches the threshold, within the use period) and
     * unusable, plus the coupons still to claim (CouponMultBean).
     */
    private MockResponse sortListBySku(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.User user = r.user();
        List<Line> lines = lines(r, d);
        List<ShopData.Goods> goods = new ArrayList<>();
        for (Line line : lines) {
            goods.add(line.goods);
        }
        List<Object> usable = new ArrayList<>();
        List<Object> unusable = new ArrayList<>();
        for (CatalogueData.UserCoupon u : d.catalogue.userCoupons(user)) {
            if (u.used || !appliesToAny(d, u.coupon, goods)) {
                continue;
            }
            BigDecimal amount = BigDecimal.ZERO;
            for (Line line : lines) {
                if (d.catalogue.couponAppliesTo(u.coupon, line.goods)) {
                    amount = amount.add(line.sku.priceFor(line.quantity).multiply(new BigDecimal(line.quantity)));
                }
            }
            Map<String, Object> bean = bean(u.coupon, LIMIT_REACHED, u.code, u);
            if (u.usableFor(amount)) {
                usable.add(bean);
            } else {
                unusable.add(bean);
            }
        }
        List<Object> claimable = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (CatalogueData.Coupon c : d.catalogue.coupons) {
            if (now >= c.receiveStart && now <= c.receiveEnd && appliesToAny(d, c, goods)
                    && status(d, user, c) <= CAN_CLAIM_MORE) {
                claimable.add(bean(c, status(d, user, c), null, null));
            }
        }
        return ok(map("usableList", usable, "receiveAbleList", claimable, "unusableList", unusable));
    }

    // ---- helpers ----

    /** A sku line of a request: skuList [{skuId, buyNum?}]. */
    private static class Line {
        ShopData.Sku sku;
        ShopData.Goods goods;
        int quantity;
    }

    private static List<Line> lines(ShopRequest r, ShopData d) {
        JsonElement skuList = r.json().get("skuList");
        if (skuList == null || !skuList.isJsonArray()) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": skuList");
        }
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : (JsonArray) skuList) {
            JsonObject o = e.getAsJsonObject();
            String skuId = CatalogueApi.text(o, "skuId");
            ShopData.Sku s = skuId == null ? null : d.sku(skuId);
            if (s == null) {
                continue;
            }
            Line line = new Line();
            line.sku = s;
            line.goods = d.goods(s.goodsId);
            line.quantity = Math.max(1, CatalogueSearch.intOf(CatalogueApi.text(o, "buyNum"), 1));
            lines.add(line);
        }
        return lines;
    }

    private static boolean appliesToAny(ShopData d, CatalogueData.Coupon c, List<ShopData.Goods> goods) {
        for (ShopData.Goods g : goods) {
            if (d.catalogue.couponAppliesTo(c, g)) {
                return true;
            }
        }
        return false;
    }

    /** receiveStatus of a coupon for a buyer (null: signed out). */
    static int status(ShopData d, ShopData.User user, CatalogueData.Coupon c) {
        int claimed = user == null ? 0 : d.catalogue.claimedCount(user, c);
        if (claimed >= c.perUserLimit) {
            return LIMIT_REACHED;
        }
        if (c.received >= c.total) {
            return claimed > 0 ? LIMIT_REACHED : ALL_GONE;
        }
        return claimed > 0 ? CAN_CLAIM_MORE : CAN_CLAIM;
    }

    /** CouponBean; a claimed coupon carries its code and its own use period. */
    private static Map<String, Object> bean(CatalogueData.Coupon c, int status, String code, CatalogueData.UserCoupon u) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("couponAmount", c.amount.doubleValue());
        bean.put("couponId", c.id);
        bean.put("couponName", c.name);
        bean.put("couponScopeType", 1);
        bean.put("couponType", 1);
        bean.put("instruction", c.instruction);
        bean.put("receiveEndTime", c.receiveEnd);
        bean.put("receiveStartTime", c.receiveStart);
        bean.put("receiveStatus", status);
        bean.put("thresholdAmount", c.thresholdAmount.doubleValue());
        bean.put("useBeginTime", u != null ? u.useBegin : c.useTimeType == 1 ? c.useBegin : 0L);
        bean.put("useEndTime", u != null ? u.useEnd : c.useTimeType == 1 ? c.useEnd : 0L);
        bean.put("useTimeType", c.useTimeType);
        bean.put("validityDays", c.validityDays);
        bean.put("receivedCouponCode", code == null ? "" : code);
        bean.put("scopeId", c.shopId == null ? 0L : Long.parseLong(c.shopId));
        return bean;
    }
}
