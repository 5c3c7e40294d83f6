/* Part of the stand-in for the shop's backend: the goods search behind the home floors, the goods
 * list and the search pages (keyword, category, brand, trade type and property filters, sorting,
 * paging, filter facets) and the goods rows the lists show (GoodsListBean). */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static shop.backend.ShopBackend.map;

/**
 * Turns a list request into a search (keyword, category, brand, trade-type and property-value
 * filters, sort choice, paging) held in the public fields, which the other methods then read. base
 * keeps on-sale goods with at least one sku whose name, brand, category chain and spec values
 * contain every keyword token, and whose category or an ancestor is requested; filter then narrows
 * that base by brand, trade type and property values and drops goods pinned on the given floor.
 * facets builds the distinct filter options of a goods list, sortGoods and sortSkus order by
 * price, sales or hot score, and page slices rows and writes the paging fields into the answer.
 * Rows price each goods by its cheapest sku, preferring one in stock, and take a running promotion
 * price over the first tier price.
 */
public class CatalogueSearch {

    /** Sort types the list sends: 0 overall (heat), 1 sales, 2 price; sortOrder "1" ascending, else descending. */
    public static final String SORT_SALES = "1";
    public static final String SORT_PRICE = "2";

    public String title;
    public final List<String> categoryIds = new ArrayList<>();
    public final List<String> brandIds = new ArrayList<>();
    public final List<String> orderTypes = new ArrayList<>();
    public final List<String> propertyValueIds = new ArrayList<>();
    public String sortType;
    public String sortOrder;
    /** 1-based page and page size; only when openPage is "true". */
    public int current = 1;
    public int size = 10;
    public boolean openPage;
    /** A home floor whose placed goods the page leaves out (they are shown above it). */
    public String settingId;

    /** The search a list request describes (JSON body or query). */
    static CatalogueSearch of(ShopRequest r) {
        CatalogueSearch s = new CatalogueSearch();
        s.title = r.param("title");
        if (s.title != null) {
            s.title = s.title.trim();
        }
        s.categoryIds.addAll(list(r, "categoryIds"));
        String categoryId = r.param("categoryId");
        if (s.categoryIds.isEmpty() && categoryId != null && !categoryId.isEmpty()) {
            s.categoryIds.add(categoryId);
        }
        s.brandIds.addAll(list(r, "brandIds"));
        s.orderTypes.addAll(list(r, "orderTypes"));
        s.propertyValueIds.addAll(list(r, "propertyValueIds"));
        s.sortType = r.param("sortType");
        s.sortOrder = r.param("sortOrder");
        s.openPage = "true".equals(r.param("openPage"));
        s.current = Math.max(1, intOf(r.param("current"), 1));
        s.size = Math.max(1, intOf(r.param("size"), 10));
        s.settingId = r.param("settingId");
        return s;
    }

    /** A list parameter: a JSON array of texts, or a single text. */
    static List<String> list(ShopRequest r, String name) {
        List<String> values = new ArrayList<>();
        JsonElement element = r.json().get(name);
        if (element != null && element.isJsonArray()) {
            for (JsonElement e : (JsonArray) element) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                    values.add(e.getAsString());
                }
            }
        } else {
            String value = r.param(name);
            if (value != null && !value.isEmpty()) {
                values.add(value);
            }
        }
        return values;
    }

    static int intOf(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- matching ----

    /** Goods on sale that match keyword and categories (the base the facets are taken from). */
    List<ShopData.Goods> base(ShopData d) {
        List<ShopData.Goods> result = new ArrayList<>();
        for (ShopData.Goods g : d.goods) {
            if (g.onSale && !g.skus.isEmpty() && matchesKeyword(d, g, title) && inCategories(d, g, categoryIds)) {
                result.add(g);
            }
        }
        return result;
    }

    /** The base narrowed by brand, trade type and properties, less a floor's placed goods. */
    List<ShopData.Goods> filter(ShopData d, List<ShopData.Goods> base) {
        Map<String, Set<String>> wantedByProperty = new LinkedHashMap<>();
        for (String valueId : propertyValueIds) {
            for (Map.Entry<String, String> e : d.catalogue.propertyValueIds.entrySet()) {
                if (e.getValue().equals(valueId)) {
                    String name = e.getKey().substring(0, e.getKey().indexOf('='));
                    Set<String> values = wantedByProperty.get(name);
                    if (values == null) {
                        values = new HashSet<>();
                        wantedByProperty.put(name, values);
                    }
                    values.add(e.getKey().substring(name.length() + 1));
                }
            }
        }
        CatalogueData.Floor floor = settingId == null ? null : d.catalogue.floor(settingId);
        List<ShopData.Goods> result = new ArrayList<>();
        for (ShopData.Goods g : base) {
            if (!brandIds.isEmpty() && !brandIds.contains(g.brandId)) {
                continue;
            }
            if (!orderTypes.isEmpty() && !orderTypes.contains(orderTypeId(g))) {
                continue;
            }
            boolean properties = true;
            for (Map.Entry<String, Set<String>> wanted : wantedByProperty.entrySet()) {
                if (!wanted.getValue().contains(g.properties.get(wanted.getKey()))) {
                    properties = false;
                }
            }
            if (!properties || (floor != null && floor.pinnedSpuIds.contains(g.id))) {
                continue;
            }
            result.add(g);
        }
        return result;
    }

    static boolean matchesKeyword(ShopData d, ShopData.Goods g, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        StringBuilder text = new StringBuilder(g.name);
        ShopData.Brand brand = d.brand(g.brandId);
        if (brand != null) {
            text.append(' ').append(brand.name);
        }
        for (ShopData.Category c = d.category(g.categoryId); c != null; c = c.parentId == null ? null : d.category(c.parentId)) {
            text.append(' ').append(c.name);
        }
        for (ShopData.Sku s : g.skus) {
            text.append(' ').append(s.specValue);
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String token : keyword.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!token.isEmpty() && !haystack.contains(token)) {
                return false;
            }
        }
        return true;
    }

    /** True when the goods' category or one of its ancestors is listed (or none is). */
    static boolean inCategories(ShopData d, ShopData.Goods g, List<String> categoryIds) {
        if (categoryIds.isEmpty()) {
            return true;
        }
        for (ShopData.Category c = d.category(g.categoryId); c != null; c = c.parentId == null ? null : d.category(c.parentId)) {
            if (categoryIds.contains(c.id)) {
                return true;
            }
        }
        return false;
    }

    // ---- sorting and paging ----

    void sortGoods(final List<ShopData.Goods> goods) {
        final long now = System.currentTimeMillis();
        final boolean ascending = "1".equals(sortOrder);
        Comparator<ShopData.Goods> order;
        if (SORT_PRICE.equals(sortType)) {
            order = new Comparator<ShopData.Goods>() {
                @Override
                public int compare(ShopData.Goods a, ShopData.Goods b) {
                    int c = lowestPrice(a, now).compareTo(lowestPrice(b, now));
                    return ascending ? c : -c;
                }
            };
        } else if (SORT_SALES.equals(sortType)) {
            order = new Comparator<ShopData.Goods>() {
                @Override
                public int compare(ShopData.Goods a, ShopData.Goods b) {
                    int c = Integer.compare(sold(a), sold(b));
                    return ascending ? c : -c;
                }
            };
        } else {
            order = new Comparator<ShopData.Goods>() {
                @Override
                public int compare(ShopData.Goods a, ShopData.Goods b) {
                    return Integer.compare(b.hotScore, a.hotScore);
                }
            };
        }
        Collections.sort(goods, order);
    }

    void sortSkus(List<ShopData.Sku> skus, final ShopData d) {
        final long now = System.currentTimeMillis();
        final boolean ascending = "1".equals(sortOrder);
        Comparator<ShopData.Sku> order;
        if (SORT_PRICE.equals(sortType)) {
            order = new Comparator<ShopData.Sku>() {
                @Override
                public int compare(ShopData.Sku a, ShopData.Sku b) {
                    int c = currentPrice(a, now).compareTo(currentPrice(b, now));
                    return ascending ? c : -c;
                }
            };
        } else if (SORT_SALES.equals(sortType)) {
            order = new Comparator<ShopData.Sku>() {
                @Override
                public int compare(ShopData.Sku a, ShopData.Sku b) {
                    int c = Integer.compare(a.sold, b.sold);
                    return ascending ? c : -c;
                }
            };
        } else {
            order = new Comparator<ShopData.Sku>() {
                @Override
                public int compare(ShopData.Sku a, ShopData.Sku b) {
                    return Integer.compare(d.goods(b.goodsId).hotScore, d.goods(a.goodsId).hotScore);
                }
            };
        }
        Collections.sort(skus, order);
    }

    /** The page of rows, and the paging fields of GoodsListManagerBean. */
    <T> List<T> page(List<T> rows, Map<String, Object> answer) {
        int total = rows.size();
        List<T> page = rows;
        int pageSize = openPage ? size : Math.max(total, 1);
        int pageNo = openPage ? current : 1;
        if (openPage) {
            int from = Math.min(total, (current - 1) * size);
            page = new ArrayList<>(rows.subList(from, Math.min(total, from + size)));
        }
        int pages = (total + pageSize - 1) / pageSize;
        answer.put("current", pageNo);
        answer.put("size", pageSize);
        answer.put("total", total);
        answer.put("pages", pages);
        answer.put("hasNext", pageNo < pages);
        answer.put("hasPre", String.valueOf(pageNo > 1));
        return page;
    }

    /** brandDTOList, categoryDTOList, orderTypeDTOList and propertyDTOList of the goods. */
    static void facets(ShopData d, List<ShopData.Goods> goods, Map<String, Object> answer) {
        Map<String, Object> brands = new LinkedHashMap<>();
        Map<String, Object> categories = new LinkedHashMap<>();
        Map<String, Object> orderTypes = new LinkedHashMap<>();
        Map<String, Map<String, String>> properties = new LinkedHashMap<>();
        for (ShopData.Goods g : goods) {
            ShopData.Brand brand = d.brand(g.brandId);
            if (brand != null && !brands.containsKey(brand.id)) {
                brands.put(brand.id, map("brandId", brand.id, "brandNameZh", brand.name));
            }
            ShopData.Category category = d.category(g.categoryId);
            if (category != null && !categories.containsKey(category.id)) {
                categories.put(category.id, map("categoryId", category.id, "categoryNameZh", category.name));
            }
            String orderType = orderTypeId(g);
            if (!orderTypes.containsKey(orderType)) {
                orderTypes.put(orderType, map("orderTypeId", orderType, "orderTypeName", orderTypeName(orderType)));
            }
            for (Map.Entry<String, String> p : g.properties.entrySet()) {
                Map<String, String> values = properties.get(p.getKey());
                if (values == null) {
                    values = new LinkedHashMap<>();
                    properties.put(p.getKey(), values);
                }
                values.put(d.catalogue.propertyValueId(d, p.getKey(), p.getValue()), p.getValue());
            }
        }
        List<Object> propertyList = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> p : properties.entrySet()) {
            propertyList.add(map("propertyId", d.catalogue.propertyId(d, p.getKey()), "propertyNameZh", p.getKey(),
                    "propertyNameEn", null,
                    "propertyValueIds", new ArrayList<>(p.getValue().keySet()),
                    "propertyValueNamesZh", new ArrayList<>(p.getValue().values()),
                    "propertyValueNamesEn", null));
        }
        answer.put("brandDTOList", new ArrayList<>(brands.values()));
        answer.put("categoryDTOList", new ArrayList<>(categories.values()));
        answer.put("orderTypeDTOList", new ArrayList<>(orderTypes.values()));
        answer.put("propertyDTOList", propertyList);
    }

    // ---- prices and labels ----

    /** The unit price a buyer pays now for the fewest units: the running flash-sale price, else the first tier. */
    static BigDecimal currentPrice(ShopData.Sku s, long now) {
        if (s.promotionRunning(now)) {
            return s.promotionPrice;
        }
        return s.tiers.isEmpty() ? s.price : s.tiers.get(0).price;
    }

    /** The sku a goods shows in lists: the cheapest in stock, else the cheapest. */
    static ShopData.Sku cheapest(ShopData.Goods g, long now) {
        ShopData.Sku best = null;
        for (ShopData.Sku s : g.skus) {
            if (best == null || (s.stock > 0 && best.stock <= 0)
                    || ((s.stock > 0) == (best.stock > 0) && currentPrice(s, now).compareTo(currentPrice(best, now)) < 0)) {
                best = s;
            }
        }
        return best;
    }

    static BigDecimal lowestPrice(ShopData.Goods g, long now) {
        return currentPrice(cheapest(g, now), now);
    }

    static int sold(ShopData.Goods g) {
        int n = 0;
        for (ShopData.Sku s : g.skus) {
            n += s.sold;
        }
        return n;
    }

    static String money(BigDecimal amount) {
        return amount == null ? null : amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** orderTypeId the lists and the filter show: "1" general trade, "2" bonded warehouse, "3" direct mail. */
    static String orderTypeId(ShopData.Goods g) {
        if ("1".equals(g.tradeType)) {
            return "2";
        }
        return "2".equals(g.tradeType) ? "3" : "1";
    }

    static String orderTypeName(String orderTypeId) {
        if ("2".equals(orderTypeId)) {
            return "保税仓";
        }
        return "3".equals(orderTypeId) ? "海外直邮" : "一般贸易";
    }

    // ---- rows ----

    /** A goods as spu lists show it (the fields of GoodsListBean), priced by its cheapest sku. */
    static Map<String, Object> spuRow(ShopRequest r, ShopData.Goods g) {
        long now = System.currentTimeMillis();
        ShopData.Sku s = cheapest(g, now);
        Map<String, Object> row = row(r, g, s, now);
        row.put("titleZh", g.name);
        row.put("mainImage", r.backend.imageUrl(g.images.get(0)));
        boolean stock = false;
        for (ShopData.Sku each : g.skus) {
            stock |= each.stock > 0;
        }
        row.put("haveStock", String.valueOf(stock));
        row.put("soldCnt", String.valueOf(sold(g)));
        return row;
    }

    /** One spec of a goods as cspu lists show it. */
    static Map<String, Object> cspuRow(ShopRequest r, ShopData.Goods g, ShopData.Sku s) {
        long now = System.currentTimeMillis();
        Map<String, Object> row = row(r, g, s, now);
        row.put("titleZh", g.name + " " + s.specValue);
        row.put("mainImage", r.backend.imageUrl(CatalogueData.skuImage(r.backend.data(), s)));
        row.put("haveStock", String.valueOf(s.stock > 0));
        row.put("soldCnt", String.valueOf(s.sold));
        return row;
    }

    private static Map<String, Object> row(ShopRequest r, ShopData.Goods g, ShopData.Sku s, long now) {
        boolean promotion = s.promotionRunning(now);
        List<String> images = new ArrayList<>();
        for (String image : g.images) {
            images.add(r.backend.imageUrl(image));
        }
        List<Object> orderTypes = new ArrayList<>();
        String orderType = orderTypeId(g);
        orderTypes.add(map("orderTypeId", orderType, "orderTypeName", orderTypeName(orderType)));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("spuId", g.id);
        row.put("spuCode", "SPU" + g.id);
        row.put("titleEn", null);
        row.put("promotionTag", promotion ? "限时特价" : null);
        row.put("promotionTagList", promotion ? Collections.singletonList("限时特价") : null);
        row.put("promotionId", promotion ? "FS" + s.id : null);
        row.put("originalPrice", money(promotion ? (s.tiers.isEmpty() ? s.price : s.tiers.get(0).price) : s.marketPrice));
        row.put("price", money(currentPrice(s, now)));
        row.put("images", images);
        row.put("leafCategoryId", g.categoryId);
        row.put("tags", null);
        row.put("soldCnt1m", null);
        row.put("score", null);
        row.put("hotScore", String.valueOf(g.hotScore));
        row.put("minimumOrderQuantity", s.minQuantity());
        ShopData.Shop shop = r.backend.data().shop(g.shopId);
        row.put("deliveryNames", shop == null ? null : shop.originCity + "发货");
        row.put("minPriceItemId", g.itemId);
        row.put("minPriceCspuId", s.cspuId);
        row.put("minPriceSkuId", s.id);
        row.put("cspuId", s.cspuId);
        row.put("cspuCode", "CSPU" + s.cspuId);
        row.put("skuPriceDisplayDTO", null);
        row.put("orderTypeDTOList", orderTypes);
        return row;
    }
}
