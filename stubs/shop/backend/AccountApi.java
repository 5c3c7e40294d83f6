/* Part of the stand-in for the shop's backend: the user portal (gmp/global-user-portal/access/...):
 * the RSA key for account and password, image captcha, codes sent by SMS or e-mail, register,
 * log in by password or code, one-key login, reset password and log out. */
package shop.backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import okhttp3.mockwebserver.MockResponse;

import static shop.backend.ShopBackend.map;
import static shop.backend.ShopBackend.ok;

public class AccountApi implements ShopBackend.Api {

    public static final String WRONG_PASSWORD = "UPT10001";
    /** Image captcha unknown, lapsed or not passed; the app fetches a new one on this code. */
    public static final String WRONG_CAPTCHA = "UPT10002";
    public static final String WRONG_CODE = "UPT10003";
    public static final String ACCOUNT_EXISTS = "UPT10004";
    public static final String NO_ACCOUNT = "UPT10005";
    public static final String BAD_PARAM = "UPT10006";
    public static final String ONE_KEY_FAILED = "UPT10007";
    public static final String PASSWORDS_DIFFER = "UPT10008";
    public static final String NO_INVITATION_CODE = "UPT10009";
    public static final String BAD_PASSWORD = "UPT10010";

    public static final String PURPOSE_LOGIN = "LOGIN";
    public static final String PURPOSE_REGISTER = "REGISTER";
    public static final String PURPOSE_RESET_PWD = "RESET_PWD";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Made at start; the public half is handed out by accessKey, the private half decrypts. */
    private final KeyPair keyPair;

    public AccountApi() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(ShopBackend b) {
        String p = "gmp/global-user-portal/access/";
        b.route("GET", p + "core/accessKey", this::accessKey);
        b.route("GET", p + "login/getAuthCodeImg", this::captchaImage);
        b.route("POST", p + "core/validAuthImgCode", this::validateCaptcha);
        b.route("POST", p + "login/byPwd", this::loginByPassword);
        b.route("POST", p + "login/sendCodeByLogin", this::sendLoginCode);
        b.route("POST", p + "login/byMsg", this::loginByCode);
        b.route("POST", p + "login/oneKeyLogin", this::oneKeyLogin);
        b.route("POST", p + "core/sendCodeByRegister", this::sendRegisterCode);
        b.route("POST", p + "core/register", this::register);
        b.route("POST", p + "core/sendCodeByResetPwd", this::sendResetCode);
        b.route("POST", p + "core/resetPwd", this::resetPassword);
        b.route("POST", p + "login/logout", this::logout);
    }

    /** The public key, Base64 of its X.509 form. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /**
     * Text the app encrypted with the public key (RSA/ECB/PKCS1Padding, Base64), as
     * PwdEncodeUtils and RSAUtils do; BAD_PARAM when it does not decrypt.
     */
    public String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(encrypted));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ShopBackend.Fail(BAD_PARAM, "请求参数错误");
        }
    }

    private MockResponse accessKey(ShopRequest r) {
        return ok(publicKey());
    }

    private MockResponse captchaImage(ShopRequest r) {
        ShopData.Captcha captcha = r.backend.data().newCaptcha();
        String image = "data:image/png;base64," + Base64.getEncoder().encodeToString(Png.captcha(captcha.code));
        return ok(map("authCodeImgBase64", image, "authCodeKey", captcha.key));
    }

    /** valid false for a wrong code (the same image may be tried again). */
    private MockResponse validateCaptcha(ShopRequest r) {
        ShopData.Captcha captcha = r.backend.data().captchas.get(r.required("authCodeKey"));
        if (captcha == null) {
            throw new ShopBackend.Fail(WRONG_CAPTCHA, "图形验证码已失效，请刷新后重试");
        }
        boolean valid = captcha.code.equalsIgnoreCase(r.required("authCode").trim());
        if (valid) {
            captcha.passed = true;
        }
        return ok(map("valid", valid));
    }

    /** A code may be sent only behind a captcha the user passed; each passed captcha sends one. */
    private void spendCaptcha(ShopRequest r) {
        String key = r.param("authCodeKey");
        String code = r.param("authCode");
        ShopData.Captcha captcha = key == null ? null : r.backend.data().captchas.get(key);
        if (captcha == null || !captcha.passed || code == null || !captcha.code.equalsIgnoreCase(code.trim())) {
            throw new ShopBackend.Fail(WRONG_CAPTCHA, "图形验证码错误，请重新获取");
        }
        r.backend.data().captchas.remove(key);
    }

    /** The account, checked against accountType: "0" a mobile number, "1" an e-mail address. */
    private String account(ShopRequest r) {
        String account = r.required("account").trim();
        boolean phone = "0".equals(r.param("accountType"));
        if (!(phone ? PHONE : EMAIL).matcher(account).matches()) {
            throw new ShopBackend.Fail(BAD_PARAM, phone ? "请输入正确的手机号" : "请输入正确的邮箱");
        }
        return account;
    }

    private static String sentMessage(String account) {
        return PHONE.matcher(account).matches() ? "验证码已发送至手机" : "验证码已发送至邮箱";
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new ShopBackend.Fail(BAD_PASSWORD, "密码长度须为6-20位");
        }
    }

    private MockResponse signedIn(ShopData data, ShopData.User user) {
        ShopData.Session session = data.issueToken(user);
        return ok(map("accessToken", session.token, "domain", "buyer",
                "expiredTime", String.valueOf(session.expiresAt), "sourceUrl", null), "登录成功");
    }

    private MockResponse loginByPassword(ShopRequest r) {
        ShopData data = r.backend.data();
        String account = decrypt(r.required("account"));
        String password = decrypt(r.required("password"));
        ShopData.User user = data.userByAccount(account);
        if (user == null || !password.equals(user.password)) {
            throw new ShopBackend.Fail(WRONG_PASSWORD, "账号或密码错误");
        }
        return signedIn(data, user);
    }

    private MockResponse sendLoginCode(ShopRequest r) {
        ShopData data = r.backend.data();
        String account = account(r);
        if (data.userByAccount(account) == null) {
            throw new ShopBackend.Fail(NO_ACCOUNT, "该账号未注册");
        }
        spendCaptcha(r);
        data.sendCode(account, PURPOSE_LOGIN);
        return ok(null, sentMessage(account));
    }

    private MockResponse loginByCode(ShopRequest r) {
        ShopData data = r.backend.data();
        String account = decrypt(r.required("account"));
        ShopData.User user = data.userByAccount(account);
        if (user == null) {
            throw new ShopBackend.Fail(NO_ACCOUNT, "该账号未注册");
        }
        if (!data.useCode(account, PURPOSE_LOGIN, r.required("code").trim())) {
            throw new ShopBackend.Fail(WRONG_CODE, "验证码错误或已失效");
        }
        return signedIn(data, user);
    }

    /**
     * The operator token (token, accessToken) would be checked with the one-pass service, which
     * is not reachable, so it never verifies.
     */
    private MockResponse oneKeyLogin(ShopRequest r) {
        throw new ShopBackend.Fail(ONE_KEY_FAILED, "一键登录校验失败，请使用其他方式登录");
    }

    private MockResponse sendRegisterCode(ShopRequest r) {
        ShopData data = r.backend.data();
        String account = account(r);
        if (data.userByAccount(account) != null) {
            throw new ShopBackend.Fail(ACCOUNT_EXISTS, "该账号已注册，请直接登录");
        }
        spendCaptcha(r);
        data.sendCode(account, PURPOSE_REGISTER);
        return ok(null, sentMessage(account));
    }

    private MockResponse register(ShopRequest r) {
        ShopData data = r.backend.data();
        String account = account(r);
        if (data.userByAccount(account) != null) {
            throw new ShopBackend.Fail(ACCOUNT_EXISTS, "该账号已注册，请直接登录");
        }
        ShopData.User inviter = null;
        String invitationCode = r.param("extendInvitationCode");
        if (invitationCode != null && !invitationCode.trim().isEmpty()) {
            inviter = data.userByInvitationCode(invitationCode.trim());
            if (inviter == null) {
                throw new ShopBackend.Fail(NO_INVITATION_CODE, "邀请码不存在");
            }
        }
        String password = decrypt(r.required("password"));
        checkPassword(password);
        if (!data.useCode(account, PURPOSE_REGISTER, r.required("code").trim())) {
            throw new ShopBackend.Fail(WRONG_CODE, "验证码错误或已失效");
        }
        boolean phone = "0".equals(r.param("accountType"));
        ShopData.User user = data.addUser(phone ? account : null, phone ? null : account, password);
        String realName = r.param("userRealName");
        if (realName != null && !realName.isEmpty()) {
            user.userRealName = realName;
        }
        user.invitedBy = inviter == null ? null : inviter.id;
        return ok(map("userId", user.id), "注册成功");
    }

    private MockResponse sendResetCode(ShopRequest r) {
        ShopData data = r.backend.data();
        String account = account(r);
        if (data.userByAccount(account) == null) {
            throw new ShopBackend.Fail(NO_ACCOUNT, "该账号未注册");
        }
        spendCaptcha(r);
        data.sendCode(account, PURPOSE_RESET_PWD);
        return ok(null, sentMessage(account));
    }

    private MockResponse resetPassword(ShopRequest r) {
        ShopData data = r.backend.data();
        String account = r.required("account").trim();
        ShopData.User user = data.userByAccount(account);
        if (user == null) {
            throw new ShopBackend.Fail(NO_ACCOUNT, "该账号未注册");
        }
        String password = decrypt(r.required("password"));
        if (!password.equals(decrypt(r.required("confirmPassword")))) {
            throw new ShopBackend.Fail(PASSWORDS_DIFFER, "两次输入的密码不一致");
        }
        checkPassword(password);
        if (!data.useCode(account, PURPOSE_RESET_PWD, r.required("code").trim())) {
            throw new ShopBackend.Fail(WRONG_CODE, "验证码错误或已失效");
        }
        user.password = password;
        return ok(null, "密码重置成功");
    }

    private MockResponse logout(ShopRequest r) {
        r.user();
        r.backend.data().sessions.remove(r.token());
        return ok(null, "退出成功");
    }
}
