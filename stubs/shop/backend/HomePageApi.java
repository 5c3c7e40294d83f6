/* Part of the stand-in for the shop's backend: the home tab (page-builder config at the server root,
 * search-bar words, category floors, flash sale, pop-ups). Registered by CatalogueApi. */
package shop.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

public class HomePageApi {

    public static final String PAGE_NOT_FOUND = "BBMALL20003";
    /** Type of floor goods selectSpuTypeShowSort asks for: 2 the activity goods, else the placed goods. */
    private static final String TYPE_ACTIVITY = "2";

    private static final String P = "mall/bbmall-buyer-application/";

    private ShopBackend backend;

    void register(ShopBackend b) {
        backend = b;
        b.route("GET", "/page/getNativeConfig", this::pageConfig);
        b.route("GET", P + "indexPageShow/app/defaultWordlist", this::defaultWords);
        b.route("GET", P + "indexPageShow/classFloorIsShow", this::floors);
        b.route("GET", P + "indexPageShow/showSpuBySettingId", this::placedGoods);
        b.route("POST", P + "indexPageShow/app/selectSpuTypeShowSort", this::floorGoodsByType);
        b.route("GET", P + "indexPageShow/app/showPromotionCspu", this::flashSale);
        b.route("POST", P + "popupad/viewPopUpList", this::popups);
        b.route("POST", P + "popupad/viewPopUpSign", this::signPopup);
    }

    // ---- test-facing views ----

    /** Pop-ups a buyer closed or saw, oldest first. */
    public List<CatalogueData.PopupSign> popupSigns() {
        synchronized (backend) {
            return new ArrayList<>(backend.data().catalogue.popupSigns);
        }
    }

    // ---- page builder ----

    /** The components of the page with that id (HomePagerManagerBean.pageData). */
    private MockResponse pageConfig(ShopRequest r) {
        List<CatalogueData.HomeComponent> page = r.backend.data().catalogue.homePages.get(r.required("id"));
        if (page == null) {
            throw new ShopBackend.Fail(PAGE_NOT_FOUND, "页面不存在");
        }
        List<Object> pageData = new ArrayList<>();
        for (CatalogueData.HomeComponent c : page) {
            List<Object> entries = new ArrayList<>();
            for (CatalogueData.HomeEntry e : c.entries) {
                entries.add(entry(r, e));
            }
            Map<String, Object> props = new LinkedHashMap<>();
            props.put("headBg", c.headBg == null ? null : r.backend.imageUrl(c.headBg));
            props.put("themeColor", c.themeColor);
            props.put("dataList", entries);
            pageData.add(map("componentType", c.componentType, "props", props));
        }
        return ok(map("pageData", pageData));
    }

    /** HomePagerDataListBean. */
    private Map<String, Object> entry(ShopRequest r, CatalogueData.HomeEntry e) {
        List<Object> slides = new ArrayList<>();
        for (CatalogueData.HomeEntry slide : e.slides) {
            slides.add(entry(r, slide));
        }
        String href = e.href;
        if (href != null && !href.startsWith("http")) {
            href = r.backend.origin() + (href.startsWith("/") ? href.substring(1) : href);
        }
        return map("name", e.name, "src", e.image == null ? null : r.backend.imageUrl(e.image),
                "jumpType", e.jumpType, "modelType", e.modelType, "modelId", e.modelId, "href", href,
                "clickType", e.clickType, "customerType", e.customerType, "position", e.position,
                "interval", e.interval, "dataList", slides);
    }

    /** Words of the home search bar (HomeDefaultWordBean); isShow 1 for the ones to roll. */
    private MockResponse defaultWords(ShopRequest r) {
        List<Object> list = new ArrayList<>();
        for (CatalogueData.Word w : r.backend.data().catalogue.defaultWords) {
            list.add(map("id", w.id, "searchName", w.name, "isShow", w.show ? 1 : 0, "classificationType", "1",
                    "jumpType", "1", "moduleType", "1", "moduleId", "", "moduleUrl", "", "searchNameType", "1"));
        }
        return ok(list);
    }

    // ---- category floors ----

    /** The floor tabs (HomeFloorBean). */
    private MockResponse floors(ShopRequest r) {
        ShopData d = r.backend.data();
        List<Object> list = new ArrayList<>();
        for (CatalogueData.Floor f : d.catalogue.floors) {
            ShopData.Category c = d.category(f.categoryId);
            if (c == null) {
                continue;
            }
            list.add(map("settingId", f.settingId,
                    "categorysInfoListResDTO", map("categoryId", c.id, "categoryName", c.name),
                    "isOpenAppActivity", f.activityOpen ? "1" : "0",
                    "activityImg", f.activityImage == null ? "" : r.backend.imageUrl(f.activityImage),
                    "activityLinkUrl", f.activityId == null ? "" : f.activityId));
        }
        return ok(list);
    }

    /** The goods placed at the top of a floor (records). */
    private MockResponse placedGoods(ShopRequest r) {
        CatalogueData.Floor f = floor(r);
        return ok(records(r, f.pinnedSpuIds));
    }

    /** The activity goods (type 2) or the placed goods of a floor (records). */
    private MockResponse floorGoodsByType(ShopRequest r) {
        CatalogueData.Floor f = floor(r);
        boolean activity = TYPE_ACTIVITY.equals(r.param("type"));
        if (activity && !f.activityOpen) {
            return ok(records(r, new ArrayList<String>()));
        }
        return ok(records(r, activity ? f.activitySpuIds : f.pinnedSpuIds));
    }

    private CatalogueData.Floor floor(ShopRequest r) {
        CatalogueData.Floor f = r.backend.data().catalogue.floor(r.required("settingId"));
        if (f == null) {
            throw new ShopBackend.Fail(PAGE_NOT_FOUND, "楼层不存在");
        }
        return f;
    }

    private Map<String, Object> records(ShopRequest r, List<String> spuIds) {
        ShopData d = r.backend.data();
        List<Object> rows = new ArrayList<>();
        for (String id : spuIds) {
            ShopData.Goods g = d.goods(id);
            if (g != null && g.onSale && !g.skus.isEmpty()) {
                rows.add(CatalogueSearch.spuRow(r, g));
            }
        }
        return map("records", rows, "total", rows.size(), "current", 1, "size", rows.size(), "pages", 1,
                "hasNext", false, "hasPre", "false");
    }

    /**
     * The flash sale running now (cspuDTOList at their flash-sale prices), with its start, the
     * earliest end among them and the server time, all epoch ms.
     */
    private MockResponse flashSale(ShopRequest r) {
        ShopData d = r.backend.data();
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        long begin = Long.MAX_VALUE;
        long end = Long.MAX_VALUE;
        for (ShopData.Goods g : d.goods) {
            if (!g.onSale) {
                continue;
            }
            for (ShopData.Sku s : g.skus) {
                if (s.promotionRunning(now)) {
                    rows.add(CatalogueSearch.cspuRow(r, g, s));
                    begin = Math.min(begin, s.promotionStart);
                    end = Math.min(end, s.promotionEnd);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("cspuDTOList", rows);
        answer.put("beginTime", rows.isEmpty() ? null : String.valueOf(begin));
        answer.put("endTime", rows.isEmpty() ? null : String.valueOf(end));
        answer.put("serviceCurrentTime", String.valueOf(now));
        return ok(answer);
    }

    // ---- pop-ups ----

    /**
     * Pop-ups of the client and page asked for that this buyer has not closed; the verification
     * tip only for buyers signed in and not verified.
     */
    private MockResponse popups(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.User user = r.userOrNull();
        String clientType = r.param("clientType");
        String pageType = r.param("pageType");
        List<Object> list = new ArrayList<>();
        for (CatalogueData.Popup p : d.catalogue.popups) {
            if (!p.clientType.equals(clientType) || !p.pageType.equals(pageType)) {
                continue;
            }
            if (p.pushUserType == 2 && (user == null || user.buyerVerifyStatus == 3)) {
                continue;
            }
            if (user != null && signed(d, user, p)) {
                continue;
            }
            list.add(popup(r, d, p));
        }
        return ok(list);
    }

    private static boolean signed(ShopData d, ShopData.User user, CatalogueData.Popup p) {
        for (CatalogueData.PopupSign s : d.catalogue.popupSigns) {
            if (s.userId.equals(user.id) && s.popupId.equals(p.id)) {
                return true;
            }
        }
        return false;
    }

    /** ViewPopUpListBean. */
    private Map<String, Object> popup(ShopRequest r, ShopData d, CatalogueData.Popup p) {
        List<Object> goods = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String cspuId : p.cspuIds) {
            ShopData.Sku s = CatalogueApi.skuByCspu(d, cspuId);
            if (s == null || !d.goods(s.goodsId).onSale) {
                continue;
            }
            ShopData.Goods g = d.goods(s.goodsId);
            goods.add(map("spuId", g.id, "cspuId", s.cspuId, "goodsName", g.name + " " + s.specValue,
                    "goodsImg", r.backend.imageUrl(CatalogueData.skuImage(d, s)),
                    "goodsPrice", CatalogueSearch.money(CatalogueSearch.currentPrice(s, now))));
        }
        String url = p.linkUrl;
        if (url != null && !url.startsWith("http")) {
            url = r.backend.origin() + (url.startsWith("/") ? url.substring(1) : url);
        }
        Map<String, Object> extend = map("id", p.id, "appImgUrl", p.image == null ? null : r.backend.imageUrl(p.image),
                "appBackColor", p.backColor, "modAppUrl", url, "modAppUrlType", p.linkType,
                "modAppUrlLinkId", p.linkId, "modAppUrlDesc", p.linkDesc, "closeByButton", false);
        return map("id", p.id, "clientType", Integer.parseInt(p.clientType), "moduleType", p.moduleType,
                "pushType", 1, "pushUserType", p.pushUserType, "popUpAdExtendDTO", extend,
                "goodsList", p.moduleType == 102 ? goods : null);
    }

    /** Records that the signed-in buyer closed or used a pop-up, so it is not shown again. */
    private MockResponse signPopup(ShopRequest r) {
        ShopData d = r.backend.data();
        ShopData.User user = r.user();
        String id = r.required("popUpId");
        CatalogueData.Popup popup = null;
        for (CatalogueData.Popup p : d.catalogue.popups) {
            if (p.id.equals(id)) {
                popup = p;
            }
        }
        if (popup == null) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": popUpId");
        }
        if (!signed(d, user, popup)) {
            CatalogueData.PopupSign sign = new CatalogueData.PopupSign();
            sign.userId = user.id;
            sign.popupId = popup.id;
            sign.closeByButton = "true".equals(r.param("closeByButton"));
            sign.time = System.currentTimeMillis();
            d.catalogue.popupSigns.add(sign);
        }
        return ok(null);
    }
}
