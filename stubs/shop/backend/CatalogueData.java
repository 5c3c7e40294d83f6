/* Part of the stand-in for the shop's backend: the catalogue state beyond goods and SKUs (home page
 * set-up, search words and history, coupons, pop-ups, group purchases, buyer applications, the
 * YunLu mini-shop) and the seed that fills the catalogue out (more goods, a third category level,
 * wholesale tiers, flash sales, properties). Kept in ShopData.catalogue. */
package shop.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CatalogueData {

    /** Ids of the page-builder home page (release and test builds ask for different ids). */
    public static final String HOME_PAGE_ID = "6397dac2f5d0b00033bf3203";
    public static final String HOME_PAGE_ID_RELEASE = "6227487c396d3b001e69a440";

    /** componentType ids of the page builder, as HomeFragment matches them. */
    public static final String COMPONENT_SEARCH_BAR = "63744fd35717ad001eac9289";
    public static final String COMPONENT_BANNER = "6227271485270e001fbc955a";
    public static final String COMPONENT_NAVIGATION = "6227280985270e001fbc955c";
    public static final String COMPONENT_NEWS = "622723e685270e001fbc9559";
    public static final String COMPONENT_NEW_USER = "622727f785270e001fbc955b";
    public static final String COMPONENT_TANGRAM = "6227288b85270e001fbc955e";
    public static final String COMPONENT_FLASH_SALE = "632b1190bd2ed1001e8a8a96";
    public static final String COMPONENT_FLOORS = "6227287885270e001fbc955d";

    /** Buyer kinds adverts are aimed at (0 everybody). */
    public static final int CUSTOMER_NEW = 1;
    public static final int CUSTOMER_REGULAR = 2;
    /** A buyer counts as new for this long after registering. */
    public static final long NEW_CUSTOMER_MS = 30L * 24 * 60 * 60 * 1000;

    // ---- home page ----
    /** Page-builder pages by id. */
    public final Map<String, List<HomeComponent>> homePages = new LinkedHashMap<>();
    /** Category floors of the home page, in tab order. */
    public final List<Floor> floors = new ArrayList<>();
    /** Words rolling in the home search bar. */
    public final List<Word> defaultWords = new ArrayList<>();
    /** Hot words of the search page, as set up; shown most searched first. */
    public final List<Word> hotWords = new ArrayList<>();
    /** How often each keyword was searched, by all buyers. */
    public final Map<String, Integer> searchCounts = new HashMap<>();
    /** Keywords each buyer searched, newest first, by user id. */
    public final Map<String, List<String>> searchHistory = new HashMap<>();
    public final List<Popup> popups = new ArrayList<>();
    /** Pop-ups a buyer closed or saw, as "userId/popupId". */
    public final List<PopupSign> popupSigns = new ArrayList<>();

    // ---- coupons ----
    public final List<Coupon> coupons = new ArrayList<>();
    /** Coupons buyers claimed. */
    public final List<UserCoupon> userCoupons = new ArrayList<>();

    // ---- goods details ----
    public final List<CombinedMining> combinedMinings = new ArrayList<>();
    public final List<DemandApply> demandApplies = new ArrayList<>();
    public final List<Negotiation> negotiations = new ArrayList<>();
    /** The first letter (pinyin) each brand is listed under, by brand id. */
    public final Map<String, String> brandInitials = new HashMap<>();
    /** Ids of property names and values for the list filter, by name and by "name=value". */
    public final Map<String, String> propertyIds = new LinkedHashMap<>();
    public final Map<String, String> propertyValueIds = new LinkedHashMap<>();
    /** Purchase notes shown under the goods details (an image name). */
    public String purchaseNotesImage;
    /** Service line of the goods details. */
    public String serviceMessage = "正品保障 · 满99元包邮 · 7天无理由退换";
    public final List<Guarantee> guarantees = new ArrayList<>();

    // ---- sharing ----
    /** Mini-program codes made, by id: the page and its parameters. */
    public final Map<String, String> miniCodes = new LinkedHashMap<>();
    /** Short links made, by code: the page path they open. */
    public final Map<String, String> shortLinks = new LinkedHashMap<>();

    // ---- YunLu mini-shop ----
    public final Map<String, MiniShop> miniShops = new LinkedHashMap<>();
    /** Mini-shop sessions: accessToken to user id. */
    public final Map<String, String> miniSessions = new HashMap<>();
    /** The mini-shop's goods id for each platform sku, by sku id. */
    public final Map<String, String> miniSpuIds = new LinkedHashMap<>();

    // ---- entities ----

    public static class HomeComponent {
        public String componentType;
        /** Search bar only: background image name and theme colour. */
        public String headBg;
        public String themeColor;
        public final List<HomeEntry> entries = new ArrayList<>();

        public HomeComponent(String componentType) {
            this.componentType = componentType;
        }
    }

    /** One picture of a component and what a tap opens. */
    public static class HomeEntry {
        public String name;
        /** Image name on the image host. */
        public String image;
        /** "model", "link" or "rn"; clickType "none" makes it inert. */
        public String jumpType;
        /** For "model": brand, category, article, activity, newTopic or combinePurchase. */
        public String modelType;
        public String modelId;
        /** For "link": an absolute URL, or a path on the H5 host ("#/pages/..."). */
        public String href;
        public String clickType = "jump";
        /** 0 everybody, else CUSTOMER_NEW or CUSTOMER_REGULAR. */
        public int customerType;
        /** Tangram slot: left, rightTop or rightBottom. */
        public String position;
        /** Seconds between slides of a nested banner. */
        public int interval;
        public final List<HomeEntry> slides = new ArrayList<>();
    }

    public static class Floor {
        public String settingId;
        public String categoryId;
        /** An activity block (image and goods) above the floor's goods. */
        public boolean activityOpen;
        public String activityImage;
        /** Id of the featured page the activity image opens. */
        public String activityId;
        public final List<String> activitySpuIds = new ArrayList<>();
        /** Goods placed at the top of the floor, before the rest of the category. */
        public final List<String> pinnedSpuIds = new ArrayList<>();
    }

    public static class Word {
        public String id;
        public String name;
        public boolean show = true;

        public Word(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Popup {
        public String id;
        /** 100 verification tip, 101 picture, 102 goods list. */
        public int moduleType;
        /** "2" the app. */
        public String clientType = "2";
        /** "1" the home page. */
        public String pageType = "1";
        /** 1 every buyer, 2 buyers not yet verified. */
        public int pushUserType = 1;
        public String image;
        public String backColor;
        /** What the picture opens: "0" URL, "1" featured page, "2" category, "3" brand, "4" article. */
        public String linkType;
        public String linkUrl;
        public String linkId;
        public String linkDesc;
        public final List<String> cspuIds = new ArrayList<>();
    }

    public static class PopupSign {
        public String userId;
        public String popupId;
        public boolean closeByButton;
        public long time;
    }

    public static class Coupon {
        public long id;
        public String name;
        /** Null for a platform coupon, valid in every shop. */
        public String shopId;
        /** Goods the coupon is limited to; empty for all goods (of the shop). */
        public final List<String> goodsIds = new ArrayList<>();
        public BigDecimal thresholdAmount;
        /** Amount taken off. */
        public BigDecimal amount;
        public int total;
        public int received;
        public int perUserLimit = 1;
        public long receiveStart;
        public long receiveEnd;
        /** 1 fixed period (useBegin to useEnd), 2 validityDays from claiming. */
        public int useTimeType = 1;
        public long useBegin;
        public long useEnd;
        public int validityDays;
        public String instruction;

        public boolean appliesToShop(String shopId) {
            return this.shopId == null || this.shopId.equals(shopId);
        }
    }

    public static class UserCoupon {
        /** receivedCouponCode. */
        public String code;
        public Coupon coupon;
        public String userId;
        public long receivedAt;
        public long useBegin;
        public long useEnd;
        public boolean used;
        /** The order it paid for, null while unused. */
        public String usedOrderNo;

        /** Unused, within its period, and goodsAmount reaches the threshold. */
        public boolean usableFor(BigDecimal goodsAmount) {
            long now = System.currentTimeMillis();
            return !used && now >= useBegin && now <= useEnd && goodsAmount.compareTo(coupon.thresholdAmount) >= 0;
        }
    }

    /** A group purchase (拼采) of one sku. */
    public static class CombinedMining {
        public String id;
        public String skuId;
        /** 10 running, 20 awaiting stock, 30 succeeded, 40 expired, 50 cancelled. */
        public int status = 10;
        public int minBuyCount;
        public BigDecimal excludingTaxPrice;
        /** Deposit in percent of the price. */
        public int depositRatio;
        /** Units committed so far; progress is this against target. */
        public int committed;
        public int target;
        public long activityEnd;
        public long warehouseIn;
        public int salesPeriodDays;
        public long expire;
        public String agreementId;
        public String insuranceImage;
    }

    public static class DemandApply {
        public String id;
        public String userId;
        public String contactName;
        public String contactPhone;
        public int tradeType;
        public String purchaseType;
        public Long lockingExpireDate;
        public final List<Map<String, Object>> skuInfoList = new ArrayList<>();
        public long time;
    }

    public static class Negotiation {
        public String id;
        public String userId;
        public String skuId;
        public String skuCode;
        public BigDecimal expectPrice;
        public long time;
    }

    public static class Guarantee {
        public String title;
        public String description;

        public Guarantee(String title, String description) {
            this.title = title;
            this.description = description;
        }
    }

    /** A buyer's YunLu shop. */
    public static class MiniShop {
        public String userId;
        public String storeId;
        public String sellerId;
        /** Goods on its shelf, by mini-shop goods id. */
        public final Map<String, ShelfItem> shelf = new LinkedHashMap<>();
    }

    public static class ShelfItem {
        public String spuId;
        public String skuId;
        /** Sale price per tier start quantity. */
        public final Map<Integer, BigDecimal> prices = new LinkedHashMap<>();
        public long time;
    }

    // ---- helpers ----

    /** CUSTOMER_NEW within NEW_CUSTOMER_MS of registering, else CUSTOMER_REGULAR. */
    public static int customerType(ShopData.User user, long now) {
        return now - user.createdAt < NEW_CUSTOMER_MS ? CUSTOMER_NEW : CUSTOMER_REGULAR;
    }

    public boolean couponAppliesTo(Coupon coupon, ShopData.Goods goods) {
        return (coupon.shopId == null || coupon.shopId.equals(goods.shopId))
                && (coupon.goodsIds.isEmpty() || coupon.goodsIds.contains(goods.id));
    }

    public Coupon coupon(long id) {
        for (Coupon c : coupons) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** The coupons a user claimed, used or not. */
    public List<UserCoupon> userCoupons(ShopData.User user) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon u : userCoupons) {
            if (u.userId.equals(user.id)) {
                list.add(u);
            }
        }
        return list;
    }

    /** How many of coupon the user claimed. */
    public int claimedCount(ShopData.User user, Coupon coupon) {
        int n = 0;
        for (UserCoupon u : userCoupons) {
            if (u.coupon == coupon && u.userId.equals(user.id)) {
                n++;
            }
        }
        return n;
    }

    /** Coupons valid in the shop that the user may claim now (in the claiming period, left over, under the limit). */
    public List<Coupon> claimableCoupons(ShopData.User user, String shopId) {
        long now = System.currentTimeMillis();
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.appliesToShop(shopId) && now >= c.receiveStart && now <= c.receiveEnd && c.received < c.total
                    && claimedCount(user, c) < c.perUserLimit) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Freight of one parcel from shop to a province: the first kg, each further started kg, and a
     * surcharge outside the shop's own province; free from the shop's free-shipping amount.
     */
    public static BigDecimal freight(ShopData.Shop shop, String provinceId, BigDecimal goodsAmount, BigDecimal weightKg) {
        if (goodsAmount.compareTo(shop.freeFreightAmount) >= 0) {
            return BigDecimal.ZERO.setScale(2);
        }
        BigDecimal kg = weightKg.setScale(0, RoundingMode.CEILING);
        BigDecimal extra = kg.subtract(BigDecimal.ONE).max(BigDecimal.ZERO);
        BigDecimal fee = shop.freightBase.add(shop.freightPerKg.multiply(extra));
        if (provinceId != null && !provinceId.equals(shop.originProvinceId)) {
            fee = fee.add(new BigDecimal("3"));
        }
        return fee.setScale(2, RoundingMode.HALF_UP);
    }

    public CombinedMining combinedMining(String id) {
        for (CombinedMining c : combinedMinings) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The running group purchase of a sku, null if none. */
    public CombinedMining runningCombinedMining(String skuId) {
        for (CombinedMining c : combinedMinings) {
            if (c.skuId.equals(skuId) && c.status == 10) {
                return c;
            }
        }
        return null;
    }

    public Floor floor(String settingId) {
        for (Floor f : floors) {
            if (f.settingId.equals(settingId)) {
                return f;
            }
        }
        return null;
    }

    /** The id of a property name, registered on first use. */
    public String propertyId(ShopData data, String name) {
        String id = propertyIds.get(name);
        if (id == null) {
            id = "P" + data.newId();
            propertyIds.put(name, id);
        }
        return id;
    }

    /** The id of a property value, registered on first use. */
    public String propertyValueId(ShopData data, String name, String value) {
        String key = name + "=" + value;
        String id = propertyValueIds.get(key);
        if (id == null) {
            id = "V" + data.newId();
            propertyValueIds.put(key, id);
        }
        return id;
    }

    /** Image name of a sku's own picture; registered on first use. */
    public static String skuImage(ShopData data, ShopData.Sku sku) {
        String name = "sku/" + sku.id + ".png";
        if (!data.images.containsKey(name)) {
            data.image(name);
        }
        return name;
    }

    // ---- seed ----

    /** Fills the catalogue out; ShopData.seed calls it once the base data exist. */
    static void seed(ShopData d) {
        CatalogueData c = d.catalogue;
        long now = System.currentTimeMillis();
        long day = 24L * 60 * 60 * 1000;

        ShopData.Shop food = d.shops.get(0);
        ShopData.Shop daily = d.shops.get(1);
        food.selfOperated = true;
        daily.originProvinceId = "330000";
        daily.originCity = "杭州市";
        daily.freeFreightAmount = new BigDecimal("59");
        ShopData.Shop bonded = d.addShop("环球保税仓");
        bonded.selfOperated = true;
        bonded.originProvinceId = "440000";
        bonded.originCity = "深圳市";
        bonded.freightBase = new BigDecimal("10");
        bonded.freeFreightAmount = new BigDecimal("199");

        // a third category level; the goods move to the leaves
        ShopData.Category drinks = categoryByName(d, "饮料冲调");
        ShopData.Category snacks = categoryByName(d, "休闲零食");
        ShopData.Category hair = categoryByName(d, "洗发护发");
        ShopData.Category oral = categoryByName(d, "口腔护理");
        ShopData.Category water = d.addCategory(drinks.id, "饮用水");
        ShopData.Category sparkling = d.addCategory(drinks.id, "气泡水");
        ShopData.Category coffee = d.addCategory(drinks.id, "咖啡");
        ShopData.Category biscuits = d.addCategory(snacks.id, "饼干糕点");
        ShopData.Category cereal = d.addCategory(snacks.id, "麦片谷物");
        ShopData.Category nuts = d.addCategory(snacks.id, "坚果炒货");
        ShopData.Category shampoos = d.addCategory(hair.id, "洗发水");
        ShopData.Category conditioners = d.addCategory(hair.id, "护发素");
        ShopData.Category toothpastes = d.addCategory(oral.id, "牙膏");
        ShopData.Category brushes = d.addCategory(oral.id, "牙刷");
        ShopData.Category mouthwash = d.addCategory(oral.id, "漱口水");
        ShopData.Category baby = d.addCategory(null, "母婴用品");
        ShopData.Category milk = d.addCategory(baby.id, "奶粉");
        ShopData.Category infantMilk = d.addCategory(milk.id, "婴儿奶粉");
        ShopData.Category health = d.addCategory(baby.id, "营养保健");
        ShopData.Category fishOil = d.addCategory(health.id, "鱼油");

        ShopData.Brand spring = brandByName(d, "山泉");
        ShopData.Brand wheat = brandByName(d, "麦香");
        ShopData.Brand clean = brandByName(d, "洁雅");
        ShopData.Brand white = brandByName(d, "齿白");
        ShopData.Brand orchard = d.addBrand("果园");
        ShopData.Brand morning = d.addBrand("晨光");
        ShopData.Brand pasture = d.addBrand("牧场");
        ShopData.Brand ocean = d.addBrand("蓝海");
        c.brandInitials.put(spring.id, "S");
        c.brandInitials.put(wheat.id, "M");
        c.brandInitials.put(clean.id, "J");
        c.brandInitials.put(white.id, "C");
        c.brandInitials.put(orchard.id, "G");
        c.brandInitials.put(morning.id, "C");
        c.brandInitials.put(pasture.id, "M");
        c.brandInitials.put(ocean.id, "L");

        // the base goods
        ShopData.Goods waterBox = goodsByName(d, "山泉 天然饮用水 整箱装");
        ShopData.Goods soda = goodsByName(d, "山泉 柠檬味苏打水 350ml*15瓶");
        ShopData.Goods crackers = goodsByName(d, "麦香 全麦苏打饼干 400g");
        ShopData.Goods oats = goodsByName(d, "麦香 坚果燕麦片 1kg");
        ShopData.Goods shampoo = goodsByName(d, "洁雅 氨基酸洗发水 500ml");
        ShopData.Goods toothpaste = goodsByName(d, "齿白 含氟牙膏 120g*3支");
        waterBox.categoryId = water.id;
        soda.categoryId = sparkling.id;
        crackers.categoryId = biscuits.id;
        oats.categoryId = cereal.id;
        shampoo.categoryId = shampoos.id;
        toothpaste.categoryId = toothpastes.id;
        describe(waterBox, 980, "中国", "12个月", "饮用天然水");
        describe(soda, 640, "中国", "9个月", "苏打水");
        describe(crackers, 720, "中国", "9个月", "饼干");
        describe(oats, 860, "中国", "12个月", "即食麦片");
        describe(shampoo, 590, "中国", "36个月", "洗发水");
        describe(toothpaste, 530, "中国", "36个月", "牙膏");
        tiers(waterBox.skus.get(0), 10, "28.50", 50, "26.90");
        tiers(waterBox.skus.get(1), 10, "23.50");
        weigh(waterBox, "13.5");
        weigh(soda, "5.6");
        tiers(crackers.skus.get(0), 20, "11.80");
        weigh(crackers, "0.45");
        weigh(oats, "1.1");
        tiers(shampoo.skus.get(0), 12, "42.00");
        tiers(shampoo.skus.get(1), 12, "42.00");
        weigh(shampoo, "0.6");
        tiers(toothpaste.skus.get(0), 24, "18.50", 96, "17.20");
        weigh(toothpaste, "0.45");
        waterBox.supportBargaining = true;
        toothpaste.supportBargaining = true;

        // more goods, enough to fill a floor page
        ShopData.Goods bigWater = d.addGoods(food, water, spring, "山泉 天然矿泉水 1.5L*12瓶", "规格", "大瓶装，家庭办公两相宜。");
        d.addSku(bigWater, "1.5L*12瓶", "32.00", "42.00", 120);
        tiers(bigWater.skus.get(0), 10, "30.50");
        describe(bigWater, 760, "中国", "12个月", "饮用天然矿泉水");
        weigh(bigWater, "18.5");
        ShopData.Goods sparklingWater = d.addGoods(food, sparkling, spring, "山泉 无糖气泡水 480ml*15瓶", "口味", "0糖0脂0卡，气泡充足。");
        d.addSku(sparklingWater, "白桃味", "45.00", "59.00", 90);
        d.addSku(sparklingWater, "青柠味", "45.00", "59.00", 70);
        d.addSku(sparklingWater, "原味", "43.00", "55.00", 40);
        describe(sparklingWater, 910, "中国", "9个月", "气泡水");
        weigh(sparklingWater, "7.5");
        ShopData.Goods instantCoffee = d.addGoods(food, coffee, morning, "晨光 三合一速溶咖啡 1.8kg", "规格", "经典三合一，香浓顺滑。");
        d.addSku(instantCoffee, "100条装", "89.00", "128.00", 60);
        tiers(instantCoffee.skus.get(0), 5, "85.00", 20, "80.00");
        describe(instantCoffee, 680, "中国", "18个月", "速溶咖啡");
        weigh(instantCoffee, "1.9");
        ShopData.Goods dripCoffee = d.addGoods(food, coffee, morning, "晨光 挂耳咖啡 10g*50袋", "烘焙度", "现磨风味，冲泡便捷。");
        d.addSku(dripCoffee, "中度烘焙", "79.00", "99.00", 45);
        d.addSku(dripCoffee, "深度烘焙", "79.00", "99.00", 30);
        describe(dripCoffee, 540, "中国", "12个月", "挂耳咖啡");
        weigh(dripCoffee, "0.6");
        ShopData.Goods cookies = d.addGoods(food, biscuits, wheat, "麦香 黄油曲奇 908g 礼盒装", "规格", "丹麦风味，黄油香浓。");
        d.addSku(cookies, "908g", "58.00", "78.00", 80);
        tiers(cookies.skus.get(0), 6, "55.00");
        describe(cookies, 820, "中国", "12个月", "曲奇饼干");
        weigh(cookies, "1.2");
        ShopData.Goods bread = d.addGoods(food, biscuits, wheat, "麦香 全麦吐司面包 1kg", "规格", "高纤全麦，早餐优选。");
        d.addSku(bread, "1kg", "25.80", "32.00", 150);
        describe(bread, 430, "中国", "30天", "面包");
        weigh(bread, "1.05");
        ShopData.Goods granola = d.addGoods(food, cereal, wheat, "麦香 水果麦片 500g", "规格", "烘焙燕麦配果干，酸甜可口。");
        d.addSku(granola, "500g", "22.90", "29.90", 0);
        describe(granola, 390, "中国", "12个月", "水果麦片");
        weigh(granola, "0.55");
        ShopData.Goods dailyNuts = d.addGoods(food, nuts, orchard, "果园 每日坚果 750g(30袋)", "规格", "六种坚果果干科学配比。");
        d.addSku(dailyNuts, "30袋", "99.00", "139.00", 200);
        tiers(dailyNuts.skus.get(0), 10, "95.00", 50, "89.00");
        describe(dailyNuts, 990, "中国", "9个月", "混合坚果");
        weigh(dailyNuts, "0.9");
        ShopData.Goods cashew = d.addGoods(food, nuts, orchard, "果园 原味腰果 500g", "规格", "颗颗饱满，原味烘焙。");
        d.addSku(cashew, "500g", "59.00", "79.00", 65);
        describe(cashew, 610, "越南", "9个月", "腰果");
        weigh(cashew, "0.55");
        ShopData.Goods conditioner = d.addGoods(daily, conditioners, clean, "洁雅 丝滑护发素 500ml", "功效", "柔顺不油腻，改善毛躁。");
        d.addSku(conditioner, "柔顺", "39.00", "52.00", 70);
        d.addSku(conditioner, "修护", "41.00", "55.00", 55);
        describe(conditioner, 470, "中国", "36个月", "护发素");
        weigh(conditioner, "0.6");
        ShopData.Goods travelShampoo = d.addGoods(daily, shampoos, clean, "洁雅 洗发水 旅行装 100ml*3", "规格", "小巧便携，出行必备。");
        d.addSku(travelShampoo, "100ml*3", "19.90", "25.00", 180);
        describe(travelShampoo, 350, "中国", "36个月", "洗发水");
        weigh(travelShampoo, "0.35");
        ShopData.Goods electricBrush = d.addGoods(daily, brushes, white, "齿白 声波电动牙刷", "颜色", "五档模式，续航30天。");
        d.addSku(electricBrush, "星空黑", "199.00", "299.00", 35);
        d.addSku(electricBrush, "樱花粉", "199.00", "299.00", 20);
        describe(electricBrush, 880, "中国", "长期", "电动牙刷");
        weigh(electricBrush, "0.4");
        ShopData.Goods softBrush = d.addGoods(daily, brushes, white, "齿白 软毛牙刷 4支装", "规格", "细软刷毛，呵护牙龈。");
        d.addSku(softBrush, "4支装", "16.90", "22.00", 260);
        tiers(softBrush.skus.get(0), 20, "15.50");
        describe(softBrush, 300, "中国", "长期", "手动牙刷");
        weigh(softBrush, "0.15");
        ShopData.Goods rinse = d.addGoods(daily, mouthwash, white, "齿白 清新漱口水 500ml", "口味", "清新口气，温和不刺激。");
        d.addSku(rinse, "薄荷", "29.90", "39.00", 95);
        describe(rinse, 260, "中国", "24个月", "漱口水");
        weigh(rinse, "0.6");
        ShopData.Goods milk1 = d.addGoods(bonded, infantMilk, pasture, "牧场 婴儿配方奶粉 800g", "段位", "新西兰奶源，原装进口。");
        d.addSku(milk1, "1段", "228.00", "298.00", 40);
        d.addSku(milk1, "2段", "218.00", "288.00", 0);
        d.addSku(milk1, "3段", "208.00", "278.00", 55);
        tiers(milk1.skus.get(0), 6, "218.00");
        tiers(milk1.skus.get(2), 6, "198.00");
        describe(milk1, 970, "新西兰", "24个月", "婴儿配方奶粉");
        weigh(milk1, "1.0");
        crossBorder(milk1, "1");
        milk1.supportBargaining = true;
        ShopData.Goods omega = d.addGoods(bonded, fishOil, ocean, "蓝海 深海鱼油软胶囊 200粒", "规格", "高纯度Omega-3，进口直供。");
        d.addSku(omega, "200粒", "168.00", "238.00", 75);
        describe(omega, 640, "挪威", "36个月", "鱼油");
        weigh(omega, "0.4");
        crossBorder(omega, "2");
        // each sku sold so far, for the sales sort
        int n = 0;
        for (ShopData.Goods g : d.goods) {
            for (ShopData.Sku s : g.skus) {
                n++;
                s.sold = (g.hotScore * 3 + n * 37) % 900 + 20;
                s.barcode = barcode(s.id);
                skuImage(d, s);
            }
        }

        // flash sales running now
        flashSale(oats.skus.get(0), "29.90", now - 2 * 60 * 60 * 1000, now + day);
        flashSale(crackers.skus.get(0), "9.90", now - 2 * 60 * 60 * 1000, now + day);
        flashSale(cashew.skus.get(0), "49.90", now - 2 * 60 * 60 * 1000, now + day);

        // a running group purchase
        CombinedMining group = new CombinedMining();
        group.id = d.newId();
        group.skuId = milk1.skus.get(0).id;
        group.minBuyCount = 6;
        group.excludingTaxPrice = new BigDecimal("196.00");
        group.depositRatio = 20;
        group.committed = 36;
        group.target = 60;
        group.activityEnd = now + 7 * day;
        group.warehouseIn = now + 20 * day;
        group.salesPeriodDays = 30;
        group.expire = now + 50 * day;
        group.agreementId = "9004";
        group.insuranceImage = d.image("combined/insurance.png");
        c.combinedMinings.add(group);

        // coupons
        coupon(d, "平台满199减20", null, "199", "20", 1000, 1, now - day, now + 30 * day, "全平台商品可用");
        coupon(d, "食品店满99减10", food.id, "99", "10", 500, 2, now - day, now + 30 * day, "限优选食品旗舰店商品");
        Coupon hairCoupon = coupon(d, "洗护满59减8", daily.id, "59", "8", 300, 1, now - day, now + 30 * day,
                "限洁雅洗护商品");
        hairCoupon.goodsIds.add(shampoo.id);
        hairCoupon.goodsIds.add(conditioner.id);
        hairCoupon.goodsIds.add(travelShampoo.id);
        hairCoupon.useTimeType = 2;
        hairCoupon.validityDays = 15;
        Coupon milkCoupon = coupon(d, "进口奶粉满399减40", bonded.id, "399", "40", 100, 1, now - day, now + 30 * day,
                "限环球保税仓奶粉");
        milkCoupon.goodsIds.add(milk1.id);
        milkCoupon.received = 100;

        // home page
        ShopData.Category food1 = categoryByName(d, "食品饮料");
        ShopData.Category care = categoryByName(d, "个护清洁");
        List<HomeComponent> page = new ArrayList<>();
        HomeComponent bar = new HomeComponent(COMPONENT_SEARCH_BAR);
        bar.headBg = d.image("home/head-bg.png");
        bar.themeColor = "rgba(101,110,254,1)";
        page.add(bar);
        HomeComponent banner = new HomeComponent(COMPONENT_BANNER);
        banner.entries.add(model(d, "夏日饮品节", "home/banner-drinks.png", "category", drinks.id));
        banner.entries.add(model(d, "山泉品牌日", "home/banner-spring.png", "brand", spring.id));
        HomeEntry welcome = model(d, "新人专享", "home/banner-welcome.png", "newTopic", "T" + d.newId());
        welcome.customerType = CUSTOMER_NEW;
        banner.entries.add(welcome);
        banner.entries.add(link(d, "采购指南", "home/banner-guide.png", "#/pages/article/index/index?articleId=9101"));
        page.add(banner);
        HomeComponent navigation = new HomeComponent(COMPONENT_NAVIGATION);
        navigation.entries.add(model(d, food1.name, "home/nav-food.png", "category", food1.id));
        navigation.entries.add(model(d, care.name, "home/nav-care.png", "category", care.id));
        navigation.entries.add(model(d, baby.name, "home/nav-baby.png", "category", baby.id));
        navigation.entries.add(model(d, "饮料冲调", "home/nav-drinks.png", "category", drinks.id));
        navigation.entries.add(model(d, "休闲零食", "home/nav-snacks.png", "category", snacks.id));
        navigation.entries.add(model(d, spring.name, "home/nav-spring.png", "brand", spring.id));
        navigation.entries.add(model(d, "拼采专区", "home/nav-group.png", "combinePurchase", null));
        navigation.entries.add(model(d, "采购指南", "home/nav-guide.png", "article", "9101"));
        page.add(navigation);
        HomeComponent news = new HomeComponent(COMPONENT_NEWS);
        news.entries.add(model(d, "平台公告", "home/news.png", "article", "9102"));
        page.add(news);
        HomeComponent newUser = new HomeComponent(COMPONENT_NEW_USER);
        HomeEntry gift = model(d, "新人礼包", "home/new-user.png", "activity", "S" + d.newId());
        gift.customerType = CUSTOMER_NEW;
        newUser.entries.add(gift);
        page.add(newUser);
        HomeComponent tangram = new HomeComponent(COMPONENT_TANGRAM);
        HomeEntry left = model(d, "坚果好礼", "home/tangram-left.png", "category", nuts.id);
        left.position = "left";
        left.interval = 3;
        left.slides.add(model(d, "坚果好礼", "home/tangram-left-1.png", "category", nuts.id));
        left.slides.add(model(d, "咖啡时光", "home/tangram-left-2.png", "category", coffee.id));
        tangram.entries.add(left);
        HomeEntry rightTop = model(d, "进口奶粉", "home/tangram-rt.png", "category", infantMilk.id);
        rightTop.position = "rightTop";
        tangram.entries.add(rightTop);
        HomeEntry rightBottom = model(d, "口腔护理", "home/tangram-rb.png", "category", oral.id);
        rightBottom.position = "rightBottom";
        tangram.entries.add(rightBottom);
        page.add(tangram);
        page.add(new HomeComponent(COMPONENT_FLASH_SALE));
        page.add(new HomeComponent(COMPONENT_FLOORS));
        c.homePages.put(HOME_PAGE_ID, page);
        c.homePages.put(HOME_PAGE_ID_RELEASE, page);

        // category floors
        Floor foodFloor = floor(d, food1);
        foodFloor.activityOpen = true;
        foodFloor.activityImage = d.image("home/floor-food-activity.png");
        foodFloor.activityId = "T" + d.newId();
        foodFloor.activitySpuIds.addAll(Arrays.asList(dailyNuts.id, instantCoffee.id, cookies.id));
        foodFloor.pinnedSpuIds.addAll(Arrays.asList(waterBox.id, sparklingWater.id));
        Floor careFloor = floor(d, care);
        careFloor.pinnedSpuIds.add(electricBrush.id);
        floor(d, baby);

        // search words
        int w = 0;
        for (String word : new String[]{"天然矿泉水", "每日坚果", "婴儿奶粉", "电动牙刷"}) {
            c.defaultWords.add(new Word("W" + (++w), word));
        }
        for (String word : new String[]{"坚果", "咖啡", "奶粉", "洗发水", "气泡水", "牙膏", "饼干", "鱼油"}) {
            c.hotWords.add(new Word("H" + (++w), word));
        }

        // pop-ups of the home page
        Popup verifyTip = new Popup();
        verifyTip.id = d.newId();
        verifyTip.moduleType = 100;
        verifyTip.pushUserType = 2;
        verifyTip.image = d.image("popup/verify.png");
        c.popups.add(verifyTip);
        Popup picture = new Popup();
        picture.id = d.newId();
        picture.moduleType = 101;
        picture.image = d.image("popup/nuts.png");
        picture.linkType = "2";
        picture.linkId = nuts.id;
        picture.linkDesc = nuts.name;
        c.popups.add(picture);
        Popup goodsPopup = new Popup();
        goodsPopup.id = d.newId();
        goodsPopup.moduleType = 102;
        goodsPopup.image = d.image("popup/flash.png");
        goodsPopup.backColor = "#FFF3E0";
        goodsPopup.cspuIds.add(oats.skus.get(0).cspuId);
        goodsPopup.cspuIds.add(crackers.skus.get(0).cspuId);
        goodsPopup.cspuIds.add(cashew.skus.get(0).cspuId);
        c.popups.add(goodsPopup);

        // details page content
        c.purchaseNotesImage = d.image("notes/purchase.png");
        c.guarantees.add(new Guarantee("正品保障", "平台商品均由品牌方或正规渠道供货，假一赔十。"));
        c.guarantees.add(new Guarantee("极速发货", "现货商品付款后48小时内发货。"));
        c.guarantees.add(new Guarantee("售后无忧", "支持7天无理由退换货（特殊商品除外）。"));

        for (ShopData.Goods g : d.goods) {
            for (Map.Entry<String, String> p : g.properties.entrySet()) {
                c.propertyValueId(d, p.getKey(), p.getValue());
                c.propertyId(d, p.getKey());
            }
        }
    }

    public static ShopData.Category categoryByName(ShopData d, String name) {
        for (ShopData.Category c : d.categories) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        throw new IllegalStateException("no category " + name);
    }

    private static ShopData.Brand brandByName(ShopData d, String name) {
        for (ShopData.Brand b : d.brands) {
            if (b.name.equals(name)) {
                return b;
            }
        }
        throw new IllegalStateException("no brand " + name);
    }

    public static ShopData.Goods goodsByName(ShopData d, String name) {
        for (ShopData.Goods g : d.goods) {
            if (g.name.equals(name)) {
                return g;
            }
        }
        throw new IllegalStateException("no goods " + name);
    }

    private static void describe(ShopData.Goods g, int hotScore, String origin, String shelfLife, String kind) {
        g.hotScore = hotScore;
        g.properties.put("产地", origin);
        g.properties.put("保质期", shelfLife);
        g.properties.put("品类", kind);
    }

    /** Adds tiers after the first, which starts at 1 unit at the sku's price: (minSize, price)... */
    private static void tiers(ShopData.Sku sku, Object... minSizesAndPrices) {
        if (sku.tiers.isEmpty()) {
            sku.tiers.add(new ShopData.Tier(1, sku.price));
        }
        for (int i = 0; i < minSizesAndPrices.length; i += 2) {
            sku.tiers.add(new ShopData.Tier((Integer) minSizesAndPrices[i], new BigDecimal((String) minSizesAndPrices[i + 1])));
        }
    }

    private static void weigh(ShopData.Goods g, String kg) {
        for (ShopData.Sku s : g.skus) {
            s.weightKg = new BigDecimal(kg);
        }
    }

    /** tradeType "1" bonded, "2" direct mail; both pay the cross-border tax. */
    private static void crossBorder(ShopData.Goods g, String tradeType) {
        g.tradeType = tradeType;
        g.taxRate = new BigDecimal("0.091");
    }

    private static void flashSale(ShopData.Sku sku, String price, long start, long end) {
        sku.promotionPrice = new BigDecimal(price);
        sku.promotionStart = start;
        sku.promotionEnd = end;
    }

    /** An EAN-13 barcode made from the id, with its check digit. */
    private static String barcode(String id) {
        String digits = "690" + String.format("%09d", Long.parseLong(id) % 1000000000L);
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return digits + (10 - sum % 10) % 10;
    }

    private static Coupon coupon(ShopData d, String name, String shopId, String threshold, String amount, int total,
                                 int perUser, long receiveStart, long receiveEnd, String instruction) {
        Coupon c = new Coupon();
        c.id = Long.parseLong(d.newId());
        c.name = name;
        c.shopId = shopId;
        c.thresholdAmount = new BigDecimal(threshold);
        c.amount = new BigDecimal(amount);
        c.total = total;
        c.perUserLimit = perUser;
        c.receiveStart = receiveStart;
        c.receiveEnd = receiveEnd;
        c.useBegin = receiveStart;
        c.useEnd = receiveEnd + 30L * 24 * 60 * 60 * 1000;
        c.instruction = instruction;
        d.catalogue.coupons.add(c);
        return c;
    }

    private static HomeEntry model(ShopData d, String name, String image, String modelType, String modelId) {
        HomeEntry e = new HomeEntry();
        e.name = name;
        e.image = d.image(image);
        e.jumpType = "model";
        e.modelType = modelType;
        e.modelId = modelId;
        return e;
    }

    private static HomeEntry link(ShopData d, String name, String image, String href) {
        HomeEntry e = new HomeEntry();
        e.name = name;
        e.image = d.image(image);
        e.jumpType = "link";
        e.href = href;
        return e;
    }

    private static Floor floor(ShopData d, ShopData.Category category) {
        Floor f = new Floor();
        f.settingId = d.newId();
        f.categoryId = category.id;
        d.catalogue.floors.add(f);
        return f;
    }
}
