/* Part of the stand-in for the shop's backend: the buyer's cart (mall/bbmall-buyer-application/
 * shopping/cart/...), kept in ShopData.User.cart: one line per SKU, newest first in the list. */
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

public class CartApi implements ShopBackend.Api {

    public static final String NO_SKU = "BBMALL21001";
    public static final String OFF_SALE = "BBMALL21002";
    public static final String NO_STOCK = "BBMALL21003";
    public static final String NOT_IN_CART = "BBMALL21004";
    public static final String BAD_QUANTITY = "BBMALL21005";

    @Override
    public void register(ShopBackend b) {
        String p = "mall/bbmall-buyer-application/shopping/cart/";
        b.route("POST", p + "countCartItem", this::count);
        b.route("POST", p + "app/getCartList", this::list);
        b.route("POST", p + "app/addToCart", this::add);
        b.route("POST", p + "updateQuantity", this::updateQuantity);
        b.route("POST", p + "deleteSku", this::delete);
    }

    /** Fits com.library.ui.bean.oderdetails.ShoppingCartItemCountBean: the number of cart lines. */
    private MockResponse count(ShopRequest r) {
        return ok(map("itemCount", String.valueOf(r.user().cart.size())));
    }

    /** Fits module.bbmalls.shoppingcart.bean.ShoppingCartManagerBean. */
    private MockResponse list(ShopRequest r) {
        return ok(cart(r, r.user()));
    }

    /**
     * {addCartGoodsList:[{itemId, quantity, sellerShopId, skuId}]}; a SKU already in the cart gets
     * the quantity added. Fits AddShoppingCartBean: the number of cart lines afterwards.
     */
    private MockResponse add(ShopRequest r) {
        ShopData data = r.backend.data();
        ShopData.User user = r.user();
        JsonElement list = r.json().get("addCartGoodsList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": addCartGoodsList");
        }
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            String skuId = string(item, "skuId");
            int quantity = quantity(string(item, "quantity"));
            ShopData.Sku sku = sellable(data, skuId);
            ShopData.CartLine line = line(user, skuId);
            int total = quantity + (line == null ? 0 : line.quantity);
            checkQuantity(sku, total);
            if (line == null) {
                line = new ShopData.CartLine();
                line.id = data.newId();
                line.skuId = skuId;
                user.cart.add(line);
            }
            line.quantity = total;
            line.addedAt = System.currentTimeMillis();
        }
        return ok(map("itemCount", String.valueOf(user.cart.size())), "加入购物车成功");
    }

    /** {itemId, quantity, skuId, sellerShopId}: sets the line's quantity; answers the cart. */
    private MockResponse updateQuantity(ShopRequest r) {
        ShopData data = r.backend.data();
        ShopData.User user = r.user();
        String skuId = r.required("skuId");
        ShopData.CartLine line = line(user, skuId);
        if (line == null) {
            throw new ShopBackend.Fail(NOT_IN_CART, "购物车中没有该商品");
        }
        int quantity = quantity(r.required("quantity"));
        checkQuantity(sellable(data, skuId), quantity);
        line.quantity = quantity;
        return ok(cart(r, user));
    }

    /** {skuIds:[...]}: removes those lines; answers the cart. */
    private MockResponse delete(ShopRequest r) {
        ShopData.User user = r.user();
        JsonElement skuIds = r.json().get("skuIds");
        if (skuIds == null || !skuIds.isJsonArray() || skuIds.getAsJsonArray().size() == 0) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": skuIds");
        }
        for (JsonElement id : skuIds.getAsJsonArray()) {
            ShopData.CartLine line = id.isJsonNull() ? null : line(user, id.getAsString());
            if (line != null) {
                user.cart.remove(line);
            }
        }
        return ok(cart(r, user));
    }

    // ---- helpers ----

    /**
     * The cart: valid lines grouped by shop (shops in the order of their newest line), and apart
     * the lines that can't be bought (SKU gone, goods off sale or out of stock).
     */
    static Map<String, Object> cart(ShopRequest r, ShopData.User user) {
        ShopData data = r.backend.data();
        List<ShopData.CartLine> lines = new ArrayList<>(user.cart);
        // newest first
        for (int i = 1; i < lines.size(); i++) {
            for (int j = i; j > 0 && lines.get(j).addedAt > lines.get(j - 1).addedAt; j--) {
                ShopData.CartLine t = lines.get(j);
                lines.set(j, lines.get(j - 1));
                lines.set(j - 1, t);
            }
        }
        Map<String, List<Object>> byShop = new LinkedHashMap<>();
        List<Object> invalid = new ArrayList<>();
        for (ShopData.CartLine line : lines) {
            ShopData.Sku sku = data.sku(line.skuId);
            ShopData.Goods goods = sku == null ? null : data.goods(sku.goodsId);
            if (goods == null) {
                continue;
            }
            if (!goods.onSale || sku.stock <= 0) {
                invalid.add(item(r, line, goods, sku));
            } else {
                List<Object> shopLines = byShop.get(goods.shopId);
                if (shopLines == null) {
                    shopLines = new ArrayList<>();
                    byShop.put(goods.shopId, shopLines);
                }
                shopLines.add(item(r, line, goods, sku));
            }
        }
        List<Object> shops = new ArrayList<>();
        for (Map.Entry<String, List<Object>> entry : byShop.entrySet()) {
            ShopData.Shop shop = data.shop(entry.getKey());
            shops.add(map("shopId", shop.id, "shopName", shop.name,
                    "hasCoupon", hasClaimableCoupon(data, user, shop), "skuList", entry.getValue()));
        }
        return map("shopCartList", shops, "failShopCartList", invalid);
    }

    /** Fits module.bbmalls.shoppingcart.bean.BaseShoppingCartItemBean. */
    private static Map<String, Object> item(ShopRequest r, ShopData.CartLine line, ShopData.Goods goods,
                                            ShopData.Sku sku) {
        Map<String, Object> attribute = new LinkedHashMap<>();
        attribute.put(goods.specName, sku.specValue);
        BigDecimal price = sku.priceFor(line.quantity);
        return map("shoppingCartId", line.id,
                "itemId", goods.itemId,
                "spuId", goods.id,
                "cspuId", sku.cspuId,
                "skuId", sku.id,
                "shopId", goods.shopId,
                "skuCode", sku.skuCode,
                "internationalCode", sku.barcode,
                "skuName", goods.name,
                "skuMainPic", r.backend.imageUrl(goods.images.get(0)),
                "attribute", attribute,
                "skuGoodsType", "1",
                "skuGoodsTypeDesc", null,
                "price", OrderData.yuan(price),
                "quantity", String.valueOf(line.quantity),
                "totalPrice", OrderData.yuan(price.multiply(new BigDecimal(line.quantity))),
                "surplusStock", String.valueOf(sku.stock),
                "minQuantityLine", String.valueOf(sku.minQuantity()),
                // hasPromotion: whether the buyer limit applies
                "buyerLimitCount", sku.buyerLimit == null ? null : String.valueOf(sku.buyerLimit),
                "hasPromotion", String.valueOf(sku.buyerLimit != null),
                "orderType", OrderData.tradeTypeShow(goods.tradeType),
                "dealType", goods.tradeType);
    }

    /** True when the shop has a coupon the user can still claim. */
    static boolean hasClaimableCoupon(ShopData data, ShopData.User user, ShopData.Shop shop) {
        return !data.catalogue.claimableCoupons(user, shop.id).isEmpty();
    }

    static ShopData.CartLine line(ShopData.User user, String skuId) {
        for (ShopData.CartLine line : user.cart) {
            if (line.skuId.equals(skuId)) {
                return line;
            }
        }
        return null;
    }

    /** The SKU, which must exist and be on sale. */
    static ShopData.Sku sellable(ShopData data, String skuId) {
        ShopData.Sku sku = skuId == null ? null : data.sku(skuId);
        if (sku == null) {
            throw new ShopBackend.Fail(NO_SKU, "商品不存在");
        }
        if (!data.goods(sku.goodsId).onSale) {
            throw new ShopBackend.Fail(OFF_SALE, "商品已下架");
        }
        return sku;
    }

    /** The quantity must be in stock, at least the SKU's minimum and within its buyer limit. */
    static void checkQuantity(ShopData.Sku sku, int quantity) {
        if (quantity > sku.stock) {
            throw new ShopBackend.Fail(NO_STOCK, sku.stock <= 0 ? "商品已售罄" : "库存不足，最多可购买" + sku.stock + "件");
        }
        if (quantity < sku.minQuantity()) {
            throw new ShopBackend.Fail(BAD_QUANTITY, "该商品" + sku.minQuantity() + "件起购");
        }
        if (sku.buyerLimit != null && quantity > sku.buyerLimit) {
            throw new ShopBackend.Fail(BAD_QUANTITY, "该商品每人限购" + sku.buyerLimit + "件");
        }
    }

    /** A quantity text, at least 1. */
    static int quantity(String text) {
        try {
            int quantity = Integer.parseInt(text.trim());
            if (quantity >= 1) {
                return quantity;
            }
        } catch (RuntimeException e) {
            // below
        }
        throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": quantity");
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
