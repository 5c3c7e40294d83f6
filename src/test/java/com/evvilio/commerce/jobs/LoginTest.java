/*
 * Drives the login, registration, password-reset and agreement screens under Robolectric against
 * the in-process test backend. Each test types into views found by id on the decor view, taps
 * them, and then checks toasts, started intents, saved preferences and backend state. consented()
 * runs before every test, so the screens start as they would after the privacy consent. Every read
 * or edit of backend data here is wrapped in synchronized(backend). getCodeThroughCaptcha chains
 * the get-code tap, the image captcha dialog and the wait for the SMS code, so each flow that
 * needs a code can reuse it.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evvilio.commerce.testing.AppTestCase;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.activities.ForgetPwdActivity;
import com.library.ui.activities.ForgetPwdSetActivity;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.activities.LoginActivity;
import com.library.ui.activities.RegisterActivity;
import com.library.ui.activities.RegisterSettingPwdActivity;
import com.library.ui.bean.RegisterBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.MainAppLoader;
import com.module.main.activities.FrameActivity;

import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import shop.backend.AccountApi;
import shop.backend.ShopData;

/** Log in, register, forgot password, agreements. */
public class LoginTest extends AppTestCase {

    /**
     * Registration account, kept apart from ShopData.DEMO_PHONE so the register flows target a
     * number other than the demo buyer's.
     */
    private static final String NEW_PHONE = "13912345678";

    /** These screens come after the privacy consent, on which the Application starts the SDKs. */
    @Before
    public void consented() {
        // The flag has to be cleared before initThreeSdk runs, which mirrors the order the
        // Application uses after consent.
        SpUtils.getInstance(app).put("isFirstAgreePrivacy", false);
        MainAppLoader.getInstance().initThreeSdk();
    }

    /** The login screen as the splash's route opens it, once the backend's agreements are shown. */
    private LoginActivity openLogin() {
        // The first agreement is renamed before launch, so the wait below proves the agreements
        // request has been answered and rendered before the test acts.
        synchronized (backend) {
            backend.data().agreements.get(0).title = "买家注册协议";
        }
        LoginActivity login = launch(LoginActivity.class);
        waitFor(() -> texts(root(login)).contains("《买家注册协议》"));
        return login;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) root(activity).findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        root(activity).findViewById(id).performClick();
    }

    private static void tick(Activity activity) {
        ((CheckBox) root(activity).findViewById(R.id.check_box)).setChecked(true);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps "get code", types what the captcha image shows, and waits until the code was sent. */
    private void getCodeThroughCaptcha(Activity activity, String account) {
        tap(activity, R.id.tv_code);
        // Both conditions are needed: the captcha dialog's field must exist, and the backend must
        // have issued the image's code before it can be typed.
        waitFor(() -> root(activity).findViewById(R.id.edit_auth_code) != null && backend.lastCaptchaCode() != null);
        type(activity, R.id.edit_auth_code, backend.lastCaptchaCode());
        tap(activity, R.id.btn_commit);
        // A disabled get-code view means the countdown started, which the screen only does once
        // the send succeeded.
        waitFor(() -> backend.lastSmsCode(account) != null && !root(activity).findViewById(R.id.tv_code).isEnabled());
    }

    private void assertSignedInAndFrameOpened(String phone) {
        // peek leaves the intent queued, so the getNextStartedActivity call below still consumes
        // it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(FrameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        synchronized (backend) {
            // Ties the token the app stored to the backend session, so the session must belong to
            // the account that logged in.
            assertEquals(phone, backend.data().userByToken(UserInfoUtils.getToken()).phone);
        }
        assertEquals(phone, UserInfoUtils.getUserPhone());
        assertEquals(phone, SpUtils.getInstance(app).getObject("USER_INFO", UserInfoBean.class).getPhone());
    }

    @Test
    public void passwordLoginSavesTheTokenAndUserAndOpensTheFrame() {
        LoginActivity login = openLogin();
        type(login, R.id.edit_account, ShopData.DEMO_PHONE);
        type(login, R.id.edit_pwd, ShopData.DEMO_PASSWORD);
        tick(login);

        tap(login, R.id.btn_login);

        assertSignedInAndFrameOpened(ShopData.DEMO_PHONE);
        // LOGIN_ID is saved only on this password login path and holds the account that was typed.
        assertEquals(ShopData.DEMO_PHONE, SpUtils.getInstance(app).getString("LOGIN_ID"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginFormChecks() {
        LoginActivity login = openLogin();
        type(login, R.id.edit_account, ShopData.DEMO_PHONE);
        type(login, R.id.edit_pwd, "");
        // With an empty password the login button stays disabled; filling both fields enables it.
        assertFalse(root(login).findViewById(R.id.btn_login).isEnabled());

        type(login, R.id.edit_pwd, "wrong-pass");
        assertTrue(root(login).findViewById(R.id.btn_login).isEnabled());
        ((CheckBox) root(login).findViewById(R.id.check_box)).setChecked(false);
        // Unticking the agreement makes the tap stop at a local toast before any request is sent.
        tap(login, R.id.btn_login);
        assertEquals(app.getString(R.string.login_privacy_agreement_tips), toast());

        tick(login);
        tap(login, R.id.btn_login);
        // This time the request does reach the backend, and the error comes back as a toast; no
        // screen starts and no session is stored.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(UserInfoUtils.isLogin());
    }

    @Test
    public void smsLoginBehindTheImageCaptcha() {
        LoginActivity login = openLogin();
        // The title bar's right view switches the form to code login, after which edit_pwd takes
        // the SMS code (see below).
        tap(login, R.id.right_title);
        // With no account typed, get code stops at the hint toast and no captcha is requested.
        tap(login, R.id.tv_code);
        assertEquals(app.getString(R.string.register_account_pwd_hint), toast());

        type(login, R.id.edit_account, ShopData.DEMO_PHONE);
        tap(login, R.id.tv_code);
        waitFor(() -> root(login).findViewById(R.id.edit_auth_code) != null);
        // The "x" prefix guarantees a wrong captcha whatever code was issued, and the backend then
        // sends no SMS.
        type(login, R.id.edit_auth_code, "x" + backend.lastCaptchaCode());
        tap(login, R.id.btn_commit);
        waitFor(() -> "验证码不正确,请重新输入".equals(toast()));
        assertNull(backend.lastSmsCode(ShopData.DEMO_PHONE));

        type(login, R.id.edit_auth_code, backend.lastCaptchaCode());
        tap(login, R.id.btn_commit);
        waitFor(() -> "验证码已发送至手机".equals(toast()));
        // In code login mode the SMS code goes into the same field the password would.
        type(login, R.id.edit_pwd, backend.lastSmsCode(ShopData.DEMO_PHONE));
        tick(login);
        tap(login, R.id.btn_login);

        assertSignedInAndFrameOpened(ShopData.DEMO_PHONE);
    }

    @Test
    public void oneClickLoginFallsBackToTheFormWithAToast() {
        LoginActivity login = openLogin();
        // The automatic attempt after the agreements loaded failed without a message.
        assertNull(toast());

        // After the automatic attempt fails, a manual tap shows the failure toast, clears the
        // stored MOBILE_NUMBER and leaves the form visible.
        tap(login, R.id.btn_one_click_login);

        assertEquals(app.getString(R.string.login_mobile_number_login_failure_tips), toast());
        assertEquals("", SpUtils.getInstance(app).getString("MOBILE_NUMBER"));
        assertTrue(root(login).findViewById(R.id.edit_layout).isShown());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void scanToRegisterTakesTheCancelPath() {
        LoginActivity login = openLogin();

        // Scanning returns as cancelled in this setup, so only the cancel toast appears and
        // nothing is started.
        tap(login, R.id.btn_click_qr);

        assertEquals("取消扫码", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registerStepOneSendsTheCodeAndGoesToStepTwo() {
        tap(openLogin(), R.id.btn_fast_register);
        // The fast-register tap starts the register screen, and next() hands it back for driving.
        RegisterActivity register = (RegisterActivity) next();
        waitFor(() -> texts(root(register)).contains("《买家注册协议》"));
        type(register, R.id.edit_account, NEW_PHONE);

        getCodeThroughCaptcha(register, NEW_PHONE);
        assertEquals("验证码已发送至手机", toast());
        type(register, R.id.edit_pwd, backend.lastSmsCode(NEW_PHONE));
        tick(register);
        tap(register, R.id.btn_next_step);

        // Step one starts step two from its own context, so the intent is read from the register
        // activity's shadow.
        Intent step2 = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterSettingPwdActivity.class.getName(), step2.getComponent().getClassName());
        RegisterBean bean = (RegisterBean) step2.getSerializableExtra("PARAM_BEAN");
        assertEquals(NEW_PHONE, bean.getAccount());
        // A phone account is sent with type "0"; the email test below expects "1".
        assertEquals("0", bean.getAccountType());
        assertEquals(backend.lastSmsCode(NEW_PHONE), bean.getCode());
    }

    @Test
    public void registerStepOneTakesAnEmailAddressToo() {
        tap(openLogin(), R.id.btn_fast_register);
        RegisterActivity register = (RegisterActivity) next();
        waitFor(() -> texts(root(register)).contains("《买家注册协议》"));
        type(register, R.id.edit_account, "new@mail.cn");
        getCodeThroughCaptcha(register, "new@mail.cn");
        type(register, R.id.edit_pwd, backend.lastSmsCode("new@mail.cn"));
        tick(register);
        tap(register, R.id.btn_next_step);

        Intent step2 = shadowOf(register).getNextStartedActivity();
        // The latest toast serves as the failure message, so a missing step two shows which check
        // stopped it.
        assertNotNull(toast(), step2);
        RegisterBean bean = (RegisterBean) step2.getSerializableExtra("PARAM_BEAN");
        assertEquals("new@mail.cn", bean.getAccount());
        assertEquals("1", bean.getAccountType());
    }

    @Test
    public void registerStepOneChecks() {
        // Launched on its own, without the login screen, because only the form checks are
        // exercised.
        RegisterActivity register = launch(RegisterActivity.class);
        tap(register, R.id.tv_code);
        assertEquals(app.getString(R.string.register_account_hint), toast());
        tap(register, R.id.btn_next_step);
        assertEquals(app.getString(R.string.register_account_hint), toast());
        // A seven-digit number fails the same account check as an empty field.
        type(register, R.id.edit_account, "1391234");
        tap(register, R.id.btn_next_step);
        assertEquals(app.getString(R.string.register_account_hint), toast());

        type(register, R.id.edit_account, NEW_PHONE);
        tap(register, R.id.btn_next_step);
        assertEquals(app.getString(R.string.register_pwd_hint), toast());
        // Once the account is valid, each tap reports the next missing input: first the code
        // field, then a code never obtained through the captcha.
        type(register, R.id.edit_pwd, "123456");
        tap(register, R.id.btn_next_step);
        assertEquals(app.getString(R.string.register_code_hint), toast());

        getCodeThroughCaptcha(register, NEW_PHONE);
        tap(register, R.id.btn_next_step);
        // With everything filled, the unticked agreement is the last check left.
        assertEquals(app.getString(R.string.login_privacy_agreement_tips), toast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void registerStepTwoCreatesTheAccountAndSignsIn() {
        LoginActivity login = openLogin();
        String inviterCode;
        String code;
        // Skips step one by reading the demo user's invitation code and issuing a register code
        // straight in the backend.
        synchronized (backend) {
            inviterCode = backend.data().userByAccount(ShopData.DEMO_PHONE).invitationCode;
            code = backend.data().sendCode(NEW_PHONE, AccountApi.PURPOSE_REGISTER).code;
        }
        RegisterBean bean = new RegisterBean();
        bean.setAccount(NEW_PHONE);
        bean.setAccountType("0");
        bean.setCode(code);
        // These are the extras step two reads: the account bean, the invitation code and where the
        // page came from.
        Intent intent = new Intent(app, RegisterSettingPwdActivity.class)
                .putExtra("PARAM_TYPE", "1").putExtra("PARAM_BEAN", bean)
                .putExtra("interViewCode", inviterCode).putExtra("PAGE_FROM", "register");
        RegisterSettingPwdActivity step2 = launch(RegisterSettingPwdActivity.class, intent);
        EditText invite = root(step2).findViewById(R.id.edit_interview_code);
        assertEquals(inviterCode, invite.getText().toString());
        // The invitation code passed in is filled in and locked against editing.
        assertFalse(invite.isEnabled());

        type(step2, R.id.edit_pwd, "newpass88");
        tap(step2, R.id.btn_register);

        assertSignedInAndFrameOpened(NEW_PHONE);
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertTrue(step2.isFinishing());
        // Registering also finishes the login screen beneath it, so back does not return to login.
        assertTrue(login.isFinishing());
        synchronized (backend) {
            ShopData.User user = backend.data().userByAccount(NEW_PHONE);
            assertEquals("newpass88", user.password);
            // The new user records the demo buyer as inviter, because the invitation code
            // identifies them.
            assertEquals(backend.data().userByAccount(ShopData.DEMO_PHONE).id, user.invitedBy);
        }
    }

    @Test
    public void forgotPasswordStepOneVerifiesTheAccount() {
        tap(openLogin(), R.id.btn_forget_pwd);
        ForgetPwdActivity forget = (ForgetPwdActivity) next();
        type(forget, R.id.edit_account, ShopData.DEMO_PHONE);

        getCodeThroughCaptcha(forget, ShopData.DEMO_PHONE);
        String code = backend.lastSmsCode(ShopData.DEMO_PHONE);
        type(forget, R.id.edit_code, code);
        tap(forget, R.id.tv_sure);

        Intent step2 = shadowOf(forget).getNextStartedActivity();
        assertEquals(ForgetPwdSetActivity.class.getName(), step2.getComponent().getClassName());
        // Step two gets both the account and the verified code, since it needs them to reset the
        // password.
        assertEquals(ShopData.DEMO_PHONE, step2.getStringExtra("MOBILE_NUMBER"));
        assertEquals(code, step2.getStringExtra("PARAM_CODE"));
    }

    @Test
    public void forgotPasswordChecks() {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        tap(forget, R.id.tv_code);
        // The checks run in order: empty account on get code, then empty code on confirm, then a
        // code typed without one ever being requested.
        assertEquals(app.getString(R.string.register_account_not_empty_hint), toast());
        tap(forget, R.id.tv_sure);
        assertEquals(app.getString(R.string.register_verification_cod_not_empty_hint), toast());
        type(forget, R.id.edit_code, "123456");
        tap(forget, R.id.tv_sure);
        assertEquals(app.getString(R.string.hint_get_code), toast());
        assertNull(shadowOf(forget).getNextStartedActivity());

        // Step two is launched with a made-up code because only its empty-password check is
        // exercised.
        Intent intent = new Intent(app, ForgetPwdSetActivity.class)
                .putExtra("PARAM_CODE", "123456").putExtra("MOBILE_NUMBER", ShopData.DEMO_PHONE);
        ForgetPwdSetActivity set = launch(ForgetPwdSetActivity.class, intent);
        tap(set, R.id.tv_sure);
        assertEquals(app.getString(R.string.pwd_not_empty_hint), toast());
    }

    @Test
    public void forgotPasswordStepTwoSetsTheNewPasswordAndClosesStepOne() {
        // Step one is kept open so the test can check that step two closes it.
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        String code;
        synchronized (backend) {
            code = backend.data().sendCode(ShopData.DEMO_PHONE, AccountApi.PURPOSE_RESET_PWD).code;
        }
        Intent intent = new Intent(app, ForgetPwdSetActivity.class)
                .putExtra("PARAM_CODE", code).putExtra("MOBILE_NUMBER", ShopData.DEMO_PHONE);
        ForgetPwdSetActivity set = launch(ForgetPwdSetActivity.class, intent);
        // A user types after the screen got its key.
        waitFor(() -> ReflectionHelpers.getField(set, "RSA_PUBLIC_KEY") != null);
        type(set, R.id.edit_new_pwd, "renewed99");

        tap(set, R.id.tv_sure);

        waitFor(set::isFinishing);
        // A successful reset finishes both steps, and the backend then holds the new password.
        assertTrue(forget.isFinishing());
        synchronized (backend) {
            assertEquals("renewed99", backend.data().userByAccount(ShopData.DEMO_PHONE).password);
        }
    }

    @Test
    public void agreementOpensInTheWebPage() {
        LoginActivity login = openLogin();
        String id;
        synchronized (backend) {
            id = backend.data().agreements.get(0).id;
        }

        // The agreement title is a clickable span in the text, so it is found by its text rather
        // than by id.
        viewWithText(root(login), "《买家注册协议》").performClick();

        Activity web = next();
        assertEquals(H5WebActivity.class, web.getClass());
        WebView page = root(web).findViewById(R.id.x5_web_view);
        // The page URL is the backend origin with a hash route carrying the agreement id; further
        // query parameters follow the "&".
        assertTrue(page.getUrl().startsWith(backend.origin() + "#/pages/protocol/index/index?id=" + id + "&"));
    }
}
