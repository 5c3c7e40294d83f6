/* Part of the stand-in for the shop's backend: smart recognition of a pasted address text
 * ("张三 13800138000 广东省深圳市南山区科技园1号") into consignee, phone, region and detail, with the
 * region names looked up in the region tree (ShopData.country). */
package shop.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddressRecognizer {

    /** Labels people paste with the values ("收货人：", "手机号码:"), removed before matching. */
    private static final Pattern LABEL = Pattern.compile(
            "(收货人|收件人|联系人|姓名|手机号码|手机号|手机|联系电话|电话|所在地区|所在地|详细地址|收货地址|地址)\\s*[:：]?");
    /** A mobile number, possibly written in groups ("138 0013 8000", "138-0013-8000"). */
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)(1\\d{2})[\\s-]?(\\d{4})[\\s-]?(\\d{4})(?!\\d)");
    private static final String SEPARATORS = " \t\r\n,，;；、|/";

    /** What was recognised; a field is null when the text did not hold it. */
    public static class Result {
        public String consignee;
        public String phone;
        public ShopData.Region province;
        public ShopData.Region city;
        public ShopData.Region area;
        public String detailAddress;

        public boolean isEmpty() {
            return consignee == null && phone == null && province == null && detailAddress == null;
        }
    }

    /** A region name found in the text. */
    private static class Hit {
        final ShopData.Region region;
        final int start;
        final int end;

        Hit(ShopData.Region region, int start, int end) {
            this.region = region;
            this.start = start;
            this.end = end;
        }
    }

    private final ShopData.Region country;

    public AddressRecognizer(ShopData.Region country) {
        this.country = country;
    }

    public Result recognize(String input) {
        Result result = new Result();
        StringBuilder text = new StringBuilder(LABEL.matcher(input).replaceAll(" "));

        Matcher phone = PHONE.matcher(text);
        if (phone.find()) {
            result.phone = phone.group(1) + phone.group(2) + phone.group(3);
            blank(text, phone.start(), phone.end());
        }

        String s = text.toString();
        Hit province = null;
        Hit city = null;
        Hit area = null;
        province = first(s, country.children, 0);
        if (province != null) {
            city = first(s, province.region.children, province.start);
            if (city == null) {
                // "浙江余杭区...": the district names its city
                area = first(s, grandChildren(province.region), province.start);
                if (area != null) {
                    city = new Hit(parent(province.region, area.region), area.start, area.start);
                }
            }
        } else {
            city = first(s, grandChildren(country), 0);
            if (city == null) {
                area = first(s, grandChildren(grandChildren(country)), 0);
                if (area != null) {
                    ShopData.Region c = parent(country, area.region);
                    city = new Hit(c, area.start, area.start);
                }
            }
            if (city != null) {
                province = new Hit(parent(country, city.region), city.start, city.start);
            }
        }
        if (city != null && area == null) {
            area = first(s, city.region.children, city.start);
        }

        int regionStart = -1;
        int regionEnd = -1;
        for (Hit hit : new Hit[]{province, city, area}) {
            if (hit != null) {
                regionStart = regionStart < 0 ? hit.start : Math.min(regionStart, hit.start);
                regionEnd = Math.max(regionEnd, hit.end);
            }
        }
        if (regionEnd >= 0) {
            result.province = province.region;
            result.city = city == null ? null : city.region;
            result.area = area == null ? null : area.region;
            // the detail runs from the last region name to the next separator
            int from = regionEnd;
            while (from < s.length() && SEPARATORS.indexOf(s.charAt(from)) >= 0) {
                from++;
            }
            int to = from;
            while (to < s.length() && SEPARATORS.indexOf(s.charAt(to)) < 0) {
                to++;
            }
            if (to > from) {
                result.detailAddress = s.substring(from, to);
            }
            blank(text, regionStart, to);
        }

        // what is left: the first word that looks like a name
        for (String word : text.toString().split("[" + Pattern.quote(SEPARATORS) + "]+")) {
            String w = word.trim();
            if (w.length() >= 2 && w.length() <= 15 && w.matches("[\\p{IsHan}A-Za-z·]+")) {
                result.consignee = w;
                break;
            }
        }
        return result;
    }

    private static void blank(StringBuilder text, int start, int end) {
        for (int i = start; i < end; i++) {
            text.setCharAt(i, ' ');
        }
    }

    /** The earliest region of candidates named in s at or after from, by full or short name. */
    private static Hit first(String s, List<ShopData.Region> candidates, int from) {
        Hit best = null;
        for (ShopData.Region region : candidates) {
            for (String name : new String[]{region.name, shortName(region.name)}) {
                if (name.length() < 2) {
                    continue;
                }
                int at = s.indexOf(name, from);
                if (at >= 0 && (best == null || at < best.start
                        || (at == best.start && at + name.length() > best.end))) {
                    best = new Hit(region, at, at + name.length());
                }
            }
        }
        return best;
    }

    /** "广东省" -> "广东", "深圳市" -> "深圳", "南山区" -> "南山"; unchanged when nothing to cut. */
    static String shortName(String name) {
        String[] suffixes = {"特别行政区", "维吾尔自治区", "壮族自治区", "回族自治区", "自治区", "自治州", "地区",
                "省", "市", "区", "县", "盟", "旗"};
        for (String suffix : suffixes) {
            if (name.endsWith(suffix) && name.length() - suffix.length() >= 2) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }

    private static List<ShopData.Region> grandChildren(ShopData.Region region) {
        return grandChildren(region.children);
    }

    private static List<ShopData.Region> grandChildren(List<ShopData.Region> regions) {
        List<ShopData.Region> list = new ArrayList<>();
        for (ShopData.Region r : regions) {
            list.addAll(r.children);
        }
        return list;
    }

    /** The region in the tree under root whose children hold region, null if none. */
    private static ShopData.Region parent(ShopData.Region root, ShopData.Region region) {
        for (ShopData.Region child : root.children) {
            if (child == region) {
                return root;
            }
            ShopData.Region found = parent(child, region);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
