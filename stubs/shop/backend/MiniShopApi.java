/* Part of the stand-in for the shop's backend: the YunLu mini-shop (LKB) host the goods details use
 * to list a platform sku in the buyer's own shop, at "/lkb/mini/...": shop check, log-in (which
 * opens the shop), sku to mini-shop goods, earnings preview and putting goods on the shelf with
 * marked-up prices. Registered by CatalogueApi; its state is in ShopData.catalogue. */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

public class MiniShopApi {

    /** The accessToken header is missing or unknown. */
    public static final String NOT_LOGGED_IN = "YL10002";
    public static final String REFUSED = "YL10001";

    /** priceAutoHandle.handleType: 1 mark up by percent, 2 by an amount. */
    private static final int BY_PERCENT = 1;
    /** goodsOperate operateType: 3 put on the shelf at the given prices. */
    private static final String OPERATE_SHELF = "3";

    private static final String P = "/lkb/mini/";

    private ShopBackend backend;

    void register(ShopBackend b) {
        backend = b;
        b.route("GET", P + "sellerMarket/queryShopOpen", this::shopOpen);
        b.route("POST", P + "account/login", this::login);
        b.route("POST", P + "goods/skuIdToSpuId", this::skuToSpu);
        b.route("POST", P + "goodsMarket/earnPriceCalForSet", this::earnings);
        b.route("POST", P + "goodsMarket/goodsOperate", this::operate);
    }

    // ---- test-facing views ----

    /** The YunLu shop of the buyer with this phone or e-mail, null if none was opened. */
    public CatalogueData.MiniShop miniShop(String account) {
        synchronized (backend) {
            ShopData d = backend.data();
            return d.catalogue.miniShops.get(d.userByAccount(account).id);
        }
    }

    // ---- handlers ----

    /** Whether the user has a YunLu shop (Response&lt;Boolean&gt;). */
    private MockResponse shopOpen(ShopRequest r) {
        return ok(r.backend.data().catalogue.miniShops.containsKey(r.required("xyUserId")));
    }

    /** Logs the platform user in, opening the shop on the first log-in (YunLuLoginUserBean). */
    private MockResponse login(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.User user = d.users.get(r.required("xyUserId"));
        if (user == null) {
            throw new ShopBackend.Fail(REFUSED, "用户不存在");
        }
        if (user.phone == null) {
            throw new ShopBackend.Fail(REFUSED, "请先绑定手机号");
        }
        CatalogueData.MiniShop shop = d.catalogue.miniShops.get(user.id);
        if (shop == null) {
            shop = new CatalogueData.MiniShop();
            shop.userId = user.id;
            shop.storeId = "ST" + d.newId();
            shop.sellerId = "YS" + d.newId();
            d.catalogue.miniShops.put(user.id, shop);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        d.catalogue.miniSessions.put(token, user.id);
        return ok(map("accessToken", token, "openId", "yl_" + user.id,
                "buyer", user.userName != null ? user.userName : user.userRealName,
                "ylShopInfo", map("storeId", shop.storeId, "ylSellerId", shop.sellerId)));
    }

    /**
     * The mini-shop goods of a platform sku (made on first use), whether it is on the user's
     * shelf, and the supply prices by quantity (MiniGoodsSpuIdVo).
     */
    private MockResponse skuToSpu(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.Sku sku = d.sku(r.required("outerSkuId"));
        if (sku == null) {
            throw new ShopBackend.Fail(CatalogueApi.GOODS_NOT_FOUND, CatalogueApi.GOODS_NOT_FOUND_MSG);
        }
        String spuId = spuIdOf(d, sku);
        CatalogueData.MiniShop shop = d.catalogue.miniShops.get(r.param("xyUserId"));
        List<Object> prices = new ArrayList<>();
        List<ShopData.Tier> tiers = tiers(sku);
        for (int i = 0; i < tiers.size(); i++) {
            prices.add(map("startNum", String.valueOf(tiers.get(i).minSize),
                    "maxNum", i + 1 < tiers.size() ? String.valueOf(tiers.get(i + 1).minSize - 1) : "",
                    "price", CatalogueSearch.money(tiers.get(i).price)));
        }
        return ok(map("spuId", spuId, "isShelf", shop != null && shop.shelf.containsKey(spuId), "wholePrice", prices));
    }

    /** The sale price, markup and earnings a price rule gives for one quantity tier (YlEarnPriceCalForSetResultDTO). */
    private MockResponse earnings(ShopRequest r) {
        ShopData d = r.backend.data();
        session(r);
        ShopData.Sku sku = skuOfSpu(d, r.required("spuId"));
        JsonObject rule = rule(r);
        List<ShopData.Tier> tiers = tiers(sku);
        int start = CatalogueSearch.intOf(CatalogueApi.text(rule, "startNum"), tiers.get(0).minSize);
        int index = 0;
        for (int i = 0; i < tiers.size(); i++) {
            if (tiers.get(i).minSize == start) {
                index = i;
            }
        }
        ShopData.Tier tier = tiers.get(index);
        ShopData.Goods g = d.goods(sku.goodsId);
        int handleType = CatalogueSearch.intOf(CatalogueApi.text(rule, "handleType"), 2);
        String number = CatalogueApi.text(rule, "number");
        boolean beautiful = "1".equals(CatalogueApi.text(rule, "beautifulPrice"));
        BigDecimal newPrice = salePrice(tier.price, handleType, number, beautiful);
        BigDecimal markup = newPrice.subtract(tier.price);
        BigDecimal taxDiff = markup.multiply(g.taxRate).setScale(2, RoundingMode.HALF_UP);
        BigDecimal percent = tier.price.signum() == 0 ? BigDecimal.ZERO
                : markup.multiply(new BigDecimal(100)).divide(tier.price, 2, RoundingMode.HALF_UP);
        return ok(map("index", index, "oldSalePrice", CatalogueSearch.money(tier.price),
                "newSalePrice", CatalogueSearch.money(newPrice),
                "earnPrice", CatalogueSearch.money(markup.subtract(taxDiff)),
                "handleType", handleType, "edValue", CatalogueSearch.money(markup),
                "minSize", String.valueOf(tier.minSize),
                "maxSize", index + 1 < tiers.size() ? String.valueOf(tiers.get(index + 1).minSize - 1) : "",
                "isBondedGoods", g.taxRate.signum() > 0, "beautifulPriceOperate", beautiful ? 1 : 0,
                "percentValue", percent.stripTrailingZeros().toPlainString(),
                "changeType", CatalogueSearch.intOf(CatalogueApi.text(rule, "changeType"), 2),
                "hasLargerPrice", newPrice.compareTo(sku.marketPrice) > 0,
                "taxDiffPrice", CatalogueSearch.money(taxDiff)));
    }

    /**
     * Puts goods on the user's shelf (operateType 3) at prices marked up by the rule: the shared
     * rule of priceAutoHandle with each tier's number from priceAutoHandleMap.
     */
    private MockResponse operate(ShopRequest r) {
        ShopData d = r.backend.data();
        String userId = session(r);
        if (!OPERATE_SHELF.equals(r.param("operateType"))) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": operateType");
        }
        CatalogueData.MiniShop shop = d.catalogue.miniShops.get(userId);
        JsonObject rule = rule(r);
        int handleType = CatalogueSearch.intOf(CatalogueApi.text(rule, "handleType"), 2);
        boolean beautiful = "1".equals(CatalogueApi.text(rule, "beautifulPrice"));
        JsonElement perSpu = r.json().get("priceAutoHandleMap");
        List<CatalogueData.ShelfItem> items = new ArrayList<>();
        for (String spuId : CatalogueSearch.list(r, "spuIds")) {
            ShopData.Sku sku = skuOfSpu(d, spuId);
            JsonArray numbers = perSpu != null && perSpu.isJsonObject() && perSpu.getAsJsonObject().get(spuId) != null
                    && perSpu.getAsJsonObject().get(spuId).isJsonArray()
                    ? perSpu.getAsJsonObject().getAsJsonArray(spuId) : new JsonArray();
            CatalogueData.ShelfItem item = new CatalogueData.ShelfItem();
            item.spuId = spuId;
            item.skuId = sku.id;
            item.time = System.currentTimeMillis();
            List<ShopData.Tier> tiers = tiers(sku);
            for (int i = 0; i < tiers.size(); i++) {
                ShopData.Tier tier = tiers.get(i);
                String number = CatalogueApi.text(rule, "number");
                for (JsonElement e : numbers) {
                    JsonObject n = e.getAsJsonObject();
                    String startNum = CatalogueApi.text(n, "startNum");
                    if ((startNum == null && i == 0) || String.valueOf(tier.minSize).equals(startNum)) {
                        number = CatalogueApi.text(n, "number");
                    }
                }
                BigDecimal price = salePrice(tier.price, handleType, number, beautiful);
                if (price.compareTo(tier.price) < 0) {
                    throw new ShopBackend.Fail(REFUSED, "售价不能低于供货价");
                }
                item.prices.put(tier.minSize, price);
            }
            items.add(item);
        }
        if (items.isEmpty()) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": spuIds");
        }
        for (CatalogueData.ShelfItem item : items) {
            shop.shelf.put(item.spuId, item);
        }
        return ok(null, "上架成功");
    }

    // ---- helpers ----

    /** The user of the accessToken header; NOT_LOGGED_IN otherwise. */
    private static String session(ShopRequest r) {
        String token = r.header("accessToken");
        String userId = token == null ? null : r.backend.data().catalogue.miniSessions.get(token);
        if (userId == null || !r.backend.data().catalogue.miniShops.containsKey(userId)) {
            throw new ShopBackend.Fail(NOT_LOGGED_IN, "请先登录云麓好店");
        }
        return userId;
    }

    private static JsonObject rule(ShopRequest r) {
        JsonElement rule = r.json().get("priceAutoHandle");
        if (rule == null || !rule.isJsonObject()) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": priceAutoHandle");
        }
        return rule.getAsJsonObject();
    }

    private static String spuIdOf(ShopData d, ShopData.Sku sku) {
        String spuId = d.catalogue.miniSpuIds.get(sku.id);
        if (spuId == null) {
            spuId = "YL" + d.newId();
            d.catalogue.miniSpuIds.put(sku.id, spuId);
        }
        return spuId;
    }

    private static ShopData.Sku skuOfSpu(ShopData d, String spuId) {
        for (Map.Entry<String, String> e : d.catalogue.miniSpuIds.entrySet()) {
            if (e.getValue().equals(spuId)) {
                return d.sku(e.getKey());
            }
        }
        throw new ShopBackend.Fail(CatalogueApi.GOODS_NOT_FOUND, CatalogueApi.GOODS_NOT_FOUND_MSG);
    }

    /** Supply prices by quantity: the sku's tiers, or its price from 1 unit. */
    private static List<ShopData.Tier> tiers(ShopData.Sku sku) {
        List<ShopData.Tier> tiers = new ArrayList<>(sku.tiers);
        if (tiers.isEmpty()) {
            tiers.add(new ShopData.Tier(1, sku.price));
        }
        return tiers;
    }

    /**
     * Supply price marked up by number percent (handleType 1) or yuan (2); "beautified" it is
     * raised to the next price ending in .9.
     */
    static BigDecimal salePrice(BigDecimal supply, int handleType, String number, boolean beautiful) {
        BigDecimal n;
        try {
            n = number == null || number.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": number");
        }
        BigDecimal price = handleType == BY_PERCENT
                ? supply.multiply(BigDecimal.ONE.add(n.divide(new BigDecimal(100), 6, RoundingMode.HALF_UP)))
                : supply.add(n);
        price = price.setScale(2, RoundingMode.HALF_UP);
        if (beautiful) {
            BigDecimal nine = price.setScale(0, RoundingMode.CEILING).subtract(new BigDecimal("0.1"));
            price = nine.compareTo(price) >= 0 ? nine : nine.add(BigDecimal.ONE);
            price = price.setScale(2, RoundingMode.HALF_UP);
        }
        return price;
    }
}
