/* Part of the stand-in for the shop's backend: the in-memory state every domain works on (users,
 * sessions, codes sent, the catalogue, carts, content and configuration), seeded with a small
 * plausible shop. Fields are public so that handlers and tests read and change them directly. */
package shop.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ShopData {

    /** A user who exists from the start (tests may log in with it). */
    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_PASSWORD = "test1234";

    /** How long a login token stays valid. */
    public static final long TOKEN_VALIDITY_MS = 7L * 24 * 60 * 60 * 1000;

    public final Random random = new Random();
    private long nextId = 10000;

    // ---- users and sign-in ----
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final List<SentCode> sentCodes = new ArrayList<>();
    public final Map<String, Captcha> captchas = new HashMap<>();
    public Captcha lastCaptcha;

    // ---- configuration (start-up config endpoints) ----
    /** 1: goods lists and suggestions by spu (the app's default without config), 2: by cspu. */
    public int searchShowListType = 1;
    public boolean showSoldOutIcon = true;
    public boolean asyncOrder = false;
    public String wxAppId = "wx5f3c0a1b2d4e6f70";
    /** The latest Android release announced by android-update.json. */
    public long latestVersionCode = 1;
    public String latestVersionName = "1.0.0";
    public String latestVersionFeature = "修复已知问题，提升使用体验";
    public int latestVersionType = 0;

    // ---- content ----
    public final List<Agreement> agreements = new ArrayList<>();
    public final List<Advert> adverts = new ArrayList<>();
    /** Root of the region tree: the country, whose children are the provinces. */
    public Region country;
    /** Files of the image host ("/img/&lt;name&gt;"), by name. */
    public final Map<String, byte[]> images = new HashMap<>();
    public final List<Report> reports = new ArrayList<>();

    // ---- catalogue ----
    public final List<Shop> shops = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Brand> brands = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    /** Coupons, search words, home page set-up and the other catalogue state (CatalogueData). */
    public final CatalogueData catalogue = new CatalogueData();

    // ---- orders and after-sale (entities in OrderData) ----
    public final List<OrderData.Order> orders = new ArrayList<>();
    public final List<OrderData.ReverseOrder> reverseOrders = new ArrayList<>();

    public ShopData() {
        seed();
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    // ---- users ----

    public User addUser(String phone, String email, String password) {
        User user = new User();
        user.id = newId();
        user.phone = phone;
        user.email = email;
        user.password = password;
        user.userRealName = phone != null ? phone : email;
        user.invitationCode = "YQ" + user.id;
        user.createdAt = System.currentTimeMillis();
        users.put(user.id, user);
        return user;
    }

    /** The user whose phone or e-mail is account, null if none. */
    public User userByAccount(String account) {
        if (account == null) {
            return null;
        }
        for (User user : users.values()) {
            if (account.equals(user.phone) || account.equalsIgnoreCase(String.valueOf(user.email))) {
                return user;
            }
        }
        return null;
    }

    public User userByInvitationCode(String code) {
        for (User user : users.values()) {
            if (user.invitationCode.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    public Session issueToken(User user) {
        Session session = new Session();
        session.token = UUID.randomUUID().toString().replace("-", "");
        session.userId = user.id;
        session.expiresAt = System.currentTimeMillis() + TOKEN_VALIDITY_MS;
        sessions.put(session.token, session);
        return session;
    }

    /** The user of a valid token, null when the token is null, unknown or expired. */
    public User userByToken(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return users.get(session.userId);
    }

    // ---- codes sent by SMS or e-mail ----

    /** Makes and "sends" a 6-digit code for account and purpose; an older one for both lapses. */
    public SentCode sendCode(String account, String purpose) {
        for (SentCode sent : sentCodes) {
            if (sent.account.equals(account) && sent.purpose.equals(purpose)) {
                sent.used = true;
            }
        }
        SentCode sent = new SentCode();
        sent.account = account;
        sent.purpose = purpose;
        sent.code = String.format("%06d", random.nextInt(1000000));
        sent.sentAt = System.currentTimeMillis();
        sentCodes.add(sent);
        return sent;
    }

    /** True, and the code is spent, when code is the live code sent to account for purpose. */
    public boolean useCode(String account, String purpose, String code) {
        for (SentCode sent : sentCodes) {
            if (!sent.used && sent.account.equals(account) && sent.purpose.equals(purpose)
                    && sent.code.equals(code)) {
                sent.used = true;
                return true;
            }
        }
        return false;
    }

    public SentCode lastCode(String account) {
        for (int i = sentCodes.size() - 1; i >= 0; i--) {
            if (sentCodes.get(i).account.equals(account)) {
                return sentCodes.get(i);
            }
        }
        return null;
    }

    /** A new image captcha: 4 digits under a random key. */
    public Captcha newCaptcha() {
        Captcha captcha = new Captcha();
        captcha.key = UUID.randomUUID().toString().replace("-", "");
        captcha.code = String.format("%04d", random.nextInt(10000));
        captchas.put(captcha.key, captcha);
        lastCaptcha = captcha;
        return captcha;
    }

    // ---- catalogue lookups ----

    public Goods goods(String id) {
        for (Goods g : goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    public Sku sku(String id) {
        for (Goods g : goods) {
            for (Sku s : g.skus) {
                if (s.id.equals(id)) {
                    return s;
                }
            }
        }
        return null;
    }

    public Category category(String id) {
        for (Category c : categories) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public Brand brand(String id) {
        for (Brand b : brands) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        return null;
    }

    public Shop shop(String id) {
        for (Shop s : shops) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    // ---- wallet ----

    /**
     * Adds (flowType 1) or takes (flowType 2) amount yuan to or from the user's wallet and writes
     * the billing record; the balance must cover an expense (the caller checks).
     */
    public WalletRecord walletChange(User user, int flowType, String tradeTypeDesc, BigDecimal amount) {
        user.walletBalance = flowType == 1 ? user.walletBalance.add(amount) : user.walletBalance.subtract(amount);
        WalletRecord record = new WalletRecord();
        record.tradeNo = "W" + newId();
        record.flowType = flowType;
        record.tradeTypeDesc = tradeTypeDesc;
        record.amount = amount;
        record.balance = user.walletBalance;
        record.time = System.currentTimeMillis();
        user.walletRecords.add(record);
        return record;
    }

    /** The region with this id anywhere in the tree, null if none. */
    public Region region(String id) {
        return country.find(id);
    }

    // ---- entities ----

    public static class User {
        public String id;
        public String phone;
        public String email;
        public String password;
        public String userName;
        public String userRealName;
        /** Image name on the image host (ShopData.images), null for none. */
        public String avatarUrl;
        /** "1" company, "2" person; null until verified. */
        public String registerType;
        /** 1 not verified, 2 in review, 3 verified, 4 rejected. */
        public int buyerVerifyStatus = 1;
        public boolean newretailStatus;
        public String invitationCode;
        /** Id of the user whose invitation code was given at registration. */
        public String invitedBy;
        /** Null while no pay password is set. */
        public String payPassword;
        /** Pay without entering the pay password. */
        public boolean payWithoutPassword;
        /** May resell cross-border goods to own customers at a price the buyer sets (按需分销). */
        public boolean mayResell;
        public long createdAt;
        public final List<CartLine> cart = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        /** Wallet balance in yuan; change it through ShopData.walletChange, which writes the bill. */
        public BigDecimal walletBalance = BigDecimal.ZERO;
        /** Billing records of the wallet, oldest first. */
        public final List<WalletRecord> walletRecords = new ArrayList<>();
        /** Delivery addresses, oldest first; at most one has isDefault. */
        public final List<Address> addresses = new ArrayList<>();
    }

    public static class Session {
        public String token;
        public String userId;
        public long expiresAt;
    }

    public static class SentCode {
        public String account;
        /** e.g. "LOGIN", "REGISTER", "RESET_PWD". */
        public String purpose;
        public String code;
        public long sentAt;
        public boolean used;
    }

    public static class Captcha {
        public String key;
        public String code;
        /** Set when the user typed the right code (validAuthImgCode); a code send then spends it. */
        public boolean passed;
    }

    public static class CartLine {
        /** The cart line's own id (shoppingCartId); set by CartApi when the line is added. */
        public String id;
        public String skuId;
        public int quantity;
        public boolean selected = true;
        public long addedAt;
    }

    public static class Address {
        public String id;
        public String consignee;
        public String phone;
        /** Ids and names from the region tree (province, city, district). */
        public String provinceId;
        public String province;
        public String cityId;
        public String city;
        public String areaId;
        public String area;
        public String detailAddress;
        public boolean isDefault;

        /** Province, city, district and detail in one line. */
        public String fullAddress() {
            return province + city + (area == null ? "" : area) + detailAddress;
        }
    }

    public static class WalletRecord {
        public String tradeNo;
        /** 1 income, 2 expense. */
        public int flowType;
        /** e.g. "充值", "提现", "订单支付". */
        public String tradeTypeDesc;
        /** Amount and balance after it, in yuan. */
        public BigDecimal amount;
        public BigDecimal balance;
        public long time;
    }

    public static class Message {
        public String id;
        public String title;
        public String content;
        public boolean read;
        public long time;
    }

    public static class Report {
        /** "xy.gif" or "track.gif". */
        public String gif;
        public Map<String, String> params;
        public long time;
    }

    public static class Agreement {
        public String id;
        public String articleId;
        public String title;
        public String content;
    }

    public static class Advert {
        public String settingId;
        public String image;
        public int moduleType;
        /** What a tap opens, as the app reads it: linkType "2" with pageType, or "3" with a page. */
        public String linkType;
        public String pageType;
        public String pageName;
        /** JSON text of the link target (e.g. categoryId and categoryName). */
        public String linkParam;
        public String linkUrl;
    }

    public static class Region {
        public String id;
        public String name;
        public final List<Region> children = new ArrayList<>();

        Region(String id, String name, Region... children) {
            this.id = id;
            this.name = name;
            this.children.addAll(Arrays.asList(children));
        }

        Region find(String regionId) {
            if (id.equals(regionId)) {
                return this;
            }
            for (Region child : children) {
                Region found = child.find(regionId);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
    }

    public static class Shop {
        public String id;
        public String name;
        public String logo;
        /** Where the shop ships from. */
        public String originProvinceId = "440000";
        public String originCity = "广州市";
        /** Freight template: fee for the first kg, each further kg, and the order amount from which shipping is free. */
        public BigDecimal freightBase = new BigDecimal("8");
        public BigDecimal freightPerKg = new BigDecimal("2");
        public BigDecimal freeFreightAmount = new BigDecimal("99");
        /** Run by the platform itself ("平台自营") rather than by a merchant. */
        public boolean selfOperated;
    }

    public static class Category {
        public String id;
        /** Null for a top-level category. */
        public String parentId;
        public int level;
        public String name;
        public String image;
    }

    public static class Brand {
        public String id;
        public String name;
        public String logo;
    }

    public static class Goods {
        public String id;
        public String name;
        public String shopId;
        public String categoryId;
        public String brandId;
        /** Image names on the image host, the first is the main one. */
        public final List<String> images = new ArrayList<>();
        public String description;
        /** Name of the spec the SKUs differ in, e.g. "规格" or "口味". */
        public String specName;
        public boolean onSale = true;
        public final List<Sku> skus = new ArrayList<>();
        /** Supply type as orders show it (orderType): "0" general trade, "1" bonded, "2" direct mail. */
        public String tradeType = "0";
        /** Cross-border tax rate charged on bonded and direct-mail goods, e.g. 0.091; 0 for general trade. */
        public BigDecimal taxRate = BigDecimal.ZERO;
        /** The seller's listing of this goods, sent as itemId with the skuId in cart and order requests. */
        public String itemId;
        /** Search heat ("热度"). */
        public int hotScore;
        /** Attributes shown on the details page, e.g. 产地 → 中国. */
        public final Map<String, String> properties = new LinkedHashMap<>();
        /** The buyer may offer an expected price (议价). */
        public boolean supportBargaining;
    }

    public static class Sku {
        public String id;
        public String goodsId;
        public String specValue;
        public BigDecimal price;
        public BigDecimal marketPrice;
        public int stock;
        /** The platform's id of this spec of the goods (cspuId); each cspu has this one seller sku. */
        public String cspuId;
        public String skuCode;
        /** Barcode (internationalCode). */
        public String barcode;
        public BigDecimal weightKg = new BigDecimal("1");
        /** Units sold so far. */
        public int sold;
        /** Most units one buyer may order, null for no limit. */
        public Integer buyerLimit;
        /** Wholesale prices by quantity, ascending by minSize; empty means price from 1 unit. */
        public final List<Tier> tiers = new ArrayList<>();
        /** Flash-sale price, valid from promotionStart to promotionEnd (epoch ms); null for none. */
        public BigDecimal promotionPrice;
        public long promotionStart;
        public long promotionEnd;

        public boolean promotionRunning(long now) {
            return promotionPrice != null && now >= promotionStart && now <= promotionEnd;
        }

        /** Fewest units that may be ordered: the first tier's minimum, else 1. */
        public int minQuantity() {
            return tiers.isEmpty() ? 1 : tiers.get(0).minSize;
        }

        /** Unit price for that quantity: the running flash-sale price, else the last tier the quantity reaches. */
        public BigDecimal priceFor(int quantity) {
            if (promotionRunning(System.currentTimeMillis())) {
                return promotionPrice;
            }
            BigDecimal result = price;
            for (Tier tier : tiers) {
                if (quantity >= tier.minSize) {
                    result = tier.price;
                }
            }
            return result;
        }
    }

    /** One wholesale price: from minSize units up. */
    public static class Tier {
        public int minSize;
        public BigDecimal price;

        public Tier(int minSize, BigDecimal price) {
            this.minSize = minSize;
            this.price = price;
        }
    }

    // ---- seed ----

    private void seed() {
        User demo = addUser(DEMO_PHONE, null, DEMO_PASSWORD);
        demo.userName = "买家" + DEMO_PHONE.substring(7);
        demo.mayResell = true;

        agreement("9001", "用户注册协议", "欢迎注册成为本商城用户。注册即表示您同意遵守本协议的全部条款。");
        agreement("9002", "隐私政策", "我们仅在提供服务所必需的范围内收集和使用您的个人信息。");
        agreement("9003", "开店协议", "商家在本平台开设店铺须遵守平台的经营规范。");

        Shop food = addShop("优选食品旗舰店");
        Shop daily = addShop("日用百货专营店");

        Category drinksAndFood = addCategory(null, "食品饮料");
        Category drinks = addCategory(drinksAndFood.id, "饮料冲调");
        Category snacks = addCategory(drinksAndFood.id, "休闲零食");
        Category care = addCategory(null, "个护清洁");
        Category hair = addCategory(care.id, "洗发护发");
        Category oral = addCategory(care.id, "口腔护理");

        Brand spring = addBrand("山泉");
        Brand wheat = addBrand("麦香");
        Brand clean = addBrand("洁雅");
        Brand white = addBrand("齿白");

        Goods water = addGoods(food, drinks, spring, "山泉 天然饮用水 整箱装", "规格",
                "取自深层水源，口感清甜。");
        addSku(water, "550ml*24瓶", "29.90", "39.90", 200);
        addSku(water, "380ml*24瓶", "24.90", "32.00", 150);
        Goods soda = addGoods(food, drinks, spring, "山泉 柠檬味苏打水 350ml*15瓶", "规格",
                "无糖配方，清爽解腻。");
        addSku(soda, "350ml*15瓶", "39.00", "45.00", 0);
        Goods crackers = addGoods(food, snacks, wheat, "麦香 全麦苏打饼干 400g", "口味",
                "全麦粉制作，酥脆不腻。");
        addSku(crackers, "原味", "12.80", "16.80", 80);
        addSku(crackers, "海苔味", "13.80", "16.80", 0);
        Goods oats = addGoods(food, snacks, wheat, "麦香 坚果燕麦片 1kg", "规格",
                "添加多种坚果，冲泡即食。");
        addSku(oats, "1kg", "35.00", "49.00", 50);
        Goods shampoo = addGoods(daily, hair, clean, "洁雅 氨基酸洗发水 500ml", "功效",
                "温和清洁，适合各种发质。");
        addSku(shampoo, "控油清爽", "45.00", "59.00", 60);
        addSku(shampoo, "滋润修护", "45.00", "59.00", 40);
        Goods toothpaste = addGoods(daily, oral, white, "齿白 含氟牙膏 120g*3支", "规格",
                "含氟配方，有效防蛀。");
        addSku(toothpaste, "120g*3支", "19.90", "26.70", 300);

        Advert advert = new Advert();
        advert.settingId = newId();
        advert.image = image("advert/" + advert.settingId + ".png");
        advert.moduleType = 1;
        advert.linkType = "2";
        advert.pageType = "2";
        advert.pageName = drinks.name;
        advert.linkParam = ShopBackend.GSON.toJson(ShopBackend.map(
                "categoryId", drinks.id, "categoryName", drinks.name));
        adverts.add(advert);

        country = new Region("100000", "中国",
                new Region("110000", "北京市",
                        new Region("110100", "北京市",
                                new Region("110101", "东城区"),
                                new Region("110105", "朝阳区"),
                                new Region("110108", "海淀区"))),
                new Region("310000", "上海市",
                        new Region("310100", "上海市",
                                new Region("310101", "黄浦区"),
                                new Region("310104", "徐汇区"),
                                new Region("310115", "浦东新区"))),
                new Region("440000", "广东省",
                        new Region("440100", "广州市",
                                new Region("440104", "越秀区"),
                                new Region("440106", "天河区")),
                        new Region("440300", "深圳市",
                                new Region("440304", "福田区"),
                                new Region("440305", "南山区"))),
                new Region("330000", "浙江省",
                        new Region("330100", "杭州市",
                                new Region("330106", "西湖区"),
                                new Region("330110", "余杭区")),
                        new Region("330200", "宁波市",
                                new Region("330203", "海曙区"))));

        CatalogueData.seed(this);
    }

    /** Registers a generated picture under name on the image host; returns the name. */
    public String image(String name) {
        images.put(name, Png.tile(name));
        return name;
    }

    private void agreement(String id, String title, String content) {
        Agreement agreement = new Agreement();
        agreement.id = id;
        agreement.articleId = id;
        agreement.title = title;
        agreement.content = content;
        agreements.add(agreement);
    }

    public Shop addShop(String name) {
        Shop shop = new Shop();
        shop.id = newId();
        shop.name = name;
        shop.logo = image("shop/" + shop.id + ".png");
        shops.add(shop);
        return shop;
    }

    public Category addCategory(String parentId, String name) {
        Category category = new Category();
        category.id = newId();
        category.parentId = parentId;
        category.level = parentId == null ? 1 : category(parentId).level + 1;
        category.name = name;
        category.image = image("category/" + category.id + ".png");
        categories.add(category);
        return category;
    }

    public Brand addBrand(String name) {
        Brand brand = new Brand();
        brand.id = newId();
        brand.name = name;
        brand.logo = image("brand/" + brand.id + ".png");
        brands.add(brand);
        return brand;
    }

    public Goods addGoods(Shop shop, Category category, Brand brand, String name, String specName,
                          String description) {
        Goods g = new Goods();
        g.id = newId();
        g.itemId = newId();
        g.name = name;
        g.shopId = shop.id;
        g.categoryId = category.id;
        g.brandId = brand.id;
        g.specName = specName;
        g.description = description;
        g.images.add(image("goods/" + g.id + "-1.png"));
        g.images.add(image("goods/" + g.id + "-2.png"));
        goods.add(g);
        return g;
    }

    public Sku addSku(Goods g, String specValue, String price, String marketPrice, int stock) {
        Sku sku = new Sku();
        sku.id = newId();
        sku.cspuId = newId();
        sku.skuCode = "SKU" + sku.id;
        sku.goodsId = g.id;
        sku.specValue = specValue;
        sku.price = new BigDecimal(price);
        sku.marketPrice = new BigDecimal(marketPrice);
        sku.stock = stock;
        g.skus.add(sku);
        return sku;
    }
}
