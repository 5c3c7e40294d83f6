/* Part of the stand-in for the shop's backend: what the app fetches at start (search, buyer and
 * pay configuration, agreements, the splash advert, the region tree, the update announcement),
 * the image host and the analytics reports (xy.gif, track.gif). */
package shop.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

/**
 * Registers handlers that answer start-up fetches from values held in the backend's data:
 * configuration flags, agreement lists (the privacy one takes only the first two), splash adverts
 * with their link fields serialised into a JSON string, and a region tree built recursively from
 * the country. Images come from an in-memory map by name, with a 404 when the name is absent. Both
 * report routes record path, query and time and answer ok with null.
 */
public class ContentApi implements ShopBackend.Api {

    @Override
    public void register(ShopBackend b) {
        b.route("GET", "mall/bbmall-buyer-application/search/app/getSearchConfig", this::searchConfig);
        b.route("GET", "mall/bbmall-buyer-application/buyerConfig/getCfg", this::buyerConfig);
        b.route("GET", "/portal-config.js?dataId=pay-config.json", this::payConfig);
        b.route("GET", "/portal-config.js?dataId=privacy-dialog-agreement-config.json", this::privacyAgreements);
        b.route("GET", "/portal-config.js?dataId=register-agreement-config.json", this::registerAgreements);
        b.route("GET", "/portal-config.js?dataId=android-update.json", this::androidUpdate);
        b.route("POST", "mall/bbmall-buyer-application/appIndexPage/mainSetting/appQueryAdvertConfig", this::splashAdverts);
        b.route("POST", "mall/bbmall-buyer-application/baseData/api/cityRegion/app/queryRegionTree", this::regionTree);
        b.route("GET", "/img/*", this::image);
        b.route("GET", "xy.gif", this::report);
        b.route("GET", "track.gif", this::report);
    }

    private MockResponse searchConfig(ShopRequest r) {
        ShopData d = r.backend.data();
        return ok(map("searchShowListType", d.searchShowListType, "showSoldOutIcon", d.showSoldOutIcon));
    }

    private MockResponse buyerConfig(ShopRequest r) {
        return ok(map("asyncOrder", r.backend.data().asyncOrder));
    }

    private MockResponse payConfig(ShopRequest r) {
        return ok(map("wxappid", r.backend.data().wxAppId));
    }

    /** Register and privacy agreement, for the first-run privacy dialog. */
    private MockResponse privacyAgreements(ShopRequest r) {
        return ok(agreements(r.backend.data().agreements.subList(0, 2)));
    }

    /** Register, privacy and open-shop agreement, in that order. */
    private MockResponse registerAgreements(ShopRequest r) {
        return ok(agreements(r.backend.data().agreements));
    }

    private List<Map<String, Object>> agreements(List<ShopData.Agreement> list) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (ShopData.Agreement a : list) {
            result.add(map("id", a.id, "faqMenuName", a.title, "articleId", a.articleId));
        }
        return result;
    }

    private MockResponse androidUpdate(ShopRequest r) {
        ShopData d = r.backend.data();
        return ok(map("versionCode", d.latestVersionCode, "versionName", d.latestVersionName,
                "newFeature", d.latestVersionFeature, "type", d.latestVersionType));
    }

    private MockResponse splashAdverts(ShopRequest r) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (ShopData.Advert a : r.backend.data().adverts) {
            String features = ShopBackend.GSON.toJson(map("linkType", a.linkType, "pageType", a.pageType,
                    "pageName", a.pageName, "linkParam", a.linkParam, "linkUrl", a.linkUrl));
            items.add(map("moduleImg", r.backend.imageUrl(a.image), "moduleType", a.moduleType,
                    "settingId", a.settingId, "features", features));
        }
        return ok(map("itemList", items));
    }

    /** A list holding the country, whose children are provinces, then cities, then districts. */
    private MockResponse regionTree(ShopRequest r) {
        List<Object> list = new ArrayList<>();
        list.add(region(r.backend.data().country));
        return ok(list);
    }

    private Map<String, Object> region(ShopData.Region region) {
        List<Object> children = new ArrayList<>();
        for (ShopData.Region child : region.children) {
            children.add(region(child));
        }
        return map("regionId", region.id, "crName", region.name, "children", children);
    }

    private MockResponse image(ShopRequest r) {
        String name = r.path.substring("/img/".length());
        byte[] bytes = r.backend.data().images.get(name);
        if (bytes == null) {
            return new MockResponse().setResponseCode(404);
        }
        String type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        return ShopBackend.bytes(bytes, type);
    }

    private MockResponse report(ShopRequest r) {
        ShopData.Report report = new ShopData.Report();
        report.gif = r.path;
        report.params = r.query();
        report.time = System.currentTimeMillis();
        r.backend.data().reports.add(report);
        return ok(null);
    }
}
