/* Part of the stand-in for the shop's backend: the buyer's delivery addresses
 * (mall/bbmall-buyer-application/buyerAddress/app/...) kept in ShopData.User.addresses, and the
 * smart recognition of a pasted address (baseData/api/cityRegion/recognitionAddress). Registered
 * by MeApi. */
package shop.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

public class MeAddresses implements ShopBackend.Api {

    public static final String NO_ADDRESS = "BBMALL30001";
    public static final String BAD_ADDRESS = "BBMALL30002";
    public static final String NOT_RECOGNIZED = "BBMALL30003";

    /** Longest address text recognition takes (the app stops at 100). */
    public static final int MAX_RECOGNITION_TEXT = 200;

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    @Override
    public void register(ShopBackend b) {
        seed(b.data());
        String p = "mall/bbmall-buyer-application/buyerAddress/app/";
        b.route("POST", p + "list", this::list);
        b.route("GET", p + "detail", this::detail);
        b.route("POST", p + "add/V2", this::add);
        b.route("POST", p + "update/V2", this::update);
        b.route("GET", p + "delete", this::delete);
        b.route("POST", p + "batchDelete", this::batchDelete);
        b.route("POST", "mall/bbmall-buyer-application/baseData/api/cityRegion/recognitionAddress", this::recognize);
    }

    /** The demo buyer starts with one (default) address. */
    private static void seed(ShopData data) {
        ShopData.Address a = new ShopData.Address();
        a.id = data.newId();
        a.consignee = "李明";
        a.phone = ShopData.DEMO_PHONE;
        a.provinceId = "310000";
        a.province = data.region(a.provinceId).name;
        a.cityId = "310100";
        a.city = data.region(a.cityId).name;
        a.areaId = "310115";
        a.area = data.region(a.areaId).name;
        a.detailAddress = "张江路88号1幢101室";
        a.isDefault = true;
        data.userByAccount(ShopData.DEMO_PHONE).addresses.add(a);
    }

    /** The user's address with this id; NO_ADDRESS when there is none. */
    static ShopData.Address address(ShopData.User user, String addressId) {
        for (ShopData.Address a : user.addresses) {
            if (a.id.equals(addressId)) {
                return a;
            }
        }
        throw new ShopBackend.Fail(NO_ADDRESS, "收货地址不存在");
    }

    /** The default address first, then the newest. */
    static List<ShopData.Address> sorted(ShopData.User user) {
        List<ShopData.Address> list = new ArrayList<>();
        for (int i = user.addresses.size() - 1; i >= 0; i--) {
            ShopData.Address a = user.addresses.get(i);
            if (a.isDefault) {
                list.add(0, a);
            } else {
                list.add(a);
            }
        }
        return list;
    }

    /**
     * A page of module.bbmalls.me.bean.AddressManagerBean: records (AddressManageRecordsBean) and size,
     * the number of records on this page (0 ends the app's paging).
     */
    private MockResponse list(ShopRequest r) {
        ShopData.User user = r.user();
        int current = intParam(r, "current", 1);
        int size = intParam(r, "size", 10);
        List<ShopData.Address> all = sorted(user);
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = (current - 1) * size; i >= 0 && i < all.size() && i < current * size; i++) {
            ShopData.Address a = all.get(i);
            records.add(map("addressId", a.id, "consignee", a.consignee, "phone", a.phone,
                    "rexturnAddress", a.fullAddress(), "defaultAddress", a.isDefault ? 1 : 0));
        }
        return ok(map("records", records, "size", records.size(), "total", all.size(), "current", current));
    }

    /** Fits AddressDetailsBean; defaultAddress is "1" for the default address. */
    private MockResponse detail(ShopRequest r) {
        ShopData.Address a = address(r.user(), r.required("addressId"));
        return ok(details(a.consignee, a.phone, a.province, a.provinceId, a.city, a.cityId, a.area, a.areaId,
                a.detailAddress, a.isDefault ? "1" : "0"));
    }

    private static Map<String, Object> details(String consignee, String phone, String province, String provinceId,
                                               String city, String cityId, String area, String areaId,
                                               String detailAddress, String defaultAddress) {
        return map("consignee", consignee, "phone", phone, "province", province, "provinceId", provinceId,
                "city", city, "cityId", cityId, "area", area, "areaId", areaId,
                "detailAddress", detailAddress, "defaultAddress", defaultAddress);
    }

    private MockResponse add(ShopRequest r) {
        ShopData.User user = r.user();
        ShopData.Address a = new ShopData.Address();
        fill(r, a);
        a.id = r.backend.data().newId();
        user.addresses.add(a);
        setDefault(user, a, "1".equals(r.param("defaultAddress")));
        return ok(map("addressId", a.id), "新增地址成功");
    }

    private MockResponse update(ShopRequest r) {
        ShopData.User user = r.user();
        ShopData.Address a = address(user, r.required("addressId"));
        ShopData.Address changed = new ShopData.Address();
        fill(r, changed);
        a.consignee = changed.consignee;
        a.phone = changed.phone;
        a.provinceId = changed.provinceId;
        a.province = changed.province;
        a.cityId = changed.cityId;
        a.city = changed.city;
        a.areaId = changed.areaId;
        a.area = changed.area;
        a.detailAddress = changed.detailAddress;
        setDefault(user, a, "1".equals(r.param("defaultAddress")));
        return ok(null, "修改地址成功");
    }

    private MockResponse delete(ShopRequest r) {
        ShopData.User user = r.user();
        user.addresses.remove(address(user, r.required("addressId")));
        return ok(null, "删除成功");
    }

    /** addressIdList: every id must be one of the user's addresses, else nothing is deleted. */
    private MockResponse batchDelete(ShopRequest r) {
        ShopData.User user = r.user();
        JsonElement ids = r.json().get("addressIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": addressIdList");
        }
        List<ShopData.Address> doomed = new ArrayList<>();
        for (JsonElement id : (JsonArray) ids) {
            doomed.add(address(user, id.getAsString()));
        }
        user.addresses.removeAll(doomed);
        return ok(null, "删除成功");
    }

    /** Fits AddressDetailsBean: what the text names; ids and names from the region tree. */
    private MockResponse recognize(ShopRequest r) {
        r.user();
        String text = r.required("addressText").trim();
        if (text.length() > MAX_RECOGNITION_TEXT) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, "文字输入超过上限,请修改");
        }
        AddressRecognizer.Result found = new AddressRecognizer(r.backend.data().country).recognize(text);
        if (found.isEmpty()) {
            throw new ShopBackend.Fail(NOT_RECOGNIZED, "未能识别出地址信息");
        }
        return ok(details(found.consignee, found.phone,
                found.province == null ? null : found.province.name, found.province == null ? null : found.province.id,
                found.city == null ? null : found.city.name, found.city == null ? null : found.city.id,
                found.area == null ? null : found.area.name, found.area == null ? null : found.area.id,
                found.detailAddress, "0"), "识别成功");
    }

    /**
     * The form fields of add and update, checked; region names are taken from the tree (the ids
     * decide). The district may be missing (the app's picker can stop at the city).
     */
    private static void fill(ShopRequest r, ShopData.Address a) {
        ShopData data = r.backend.data();
        String consignee = r.required("consignee").trim();
        if (consignee.length() < 2 || consignee.length() > 25) {
            throw new ShopBackend.Fail(BAD_ADDRESS, "收货人姓名须为2-25个字");
        }
        String phone = r.required("phone").trim();
        if (!PHONE.matcher(phone).matches()) {
            throw new ShopBackend.Fail(BAD_ADDRESS, "请输入正确的手机号");
        }
        String detail = r.required("detailAddress").trim();
        if (detail.length() < 2 || detail.length() > 100) {
            throw new ShopBackend.Fail(BAD_ADDRESS, "详细地址须为2-100个字");
        }
        ShopData.Region province = data.region(r.required("provinceId"));
        ShopData.Region city = data.region(r.required("cityId"));
        if (province == null || !data.country.children.contains(province)
                || city == null || !province.children.contains(city)) {
            throw new ShopBackend.Fail(BAD_ADDRESS, "所在地区有误，请重新选择");
        }
        ShopData.Region area = null;
        String areaId = r.param("areaId");
        if (areaId != null && !areaId.isEmpty()) {
            area = data.region(areaId);
            if (area == null || !city.children.contains(area)) {
                throw new ShopBackend.Fail(BAD_ADDRESS, "所在地区有误，请重新选择");
            }
        }
        a.consignee = consignee;
        a.phone = phone;
        a.provinceId = province.id;
        a.province = province.name;
        a.cityId = city.id;
        a.city = city.name;
        a.areaId = area == null ? null : area.id;
        a.area = area == null ? null : area.name;
        a.detailAddress = detail;
    }

    private static void setDefault(ShopData.User user, ShopData.Address address, boolean isDefault) {
        if (isDefault) {
            for (ShopData.Address a : user.addresses) {
                a.isDefault = false;
            }
        }
        address.isDefault = isDefault;
    }

    static int intParam(ShopRequest r, String name, int fallback) {
        String value = r.param(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            int n = Integer.parseInt(value.trim());
            if (n < 1) {
                throw new NumberFormatException();
            }
            return n;
        } catch (NumberFormatException e) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": " + name);
        }
    }
}
