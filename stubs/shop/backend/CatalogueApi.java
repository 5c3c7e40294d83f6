/* Part of the stand-in for the shop's backend: the catalogue, search, home page and goods details (categories, brands, goods, SKUs, coupons). */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.mockwebserver.MockResponse;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

/**
 * Search and goods lists, classify (categories and brands), goods details with the spec sheet,
 * freight estimate and the buyer's applications from it (restock, batch purchase, expected
 * price), sharing links, and the buyer's verification status. The home page, coupons and the
 * YunLu mini-shop are in HomePageApi, CouponApi and MiniShopApi, registered from here.
 */
public class CatalogueApi implements ShopBackend.Api {

    public static final String GOODS_NOT_FOUND = "BBMALL20001";
    public static final String GOODS_NOT_FOUND_MSG = "商品不存在或已下架";
    /** A buyer application that the rules refuse (price, quantity, contact, bargaining). */
    public static final String APPLY_REFUSED = "BBMALL20002";

    private static final String P = "mall/bbmall-buyer-application/";
    /** Longest search history kept per buyer. */
    private static final int HISTORY_SIZE = 20;

    public final HomePageApi home = new HomePageApi();
    public final CouponApi coupons = new CouponApi();
    public final MiniShopApi miniShop = new MiniShopApi();
    private ShopBackend backend;

    @Override
    public void register(ShopBackend b) {
        backend = b;
        home.register(b);
        coupons.register(b);
        miniShop.register(b);
        // search and lists: the spu family (indexPageShow) and the cspu family (search/cSpu)
        b.route("POST", P + "indexPageShow/app/searchShowList", r -> spuList(r, false));
        b.route("POST", P + "indexPageShow/app/appSearchItemShowList", r -> spuList(r, true));
        b.route("POST", P + "search/cSpu/searchShowList", r -> cspuList(r, false));
        b.route("POST", P + "search/app/cSpu/searchItemShowList", r -> cspuList(r, true));
        b.route("POST", P + "indexPageShow/app/searchKeywordCompletion", r -> completion(r, false));
        b.route("POST", P + "search/app/cSpu/searchKeywordCompletion", r -> completion(r, true));
        b.route("GET", P + "indexPageShow/app/keyWordlist", this::hotWords);
        b.route("POST", P + "indexPageShow/app/searchHistoryList", this::searchHistory);
        b.route("GET", P + "indexPageShow/cleanUserHistoryList", this::cleanHistory);
        // classify
        b.route("POST", P + "item/app/manager/categories", this::categories);
        b.route("POST", P + "item/app/manager/brands", this::brands);
        // goods details
        b.route("GET", P + "productDetailPage/app/viewItemsInfo", this::goodsInfo);
        b.route("POST", P + "productDetailPage/app/viewItemsInfoDetailList", this::skuInfo);
        b.route("POST", P + "combinedMining/activity/detail", this::combinedMiningDetail);
        b.route("POST", P + "productDetailPage/viewFeeMap", this::feeMap);
        b.route("GET", "/portal-config.js?dataId=goods-detail-config.json", this::guarantees);
        b.route("GET", P + "buyerVerifyApply/getUserVerifyStatus", this::verifyStatus);
        b.route("POST", P + "skuOption/queryGoodsSkuListByCspuIdList", this::skusOfCspus);
        b.route("POST", P + "demandInventoryApply/queryCostPrice", this::costPrice);
        b.route("POST", P + "demandInventoryApply/submit", this::submitDemand);
        b.route("POST", P + "quotation/submitNegotiation", this::submitNegotiation);
        b.route("GET", P + "wechat/getMiniQrCodeUrl", this::miniCode);
        b.route("POST", P + "wechat/genWxaShortLink", this::shortLink);
    }

    // ---- test-facing views ----

    /** Keywords the buyer with this phone or e-mail searched, newest first. */
    public List<String> searchHistory(String account) {
        synchronized (backend) {
            ShopData d = backend.data();
            List<String> list = d.catalogue.searchHistory.get(d.userByAccount(account).id);
            return list == null ? new ArrayList<String>() : new ArrayList<>(list);
        }
    }

    /** Restock and batch purchase applications received, oldest first. */
    public List<CatalogueData.DemandApply> demandApplies() {
        synchronized (backend) {
            return new ArrayList<>(backend.data().catalogue.demandApplies);
        }
    }

    /** Expected prices offered, oldest first. */
    public List<CatalogueData.Negotiation> negotiations() {
        synchronized (backend) {
            return new ArrayList<>(backend.data().catalogue.negotiations);
        }
    }

    // ---- lookups ----

    /** The sku of a cspu id, null if none. */
    public static ShopData.Sku skuByCspu(ShopData d, String cspuId) {
        for (ShopData.Goods g : d.goods) {
            for (ShopData.Sku s : g.skus) {
                if (s.cspuId.equals(cspuId)) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The goods with this id, on sale; GOODS_NOT_FOUND otherwise. */
    static ShopData.Goods goodsOnSale(ShopData d, String spuId) {
        ShopData.Goods g = spuId == null ? null : d.goods(spuId);
        if (g == null || !g.onSale) {
            throw new ShopBackend.Fail(GOODS_NOT_FOUND, GOODS_NOT_FOUND_MSG);
        }
        return g;
    }

    /** The sku of a cspu whose goods are on sale; GOODS_NOT_FOUND otherwise. */
    static ShopData.Sku cspuOnSale(ShopData d, String cspuId) {
        ShopData.Sku s = cspuId == null ? null : skuByCspu(d, cspuId);
        if (s == null) {
            throw new ShopBackend.Fail(GOODS_NOT_FOUND, GOODS_NOT_FOUND_MSG);
        }
        goodsOnSale(d, s.goodsId);
        return s;
    }

    // ---- search and lists ----

    /** One row per goods (spuDTOList), with paging and the filter facets. */
    private MockResponse spuList(ShopRequest r, boolean resultPage) {
        ShopData d = r.backend.data();
        CatalogueSearch s = CatalogueSearch.of(r);
        if (resultPage) {
            remember(r, s);
        }
        List<ShopData.Goods> base = s.base(d);
        List<ShopData.Goods> found = s.filter(d, base);
        s.sortGoods(found);
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Object> rows = new ArrayList<>();
        for (ShopData.Goods g : s.page(found, answer)) {
            rows.add(CatalogueSearch.spuRow(r, g));
        }
        answer.put("spuDTOList", rows);
        CatalogueSearch.facets(d, base, answer);
        return ok(answer);
    }

    /** One row per spec (cspuDTOList), with paging and the filter facets. */
    private MockResponse cspuList(ShopRequest r, boolean resultPage) {
        ShopData d = r.backend.data();
        CatalogueSearch s = CatalogueSearch.of(r);
        if (resultPage) {
            remember(r, s);
        }
        List<ShopData.Goods> base = s.base(d);
        List<ShopData.Sku> found = new ArrayList<>();
        for (ShopData.Goods g : s.filter(d, base)) {
            found.addAll(g.skus);
        }
        s.sortSkus(found, d);
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Object> rows = new ArrayList<>();
        for (ShopData.Sku sku : s.page(found, answer)) {
            rows.add(CatalogueSearch.cspuRow(r, d.goods(sku.goodsId), sku));
        }
        answer.put("cspuDTOList", rows);
        CatalogueSearch.facets(d, base, answer);
        return ok(answer);
    }

    /** A keyword searched from a result page counts for the hot words and the buyer's history. */
    private void remember(ShopRequest r, CatalogueSearch s) {
        if (s.title == null || s.title.isEmpty() || s.current != 1) {
            return;
        }
        CatalogueData c = r.backend.data().catalogue;
        Integer count = c.searchCounts.get(s.title);
        c.searchCounts.put(s.title, count == null ? 1 : count + 1);
        ShopData.User user = r.userOrNull();
        if (user != null) {
            List<String> history = c.searchHistory.get(user.id);
            if (history == null) {
                history = new ArrayList<>();
                c.searchHistory.put(user.id, history);
            }
            history.remove(s.title);
            history.add(0, s.title);
            while (history.size() > HISTORY_SIZE) {
                history.remove(history.size() - 1);
            }
        }
    }

    /** Up to 10 suggestions containing the typed text: goods (or specs), brands, categories, hot words. */
    private MockResponse completion(ShopRequest r, boolean cspu) {
        ShopData d = r.backend.data();
        String typed = r.param("title");
        Set<String> words = new LinkedHashSet<>();
        if (typed != null && !typed.trim().isEmpty()) {
            String needle = typed.trim().toLowerCase(Locale.ROOT);
            CatalogueSearch s = new CatalogueSearch();
            List<ShopData.Goods> goods = new ArrayList<>();
            for (ShopData.Goods g : d.goods) {
                if (g.onSale) {
                    goods.add(g);
                }
            }
            s.sortGoods(goods);
            for (ShopData.Goods g : goods) {
                if (cspu) {
                    for (ShopData.Sku sku : g.skus) {
                        String title = g.name + " " + sku.specValue;
                        if (title.toLowerCase(Locale.ROOT).contains(needle)) {
                            words.add(title);
                        }
                    }
                } else if (g.name.toLowerCase(Locale.ROOT).contains(needle)) {
                    words.add(g.name);
                }
            }
            for (ShopData.Brand b : d.brands) {
                if (b.name.toLowerCase(Locale.ROOT).contains(needle)) {
                    words.add(b.name);
                }
            }
            for (ShopData.Category c : d.categories) {
                if (c.name.toLowerCase(Locale.ROOT).contains(needle)) {
                    words.add(c.name);
                }
            }
            for (CatalogueData.Word w : d.catalogue.hotWords) {
                if (w.name.toLowerCase(Locale.ROOT).contains(needle)) {
                    words.add(w.name);
                }
            }
        }
        List<String> list = new ArrayList<>(words);
        return ok(map("list", list.size() > 10 ? list.subList(0, 10) : list));
    }

    /** The hot words set up to show, most searched first (SearchHotBean). */
    private MockResponse hotWords(ShopRequest r) {
        final CatalogueData c = r.backend.data().catalogue;
        List<CatalogueData.Word> words = new ArrayList<>();
        for (CatalogueData.Word w : c.hotWords) {
            if (w.show) {
                words.add(w);
            }
        }
        Collections.sort(words, new Comparator<CatalogueData.Word>() {
            @Override
            public int compare(CatalogueData.Word a, CatalogueData.Word b) {
                return Integer.compare(count(c, b.name), count(c, a.name));
            }
        });
        List<Object> list = new ArrayList<>();
        for (CatalogueData.Word w : words) {
            list.add(map("id", w.id, "searchName", w.name));
        }
        return ok(list);
    }

    private static int count(CatalogueData c, String word) {
        Integer n = c.searchCounts.get(word);
        return n == null ? 0 : n;
    }

    /** The signed-in buyer's keywords, newest first (SearchHistoryMangerBean); empty when signed out. */
    private MockResponse searchHistory(ShopRequest r) {
        ShopData.User user = r.userOrNull();
        List<Object> list = new ArrayList<>();
        List<String> history = user == null ? null : r.backend.data().catalogue.searchHistory.get(user.id);
        if (history != null) {
            for (String keyword : history) {
                list.add(map("title", keyword));
            }
        }
        return ok(map("list", list));
    }

    private MockResponse cleanHistory(ShopRequest r) {
        r.backend.data().catalogue.searchHistory.remove(r.user().id);
        return ok(null, "清除成功");
    }

    // ---- classify ----

    /** The category tree (CategoryFirstBean > CategorySecondBean > CategoryThirdBean), cut to the levels asked for. */
    private MockResponse categories(ShopRequest r) {
        ShopData d = r.backend.data();
        List<String> levels = CatalogueSearch.list(r, "level");
        return ok(map("data", categoryChildren(r, d, null, levels)));
    }

    private List<Object> categoryChildren(ShopRequest r, ShopData d, String parentId, List<String> levels) {
        List<Object> list = new ArrayList<>();
        for (ShopData.Category c : d.categories) {
            boolean child = parentId == null ? c.parentId == null : parentId.equals(c.parentId);
            if (!child) {
                continue;
            }
            if (!levels.isEmpty() && !levels.contains(String.valueOf(c.level))) {
                continue;
            }
            List<Object> children = categoryChildren(r, d, c.id, levels);
            list.add(map("categoryId", c.id, "categoryName", c.name, "level", String.valueOf(c.level),
                    "imageUrl", r.backend.imageUrl(c.image), "categories", children));
        }
        return list;
    }

    /** Brands with goods on sale in the category, grouped by initial (BrandPareBean.brandsMap). */
    private MockResponse brands(ShopRequest r) {
        ShopData d = r.backend.data();
        List<String> categoryIds = new ArrayList<>();
        String categoryId = r.param("categoryId");
        if (categoryId != null && !categoryId.isEmpty()) {
            categoryIds.add(categoryId);
        }
        Map<String, List<Object>> byLetter = new TreeMap<>();
        Set<String> seen = new LinkedHashSet<>();
        for (ShopData.Goods g : d.goods) {
            if (!g.onSale || !CatalogueSearch.inCategories(d, g, categoryIds) || !seen.add(g.brandId)) {
                continue;
            }
            ShopData.Brand brand = d.brand(g.brandId);
            String letter = d.catalogue.brandInitials.get(brand.id);
            if (letter == null) {
                letter = "#";
            }
            List<Object> list = byLetter.get(letter);
            if (list == null) {
                list = new ArrayList<>();
                byLetter.put(letter, list);
            }
            list.add(map("brandId", brand.id, "brandName", brand.name, "logoUrl", r.backend.imageUrl(brand.logo)));
        }
        return ok(map("brandsMap", byLetter));
    }

    // ---- goods details ----

    /** The spu part of the details page (GoodsDetailsBaseInfoBean). */
    private MockResponse goodsInfo(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.Goods g = goodsOnSale(d, r.required("spuId"));
        ShopData.Brand brand = d.brand(g.brandId);
        List<Object> images = new ArrayList<>();
        for (String image : g.images) {
            images.add(map("imageUrl", r.backend.imageUrl(image)));
        }
        List<Object> attrValues = new ArrayList<>();
        Map<String, Object> cspuMap = new LinkedHashMap<>();
        for (ShopData.Sku s : g.skus) {
            List<String> cspuIds = new ArrayList<>();
            cspuIds.add(s.cspuId);
            attrValues.add(map("attrName", s.specValue, "cspuIdList", cspuIds));
            cspuMap.put(s.cspuId, map("cspuId", s.cspuId, "cspuTitle", g.name + " " + s.specValue,
                    "mainImage", r.backend.imageUrl(CatalogueData.skuImage(d, s))));
        }
        List<Object> saleAttrs = new ArrayList<>();
        saleAttrs.add(map("keyType", g.specName, "itemAttrList", attrValues));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("spuId", g.id);
        info.put("spuCode", "SPU" + g.id);
        info.put("title", g.name);
        info.put("itemDesc", descriptionHtml(r, g));
        info.put("hotScore", String.valueOf(g.hotScore));
        info.put("brandId", g.brandId);
        info.put("brandName", brand == null ? null : brand.name);
        info.put("brandImg", brand == null ? null : r.backend.imageUrl(brand.logo));
        info.put("salAttrKeys", saleAttrs);
        info.put("images", images);
        info.put("appPurchaseNotes", d.catalogue.purchaseNotesImage == null ? null
                : r.backend.imageUrl(d.catalogue.purchaseNotesImage));
        info.put("message", d.catalogue.serviceMessage);
        info.put("propertyInfos", properties(d, g));
        info.put("cspuSimpleInfoMap", cspuMap);
        info.put("queryItemCategoryDTO", map("categoryId", g.categoryId));
        return ok(info);
    }

    /** The cspu part of the details page (GoodsDetailsSkuInfoBean) with its seller sku. */
    private MockResponse skuInfo(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.Sku s = cspuOnSale(d, r.required("cspuId"));
        CatalogueData.CombinedMining group = d.catalogue.runningCombinedMining(s.id);
        return ok(skuInfo(r, d, s, group));
    }

    /** A cspu within a group purchase: the same details with that group purchase's terms. */
    private MockResponse combinedMiningDetail(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.Sku s = cspuOnSale(d, r.required("cspuId"));
        CatalogueData.CombinedMining group = d.catalogue.combinedMining(r.required("combinedMiningId"));
        String skuId = r.param("skuId");
        if (group == null || !group.skuId.equals(s.id) || (skuId != null && !skuId.isEmpty() && !skuId.equals(s.id))) {
            throw new ShopBackend.Fail(GOODS_NOT_FOUND, "拼采活动不存在");
        }
        return ok(skuInfo(r, d, s, group));
    }

    private Map<String, Object> skuInfo(ShopRequest r, ShopData d, ShopData.Sku s, CatalogueData.CombinedMining group) {
        long now = System.currentTimeMillis();
        ShopData.Goods g = d.goods(s.goodsId);
        ShopData.User user = r.userOrNull();
        boolean promotion = s.promotionRunning(now);
        List<Object> images = new ArrayList<>();
        images.add(map("imageUrl", r.backend.imageUrl(CatalogueData.skuImage(d, s))));
        for (String image : g.images) {
            images.add(map("imageUrl", r.backend.imageUrl(image)));
        }
        List<Object> items = new ArrayList<>();
        items.add(item(r, d, g, s, now));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("cspuId", s.cspuId);
        info.put("title", g.name + " " + s.specValue);
        info.put("subTitle", g.description);
        info.put("itemDesc", descriptionHtml(r, g));
        info.put("originalPrice", CatalogueSearch.money(s.marketPrice));
        info.put("hasPromotion", String.valueOf(promotion));
        info.put("promotionTag", promotion ? "限时特价" : null);
        info.put("promotionStartTime", promotion ? String.valueOf(s.promotionStart) : null);
        info.put("promotionEndTime", promotion ? String.valueOf(s.promotionEnd) : null);
        info.put("serviceCurrentTime", String.valueOf(now));
        info.put("buyerType", user == null || user.buyerVerifyStatus != 3 ? "ORDINARY_LEVEL1" : "VERIFIED");
        info.put("itemShowInfoList", items);
        info.put("images", images);
        info.put("priceDisplayDTO", null);
        info.put("propertyInfos", properties(d, g));
        info.put("hotScore", String.valueOf(g.hotScore));
        info.put("isSupportBargaining", g.supportBargaining);
        info.put("combinedMiningResDTO", group == null ? null : combinedMining(r, group));
        info.put("combinedMiningAgreementId", group == null ? null : group.agreementId);
        info.put("insuranceAmountIllustrateImgUrl", group == null || group.insuranceImage == null ? null
                : r.backend.imageUrl(group.insuranceImage));
        return info;
    }

    /** The seller's offer of a cspu (ItemShowInfoListBean). */
    static Map<String, Object> item(ShopRequest r, ShopData d, ShopData.Goods g, ShopData.Sku s, long now) {
        ShopData.Shop shop = d.shop(g.shopId);
        boolean promotion = s.promotionRunning(now);
        boolean crossBorder = !"0".equals(g.tradeType);
        String dealType = dealType(g);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("itemId", g.itemId);
        item.put("skuId", s.id);
        item.put("skuCode", s.skuCode);
        item.put("internationalCode", s.barcode);
        List<Object> skuPrice = new ArrayList<>();
        skuPrice.add(priceList(g, s, tiers(s)));
        item.put("skuPrice", skuPrice);
        item.put("minSkuPrice", CatalogueSearch.money(lowestTier(s)));
        item.put("skuPriceDesc", s.tiers.size() > 1 ? "多件多价" : null);
        item.put("inventory", String.valueOf(Math.max(0, s.stock)));
        item.put("salesVolume", String.valueOf(s.sold));
        item.put("deliveryTimeDesc", "48");
        item.put("shopId", shop.id);
        item.put("shopName", shop.name);
        item.put("isTaxIncluded", String.valueOf(!crossBorder));
        item.put("dealType", dealType);
        item.put("dealTypeDesc", dealTypeDesc(dealType));
        item.put("payType", "在线支付");
        item.put("grossWeight", s.weightKg.toPlainString());
        item.put("freight", null);
        item.put("templateId", "FT" + shop.id);
        item.put("fromName", shop.name);
        item.put("fromId", shop.id);
        item.put("fromCityName", shop.originCity);
        item.put("goodsCode", "G" + g.id);
        item.put("imageUrl", r.backend.imageUrl(CatalogueData.skuImage(d, s)));
        item.put("skuTitle", g.name + " " + s.specValue);
        item.put("originalPrice", CatalogueSearch.money(promotion ? firstTier(s) : s.marketPrice));
        item.put("hasPromotion", String.valueOf(promotion));
        item.put("promotionStartTime", promotion ? String.valueOf(s.promotionStart) : null);
        item.put("promotionEndTime", promotion ? String.valueOf(s.promotionEnd) : null);
        item.put("promotionTag", promotion ? "限时特价" : null);
        item.put("serviceCurrentTime", String.valueOf(now));
        item.put("isSupportBargaining", g.supportBargaining);
        List<Object> specProperty = new ArrayList<>();
        specProperty.add(property(d, g.specName, s.specValue, 1));
        item.put("skuPropertyInfos", specProperty);
        item.put("skuExtendInfoDTO", null);
        item.put("deliveryWorkdayDesc", "付款后48小时内");
        if (promotion) {
            List<Object> tier = new ArrayList<>();
            tier.add(map("minSize", "1", "maxSize", "", "price", CatalogueSearch.money(s.promotionPrice),
                    "unitTaxFee", CatalogueSearch.money(s.promotionPrice.multiply(g.taxRate))));
            List<Object> display = new ArrayList<>();
            display.add(priceList(g, s, tier));
            item.put("displayPrice", map("skuDisplayPrice", display));
        } else {
            item.put("displayPrice", null);
        }
        item.put("warehouseCode", "WH" + shop.id);
        item.put("buyerLimitCount", s.buyerLimit == null ? null : String.valueOf(s.buyerLimit));
        item.put("freightTemplateType", "1");
        item.put("batchType", "1");
        item.put("skuGoodsType", "1");
        item.put("skuGoodsTypeDesc", null);
        item.put("skuTaxRate", g.taxRate.toPlainString());
        item.put("goodsId", g.id);
        item.put("sellerShopType", shop.selfOperated ? "1" : "3");
        item.put("sellerVerifyDuplicateId", shop.id);
        item.put("independentQuotation", false);
        item.put("canUseCouponInPromotion", true);
        item.put("CityName", shop.originCity);
        item.put("promotionId", promotion ? "FS" + s.id : null);
        item.put("skuStatus", s.stock > 0 ? 1 : 0);
        item.put("expTime", null);
        return item;
    }

    /** Wholesale tiers as WholesalePriceBean: each up to the next one's start, the last open-ended. */
    static List<Object> tiers(ShopData.Sku s) {
        List<ShopData.Tier> tiers = new ArrayList<>(s.tiers);
        if (tiers.isEmpty()) {
            tiers.add(new ShopData.Tier(1, s.price));
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < tiers.size(); i++) {
            ShopData.Tier t = tiers.get(i);
            String max = i + 1 < tiers.size() ? String.valueOf(tiers.get(i + 1).minSize - 1) : "";
            list.add(map("minSize", String.valueOf(t.minSize), "maxSize", max, "price", CatalogueSearch.money(t.price),
                    "unitTaxFee", null));
        }
        return list;
    }

    private static Map<String, Object> priceList(ShopData.Goods g, ShopData.Sku s, List<Object> tiers) {
        for (Object tier : tiers) {
            @SuppressWarnings("unchecked")
            Map<String, Object> t = (Map<String, Object>) tier;
            BigDecimal price = new BigDecimal((String) t.get("price"));
            t.put("unitTaxFee", CatalogueSearch.money(price.multiply(g.taxRate)));
        }
        return map("currency", "CNY", "retailPrice", CatalogueSearch.money(firstTier(s)),
                "suggestedPrice", CatalogueSearch.money(s.marketPrice), "unit", "件", "wholesalePrice", tiers);
    }

    private static BigDecimal firstTier(ShopData.Sku s) {
        return s.tiers.isEmpty() ? s.price : s.tiers.get(0).price;
    }

    private static BigDecimal lowestTier(ShopData.Sku s) {
        BigDecimal low = firstTier(s);
        for (ShopData.Tier t : s.tiers) {
            low = low.min(t.price);
        }
        return low;
    }

    /** Deal type of the details page: "1" direct mail, "2" bonded (both cross-border), "3" general trade. */
    static String dealType(ShopData.Goods g) {
        if ("1".equals(g.tradeType)) {
            return "2";
        }
        return "2".equals(g.tradeType) ? "1" : "3";
    }

    static String dealTypeDesc(String dealType) {
        if ("2".equals(dealType)) {
            return "保税仓发货";
        }
        return "1".equals(dealType) ? "海外直邮" : "一般贸易";
    }

    private static List<Object> properties(ShopData d, ShopData.Goods g) {
        List<Object> list = new ArrayList<>();
        int order = 1;
        for (Map.Entry<String, String> p : g.properties.entrySet()) {
            list.add(property(d, p.getKey(), p.getValue(), order++));
        }
        return list;
    }

    /** One property (SkuPropertyInfosBean): its name and its single value. */
    private static Map<String, Object> property(ShopData d, String name, String value, int order) {
        List<Object> values = new ArrayList<>();
        values.add(map("alias", value, "custom", value, "relationId", d.catalogue.propertyValueId(d, name, value),
                "order", String.valueOf(order), "isSelected", "1"));
        return map("key", map("custom", name, "propertyId", d.catalogue.propertyId(d, name), "showType", "1"),
                "values", values);
    }

    private static String descriptionHtml(ShopRequest r, ShopData.Goods g) {
        StringBuilder html = new StringBuilder("<html><head></head><body><p>").append(g.description).append("</p>");
        for (String image : g.images) {
            html.append("<img src=\"").append(r.backend.imageUrl(image)).append("\"/>");
        }
        return html.append("</body></html>").toString();
    }

    /** CombinedMiningResDTO. */
    private static Map<String, Object> combinedMining(ShopRequest r, CatalogueData.CombinedMining c) {
        ShopData.Goods g = r.backend.data().goods(r.backend.data().sku(c.skuId).goodsId);
        int progress = c.target <= 0 ? 0 : Math.min(100, c.committed * 100 / c.target);
        return map("combinedMiningId", c.id, "skuId", c.skuId, "activityEndTime", c.activityEnd,
                "tradeType", "0".equals(g.tradeType) ? "1" : "2",
                "excludingTaxPrice", CatalogueSearch.money(c.excludingTaxPrice),
                "minBuyCount", String.valueOf(c.minBuyCount), "salesPeriod", String.valueOf(c.salesPeriodDays),
                "warehouseInTime", c.warehouseIn, "status", c.status, "depositRatio", (long) c.depositRatio,
                "progress", progress, "combinedMiningAgreementId", c.agreementId,
                "insuranceAmountIllustrateImgUrl", c.insuranceImage == null ? null : r.backend.imageUrl(c.insuranceImage),
                "expireTime", c.expire);
    }

    /**
     * Freight (and cross-border tax) of each sku line sent (InfoDTOListBean): the shop's freight
     * template for the quantity's amount and weight to the province.
     */
    private MockResponse feeMap(ShopRequest r) {
        ShopData d = r.backend.data();
        JsonElement lines = r.json().get("infoDTOList");
        if (lines == null || !lines.isJsonArray()) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": infoDTOList");
        }
        List<Object> result = new ArrayList<>();
        for (JsonElement e : (JsonArray) lines) {
            JsonObject line = e.getAsJsonObject();
            String skuId = text(line, "skuId");
            ShopData.Sku s = skuId == null ? null : d.sku(skuId);
            if (s == null) {
                throw new ShopBackend.Fail(GOODS_NOT_FOUND, GOODS_NOT_FOUND_MSG);
            }
            ShopData.Goods g = d.goods(s.goodsId);
            int quantity = Math.max(1, CatalogueSearch.intOf(text(line, "buyNum"), s.minQuantity()));
            BigDecimal amount = s.priceFor(quantity).multiply(new BigDecimal(quantity));
            BigDecimal weight = s.weightKg.multiply(new BigDecimal(quantity));
            BigDecimal freight = CatalogueData.freight(d.shop(g.shopId), text(line, "provinceId"), amount, weight);
            List<Object> fees = new ArrayList<>();
            fees.add(map("name", "运费", "skuId", s.id, "sup", "true", "type", "freightFee",
                    "val", CatalogueSearch.money(freight)));
            if (g.taxRate.signum() > 0) {
                fees.add(map("name", "税费", "skuId", s.id, "sup", "true", "type", "taxFee",
                        "val", CatalogueSearch.money(amount.multiply(g.taxRate))));
            }
            result.add(map("skuId", s.id, "feeItemList", fees));
        }
        return ok(map("infoDTOList", result));
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    /** The platform guarantees shown on the details page (PlatformAssure). */
    private MockResponse guarantees(ShopRequest r) {
        List<Object> list = new ArrayList<>();
        for (CatalogueData.Guarantee g : r.backend.data().catalogue.guarantees) {
            list.add(map("title", g.title, "description", g.description));
        }
        return ok(map("platformAssure", list));
    }

    /** UserVerifyStatusBean: verified or not, and whether the buyer counts as new (for adverts). */
    private MockResponse verifyStatus(ShopRequest r) {
        ShopData.User user = r.user();
        return ok(map("domicile", null, "isVerify", String.valueOf(user.buyerVerifyStatus == 3),
                "customerType", CatalogueData.customerType(user, System.currentTimeMillis())));
    }

    // ---- applications from the details page ----

    /** The skus of the cspus for a restock or batch purchase application (raw maps, sent back on submit). */
    private MockResponse skusOfCspus(ShopRequest r) {
        ShopData d = r.backend.data();
        r.user();
        List<Object> list = new ArrayList<>();
        for (String cspuId : CatalogueSearch.list(r, "cspuIdList")) {
            ShopData.Sku s = cspuOnSale(d, cspuId);
            ShopData.Goods g = d.goods(s.goodsId);
            list.add(map("cspuId", s.cspuId, "spuId", g.id, "itemId", g.itemId, "skuId", s.id, "skuCode", s.skuCode,
                    "skuTitle", g.name + " " + s.specValue, "shopId", g.shopId, "inventory", s.stock));
        }
        if (list.isEmpty()) {
            throw new ShopBackend.Fail(GOODS_NOT_FOUND, GOODS_NOT_FOUND_MSG);
        }
        return ok(list);
    }

    /** The platform's unit price of a cspu, which the app compares the expected price with. */
    private MockResponse costPrice(ShopRequest r) {
        r.user();
        ShopData.Sku s = cspuOnSale(r.backend.data(), r.required("cspuId"));
        return ok(CatalogueSearch.money(firstTier(s)));
    }

    /** Records a restock or batch purchase application. */
    private MockResponse submitDemand(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.User user = r.user();
        CatalogueData.DemandApply apply = new CatalogueData.DemandApply();
        apply.contactName = r.required("buyerContactName").trim();
        apply.contactPhone = r.required("buyerContactPhone").trim();
        if (!apply.contactPhone.matches("1\\d{10}")) {
            throw new ShopBackend.Fail(APPLY_REFUSED, "请输入正确的手机号");
        }
        apply.tradeType = CatalogueSearch.intOf(r.param("tradeType"), 1);
        apply.purchaseType = r.required("purchaseType");
        if (!"COMBINED_MINING".equals(apply.purchaseType) && !"ONE_CLICK_ISSUING_LOCK_LIBRARY".equals(apply.purchaseType)) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": purchaseType");
        }
        String lockDate = r.param("lockingExpireDate");
        if ("ONE_CLICK_ISSUING_LOCK_LIBRARY".equals(apply.purchaseType)) {
            if (lockDate == null || lockDate.isEmpty()) {
                throw new ShopBackend.Fail(APPLY_REFUSED, "请选择锁库到期时间");
            }
            apply.lockingExpireDate = Long.parseLong(lockDate);
            if (apply.lockingExpireDate <= System.currentTimeMillis()) {
                throw new ShopBackend.Fail(APPLY_REFUSED, "锁库到期时间须晚于当前时间");
            }
        }
        JsonElement skus = r.json().get("skuInfoList");
        if (skus == null || !skus.isJsonArray() || ((JsonArray) skus).size() == 0) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": skuInfoList");
        }
        for (JsonElement e : (JsonArray) skus) {
            JsonObject line = e.getAsJsonObject();
            ShopData.Sku s = d.sku(String.valueOf(text(line, "skuId")));
            if (s == null) {
                throw new ShopBackend.Fail(GOODS_NOT_FOUND, GOODS_NOT_FOUND_MSG);
            }
            BigDecimal price = decimal(text(line, "expectPrice"));
            int count = CatalogueSearch.intOf(text(line, "expectInventoryCount"), 0);
            if (price == null || price.signum() <= 0) {
                throw new ShopBackend.Fail(APPLY_REFUSED, "请输入正确的价格");
            }
            if (count <= 0) {
                throw new ShopBackend.Fail(APPLY_REFUSED, "请输入正确的采购数量");
            }
            apply.skuInfoList.add(map("skuId", s.id, "cspuId", s.cspuId, "skuCode", s.skuCode,
                    "expectPrice", price, "expectInventoryCount", count));
        }
        apply.id = d.newId();
        apply.userId = user.id;
        apply.time = System.currentTimeMillis();
        d.catalogue.demandApplies.add(apply);
        return ok(null, "提交成功");
    }

    /** Records the expected prices offered for skus whose goods allow bargaining. */
    private MockResponse submitNegotiation(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.User user = r.user();
        JsonElement list = r.json().get("reqVoList");
        if (list == null || !list.isJsonArray() || ((JsonArray) list).size() == 0) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": reqVoList");
        }
        List<CatalogueData.Negotiation> offers = new ArrayList<>();
        for (JsonElement e : (JsonArray) list) {
            JsonObject line = e.getAsJsonObject();
            ShopData.Sku s = d.sku(String.valueOf(text(line, "skuId")));
            if (s == null) {
                throw new ShopBackend.Fail(GOODS_NOT_FOUND, GOODS_NOT_FOUND_MSG);
            }
            if (!d.goods(s.goodsId).supportBargaining) {
                throw new ShopBackend.Fail(APPLY_REFUSED, "该商品不支持议价");
            }
            BigDecimal price = decimal(text(line, "expectPrice"));
            if (price == null || price.signum() <= 0) {
                throw new ShopBackend.Fail(APPLY_REFUSED, "请输入正确的价格");
            }
            CatalogueData.Negotiation n = new CatalogueData.Negotiation();
            n.id = d.newId();
            n.userId = user.id;
            n.skuId = s.id;
            n.skuCode = s.skuCode;
            n.expectPrice = price.setScale(2, RoundingMode.HALF_UP);
            n.time = System.currentTimeMillis();
            offers.add(n);
        }
        d.catalogue.negotiations.addAll(offers);
        return ok(null, "提交成功");
    }

    private static BigDecimal decimal(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- sharing ----

    /**
     * A mini-program code for a page: the image is made and kept on the image host (a plain tile,
     * standing in for the code WeChat would draw), and the page and parameters are recorded.
     */
    private MockResponse miniCode(ShopRequest r) {
        ShopData d = r.backend.data();
        String page = r.required("miniQrCodeUrl");
        String scene = r.required("miniQrCodeParam");
        String id = d.newId();
        d.catalogue.miniCodes.put(id, page + "?" + scene);
        return ok(r.backend.imageUrl(d.image("wxacode/" + id + ".png")));
    }

    /** A short link that opens a mini-program page (ShortLinkResRpcDTO); recorded by its code. */
    private MockResponse shortLink(ShopRequest r) {
        ShopData d = r.backend.data();
        String pageUrl = r.required("pageUrl");
        StringBuilder code = new StringBuilder();
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        do {
            code.setLength(0);
            for (int i = 0; i < 8; i++) {
                code.append(alphabet.charAt(d.random.nextInt(alphabet.length())));
            }
        } while (d.catalogue.shortLinks.containsKey(code.toString()));
        d.catalogue.shortLinks.put(code.toString(), pageUrl);
        return ok(map("link", "#小程序://商城/" + code));
    }
}
