/* Part of the stand-in for the shop's backend: the buyer's addresses, wallet, bank cards, billing, profile and account security. */
package shop.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

/**
 * The Me tab: profile (nickname, avatar) and picture upload, the tools menu, service phones,
 * agreements and about-us lists, account security (safety verification by code, login password,
 * phone, e-mail, pay password), cancelling the account and the goods authenticity photos. The
 * addresses are in {@link MeAddresses}, the wallet in {@link MeWallet}; both are registered here
 * and reached as api(MeApi.class).addresses / .wallet.
 */
public class MeApi implements ShopBackend.Api {

    /** Changing the phone or e-mail needs a code check (validSendCodeBySafetyVerify) this recent. */
    public static final long SAFETY_VALIDITY_MS = 10L * 60 * 1000;

    public static final String NOT_SAFETY_VERIFIED = "UPT10011";
    public static final String HAS_BALANCE = "UPT10012";
    public static final String BAD_IMAGE = "BBMALL10005";
    public static final String NO_RECORD = "BBMALL10006";

    public static final String PURPOSE_SAFETY_VERIFY = "SAFETY_VERIFY";
    public static final String PURPOSE_BIND_PHONE = "BIND_PHONE";
    public static final String PURPOSE_CHANGE_EMAIL = "CHANGE_EMAIL";
    public static final String PURPOSE_PAY_PWD = "PAY_PWD";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    public static class FaqMenu {
        public String id;
        public String name;
        public final List<ShopData.Agreement> articles = new ArrayList<>();
    }

    public static class CancelledAccount {
        public String userId;
        public String phone;
        public String email;
        public String reason;
        public long time;
    }

    public static class IdentificationRecord {
        public String id;
        public String userId;
        public String pointLocation;
        /** Image name on the image host. */
        public String image;
        /** Score and verdict of the appraiser; null until appraised. */
        public String fraction;
        public String desc;
        public long time;
    }

    public final MeAddresses addresses = new MeAddresses();
    public final MeWallet wallet = new MeWallet();

    // ---- state (tests may read and change it inside synchronized (backend)) ----
    /** Labels of the Me tools menu, in the order shown. */
    public final List<String> commonTools = new ArrayList<>(Arrays.asList("钱包", "优惠券", "收货地址", "云麓好店",
            "客服热线", "全员拉新", "货品报价表", "采购需求", "拼采管理", "真伪鉴定"));
    /** Customer service hotlines. */
    public final List<String> servicePhones = new ArrayList<>(Arrays.asList("400-820-8820", "021-61234567"));
    /** About-us groups (platform, FAQ, contact). */
    public final List<FaqMenu> aboutUs = new ArrayList<>();
    /** Score from which a photographed point counts as genuine. */
    public String genuineStandard = "80";
    public final Map<String, IdentificationRecord> identifications = new LinkedHashMap<>();
    public final List<CancelledAccount> cancelledAccounts = new ArrayList<>();
    /** User id -> when the user last passed the safety code check. */
    private final Map<String, Long> safetyVerifiedAt = new HashMap<>();
    /** New e-mail address (lower case) -> id of the user who asked to change to it. */
    private final Map<String, String> pendingEmails = new HashMap<>();

    private ShopBackend backend;

    @Override
    public void register(ShopBackend b) {
        backend = b;
        seed(b.data());
        addresses.register(b);
        wallet.register(b);
        String m = "mall/bbmall-buyer-application/";
        String g = "gmp/global-user-portal/info/";
        b.route("POST", g + "updateUserInfo", this::updateUserInfo);
        b.route("POST", m + "file/upload", this::upload);
        b.route("GET", m + "appConfig/getCommonTools", this::commonTools);
        b.route("GET", m + "indexPageShow/phoneList", this::phoneList);
        b.route("GET", m + "appIndexPage/mainSetting/treatyShowList", this::treatyList);
        b.route("GET", m + "indexPageShow/showList", this::aboutUs);
        b.route("POST", g + "sendCodeBySafetyVerify", this::sendSafetyCode);
        b.route("POST", g + "validSendCodeBySafetyVerify", this::checkSafetyCode);
        b.route("POST", g + "modifyPwd", this::modifyPassword);
        b.route("POST", g + "sendCodeByBindPhone", this::sendBindPhoneCode);
        b.route("POST", g + "bindPhone", this::bindPhone);
        b.route("POST", g + "sendMsgByChangeEmail", this::sendChangeEmail);
        b.route("GET", g + "changeEmail", this::changeEmail);
        b.route("POST", g + "cancelAccount", this::cancelAccount);
        b.route("POST", m + "paySettings/app/sendValidCode", this::sendPayPasswordCode);
        b.route("POST", m + "paySettings/app/settingsPassword", this::setPayPassword);
        b.route("POST", m + "platformIdentification/single/identification/execute", this::identify);
    }

    private void seed(ShopData data) {
        faq(data, "平台介绍", new String[][]{{"关于我们",
                "本平台是面向零售门店的一站式采购平台，汇集优质品牌货源，提供正品保障与全国配送服务。"}});
        faq(data, "常见问题", new String[][]{
                {"如何修改收货地址？", "进入“我的-收货地址”，点击地址右侧的编辑按钮即可修改；订单提交后地址不可修改。"},
                {"提现多久到账？", "提现申请提交后，一般在1-3个工作日内到账，节假日顺延。"}});
        faq(data, "联系我们", new String[][]{{"客服热线",
                "客服热线：400-820-8820（工作日 9:00-18:00）。"}});
    }

    private void faq(ShopData data, String name, String[][] articles) {
        FaqMenu menu = new FaqMenu();
        menu.id = data.newId();
        menu.name = name;
        for (String[] a : articles) {
            ShopData.Agreement article = new ShopData.Agreement();
            article.id = data.newId();
            article.articleId = article.id;
            article.title = a[0];
            article.content = a[1];
            menu.articles.add(article);
        }
        aboutUs.add(menu);
    }

    // ---- test-facing ----

    /** Accounts cancelled through info/cancelAccount, oldest first. */
    public List<CancelledAccount> cancelledAccounts() {
        synchronized (backend) {
            return new ArrayList<>(cancelledAccounts);
        }
    }

    /** Authenticity photos sent for identification, oldest first. */
    public List<IdentificationRecord> identificationRecords() {
        synchronized (backend) {
            return new ArrayList<>(identifications.values());
        }
    }

    // ---- helpers ----

    /**
     * The name on the image host of a picture URL this server gave out (file/upload);
     * BAD_IMAGE for any other URL.
     */
    static String hostedImage(ShopRequest r, String url) {
        HttpUrl parsed = HttpUrl.parse(url.trim());
        String name = "";
        if (parsed != null && parsed.pathSegments().size() > 1 && "img".equals(parsed.pathSegments().get(0))) {
            name = String.join("/", parsed.pathSegments().subList(1, parsed.pathSegments().size()));
        }
        if (name.isEmpty() || !r.backend.data().images.containsKey(name)) {
            throw new ShopBackend.Fail(BAD_IMAGE, "图片不存在，请重新上传");
        }
        return name;
    }

    /** The user's phone (accountType "0") or e-mail ("1") that account must be. */
    private static String ownAccount(ShopRequest r, ShopData.User user) {
        String account = r.required("account").trim();
        boolean phone = "0".equals(r.param("accountType"));
        String own = phone ? user.phone : user.email;
        if (own == null || !(phone ? own.equals(account) : own.equalsIgnoreCase(account))) {
            throw new ShopBackend.Fail(AccountApi.BAD_PARAM, phone ? "手机号与当前账号不一致" : "邮箱与当前账号不一致");
        }
        return own;
    }

    private void requireSafetyVerified(ShopData.User user) {
        Long at = safetyVerifiedAt.get(user.id);
        if (at == null) {
            throw new ShopBackend.Fail(NOT_SAFETY_VERIFIED, "请先完成身份验证");
        }
        if (System.currentTimeMillis() - at > SAFETY_VALIDITY_MS) {
            throw new ShopBackend.Fail(NOT_SAFETY_VERIFIED, "身份验证已过期，请重新验证");
        }
    }

    private static Map<String, Object> codeBean(boolean sent, String failMsg) {
        return map("sendStatus", sent, "sendFailMsg", failMsg);
    }

    // ---- profile ----

    /** userName and/or avatarUrl (a picture uploaded to file/upload). */
    private MockResponse updateUserInfo(ShopRequest r) {
        ShopData.User user = r.user();
        String name = r.param("userName");
        String avatar = r.param("avatarUrl");
        boolean hasName = name != null && !name.trim().isEmpty();
        boolean hasAvatar = avatar != null && !avatar.trim().isEmpty();
        if (!hasName && !hasAvatar) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, "请输入昵称或选择新头像");
        }
        if (hasName && name.trim().length() > 20) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, "昵称不能超过20个字");
        }
        String avatarName = hasAvatar ? hostedImage(r, avatar) : null;
        if (hasName) {
            user.userName = name.trim();
        }
        if (hasAvatar) {
            user.avatarUrl = avatarName;
        }
        return ok(null, "修改信息成功");
    }

    /**
     * A multipart form with the picture in the part "file"; it is kept on the image host and
     * its absolute URL answered (UploadPicUtils reads Response&lt;String&gt;).
     */
    private MockResponse upload(ShopRequest r) throws java.io.IOException {
        r.user();
        String contentType = r.header("Content-Type");
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": file");
        }
        byte[] file = null;
        String fileName = null;
        try (MultipartReader reader = new MultipartReader(new Buffer().write(r.bodyBytes), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition != null && disposition.matches("(?s).*\\bname=\"file\".*")) {
                    file = part.body().readByteArray();
                    fileName = dispositionValue(part.headers(), "filename");
                } else {
                    part.body().readByteArray();
                }
            }
        }
        if (file == null || file.length == 0) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, "请选择要上传的图片");
        }
        String ext = "jpg";
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            String e = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
            if (e.matches("jpe?g|png|gif|webp|bmp")) {
                ext = e;
            }
        }
        ShopData data = r.backend.data();
        String name = "upload/" + data.newId() + "." + ext;
        data.images.put(name, file);
        return ok(r.backend.imageUrl(name), "上传成功");
    }

    private static String dispositionValue(Headers headers, String key) {
        String disposition = headers.get("Content-Disposition");
        java.util.regex.Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(disposition);
        return m.find() ? m.group(1) : null;
    }

    /** The tools menu labels, in order (the app keeps those it knows). */
    private MockResponse commonTools(ShopRequest r) {
        r.user();
        return ok(new ArrayList<>(commonTools));
    }

    /** Customer service phone numbers, a list of strings. */
    private MockResponse phoneList(ShopRequest r) {
        return ok(new ArrayList<>(servicePhones));
    }

    /** The agreements as AboutUsBean groups of one article each (Settings rows). */
    private MockResponse treatyList(ShopRequest r) {
        List<Map<String, Object>> list = new ArrayList<>();
        int i = 0;
        for (ShopData.Agreement a : r.backend.data().agreements) {
            list.add(menu(a.id, a.title, ++i, "2", Collections.singletonList(a)));
        }
        return ok(list);
    }

    /** Fits a list of AboutUsBean with their ArticleBean lists. */
    private MockResponse aboutUs(ShopRequest r) {
        List<Map<String, Object>> list = new ArrayList<>();
        int i = 0;
        for (FaqMenu menu : aboutUs) {
            list.add(menu(menu.id, menu.name, ++i, "1", menu.articles));
        }
        return ok(list);
    }

    private static Map<String, Object> menu(String id, String name, int number, String menuType,
                                            List<ShopData.Agreement> articles) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Agreement a : articles) {
            list.add(map("articleId", a.articleId, "articleClassificationId", id, "classificationName", name,
                    "articleTitle", a.title, "articleContent", a.content));
        }
        return map("id", id, "faqMenuName", name, "showNumber", String.valueOf(number), "menuType", menuType,
                "articleList", list);
    }

    // ---- account security ----

    /** accountType 0 with the user's phone, 1 with the user's e-mail; fits CodeBean. */
    private MockResponse sendSafetyCode(ShopRequest r) {
        ShopData.User user = r.user();
        String account = ownAccount(r, user);
        r.backend.data().sendCode(account, PURPOSE_SAFETY_VERIFY);
        return ok(codeBean(true, null), PHONE.matcher(account).matches() ? "验证码已发送至手机" : "验证码已发送至邮箱");
    }

    /** The code sent by sendCodeBySafetyVerify; passing opens phone and e-mail changes for a while. */
    private MockResponse checkSafetyCode(ShopRequest r) {
        ShopData.User user = r.user();
        String account = ownAccount(r, user);
        if (!r.backend.data().useCode(account, PURPOSE_SAFETY_VERIFY, r.required("code").trim())) {
            throw new ShopBackend.Fail(AccountApi.WRONG_CODE, "验证码错误或已失效");
        }
        safetyVerifiedAt.put(user.id, System.currentTimeMillis());
        return ok(null, "验证成功");
    }

    /** oldPassword, password and confirmPassword, each RSA-encrypted with the login key. */
    private MockResponse modifyPassword(ShopRequest r) {
        ShopData.User user = r.user();
        AccountApi account = r.backend.api(AccountApi.class);
        String old = account.decrypt(r.required("oldPassword"));
        String password = account.decrypt(r.required("password"));
        String confirm = account.decrypt(r.required("confirmPassword"));
        if (!old.equals(user.password)) {
            throw new ShopBackend.Fail(AccountApi.WRONG_PASSWORD, "原密码错误");
        }
        if (!password.equals(confirm)) {
            throw new ShopBackend.Fail(AccountApi.PASSWORDS_DIFFER, "两次输入的密码不一致");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new ShopBackend.Fail(AccountApi.BAD_PASSWORD, "密码长度须为6-20位");
        }
        user.password = password;
        return ok(null, "密码修改成功");
    }

    /** account: the new phone (accountType 0), not bound to any account yet. */
    private MockResponse sendBindPhoneCode(ShopRequest r) {
        ShopData.User user = r.user();
        String phone = newPhone(r, user, r.required("account").trim());
        requireSafetyVerified(user);
        r.backend.data().sendCode(phone, PURPOSE_BIND_PHONE);
        return ok(null, "验证码已发送至手机");
    }

    /** phone and the code sent to it: it becomes the user's phone (and login account). */
    private MockResponse bindPhone(ShopRequest r) {
        ShopData.User user = r.user();
        String phone = newPhone(r, user, r.required("phone").trim());
        requireSafetyVerified(user);
        if (!r.backend.data().useCode(phone, PURPOSE_BIND_PHONE, r.required("code").trim())) {
            throw new ShopBackend.Fail(AccountApi.WRONG_CODE, "验证码错误或已失效");
        }
        user.phone = phone;
        safetyVerifiedAt.remove(user.id);
        return ok(null, "绑定手机号成功");
    }

    private static String newPhone(ShopRequest r, ShopData.User user, String phone) {
        if (!PHONE.matcher(phone).matches()) {
            throw new ShopBackend.Fail(AccountApi.BAD_PARAM, "请输入正确的手机号");
        }
        if (phone.equals(user.phone)) {
            throw new ShopBackend.Fail(AccountApi.BAD_PARAM, "新手机号不能与当前手机号相同");
        }
        if (r.backend.data().userByAccount(phone) != null) {
            throw new ShopBackend.Fail(AccountApi.ACCOUNT_EXISTS, "该手机号已被其他账号绑定");
        }
        return phone;
    }

    /**
     * newEmail with the image captcha (authCodeKey, authCode): a mail with a confirmation code
     * goes to the new address; the address changes when its link is opened (changeEmail).
     */
    private MockResponse sendChangeEmail(ShopRequest r) {
        ShopData.User user = r.user();
        ShopData data = r.backend.data();
        ShopData.Captcha captcha = data.captchas.get(r.required("authCodeKey"));
        if (captcha == null || !captcha.code.equalsIgnoreCase(r.required("authCode").trim())) {
            throw new ShopBackend.Fail(AccountApi.WRONG_CAPTCHA, "图形验证码错误，请重新获取");
        }
        data.captchas.remove(captcha.key);
        String email = r.required("newEmail").trim();
        if (!EMAIL.matcher(email).matches()) {
            throw new ShopBackend.Fail(AccountApi.BAD_PARAM, "请输入正确的邮箱");
        }
        if (data.userByAccount(email) != null) {
            throw new ShopBackend.Fail(AccountApi.ACCOUNT_EXISTS, "该邮箱已被其他账号绑定");
        }
        requireSafetyVerified(user);
        data.sendCode(email, PURPOSE_CHANGE_EMAIL);
        pendingEmails.put(email.toLowerCase(), user.id);
        return ok(null, "验证邮件已发送");
    }

    /** The link of the confirmation mail: newEmail and code. */
    private MockResponse changeEmail(ShopRequest r) {
        ShopData data = r.backend.data();
        String email = r.required("newEmail").trim();
        String userId = pendingEmails.get(email.toLowerCase());
        ShopData.User user = userId == null ? null : data.users.get(userId);
        if (user == null || !data.useCode(email, PURPOSE_CHANGE_EMAIL, r.required("code").trim())) {
            throw new ShopBackend.Fail(AccountApi.WRONG_CODE, "验证链接错误或已失效");
        }
        if (data.userByAccount(email) != null) {
            throw new ShopBackend.Fail(AccountApi.ACCOUNT_EXISTS, "该邮箱已被其他账号绑定");
        }
        pendingEmails.remove(email.toLowerCase());
        user.email = email;
        return ok(null, "邮箱修改成功");
    }

    /** desc: the reason. Refused while the wallet holds money; then the account and its sessions go. */
    private MockResponse cancelAccount(ShopRequest r) {
        ShopData.User user = r.user();
        String reason = r.required("desc").trim();
        if (user.walletBalance.signum() > 0) {
            throw new ShopBackend.Fail(HAS_BALANCE, "钱包余额未提现，暂时无法注销账户");
        }
        ShopData data = r.backend.data();
        data.users.remove(user.id);
        Iterator<ShopData.Session> sessions = data.sessions.values().iterator();
        while (sessions.hasNext()) {
            if (sessions.next().userId.equals(user.id)) {
                sessions.remove();
            }
        }
        CancelledAccount cancelled = new CancelledAccount();
        cancelled.userId = user.id;
        cancelled.phone = user.phone;
        cancelled.email = user.email;
        cancelled.reason = reason;
        cancelled.time = System.currentTimeMillis();
        cancelledAccounts.add(cancelled);
        return ok(null, "账户已注销");
    }

    /** scene 1: to the user's phone, 2: to the e-mail; fits CodeBean (sendStatus, sendFailMsg). */
    private MockResponse sendPayPasswordCode(ShopRequest r) {
        ShopData.User user = r.user();
        String scene = r.required("scene");
        String account;
        if ("1".equals(scene)) {
            account = user.phone;
            if (account == null) {
                return ok(codeBean(false, "当前账号未绑定手机号"));
            }
        } else if ("2".equals(scene)) {
            account = user.email;
            if (account == null) {
                return ok(codeBean(false, "当前账号未绑定邮箱"));
            }
        } else {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": scene");
        }
        r.backend.data().sendCode(account, PURPOSE_PAY_PWD);
        return ok(codeBean(true, null));
    }

    /**
     * newPassword and confirmPassword (XEncryptUtils), validCode: the code sendValidCode sent to
     * the phone (model 1) or e-mail (model 2).
     */
    private MockResponse setPayPassword(ShopRequest r) {
        ShopData.User user = r.user();
        String password = PayPasswords.decrypt(r.required("newPassword"));
        if (!password.equals(PayPasswords.decrypt(r.required("confirmPassword")))) {
            throw new ShopBackend.Fail(AccountApi.PASSWORDS_DIFFER, "两次输入的密码不一致");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new ShopBackend.Fail(AccountApi.BAD_PASSWORD, "支付密码长度须为6-20位");
        }
        String account = "2".equals(r.param("model")) ? user.email : user.phone;
        if (account == null || !r.backend.data().useCode(account, PURPOSE_PAY_PWD, r.required("validCode").trim())) {
            throw new ShopBackend.Fail(AccountApi.WRONG_CODE, "验证码错误或已失效");
        }
        user.payPassword = password;
        return ok(null, "设置支付密码成功");
    }

    // ---- authenticity ----

    /**
     * identificationImageUrl (uploaded), pointLocation, and identificationRecordId when a point
     * is photographed again. Fits SingleIdentificationBean; the score stays empty until an
     * appraiser has looked at it.
     */
    private MockResponse identify(ShopRequest r) {
        ShopData.User user = r.user();
        String image = hostedImage(r, r.required("identificationImageUrl"));
        String point = r.required("pointLocation");
        IdentificationRecord record;
        String recordId = r.param("identificationRecordId");
        if (recordId != null && !recordId.isEmpty()) {
            record = identifications.get(recordId);
            if (record == null || !record.userId.equals(user.id)) {
                throw new ShopBackend.Fail(NO_RECORD, "鉴定记录不存在");
            }
            record.fraction = null;
            record.desc = null;
        } else {
            record = new IdentificationRecord();
            record.id = r.backend.data().newId();
            record.userId = user.id;
            identifications.put(record.id, record);
        }
        record.pointLocation = point;
        record.image = image;
        record.time = System.currentTimeMillis();
        return ok(map("identificationRecordId", record.id, "pointType", null, "pointLocation", record.pointLocation,
                "identificationImageUrl", r.backend.imageUrl(record.image), "identificationFraction", record.fraction,
                "genuineStandard", genuineStandard,
                "identificationDesc", record.desc == null ? "已提交，等待鉴定师鉴定" : record.desc));
    }
}
