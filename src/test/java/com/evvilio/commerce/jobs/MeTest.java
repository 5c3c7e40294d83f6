/*
 * Exercises the Me module against the test backend: the Me tab inside the frame, profile editing,
 * settings and logout, account security, account cancellation and about us. A test seeds or
 * changes backend data under the backend's lock, signs in, then launches a screen or opens the
 * tab. It drives the screen by view id or visible text and checks toasts, dialogs, started
 * intents, saved preferences and backend state. verify() performs the shared safety-verification
 * step that the login-password, phone-binding, email and pay-password flows all pass through
 * before their own screen. waitForAnswers waits on RHttp's OkHttp dispatcher for flows where no
 * visible change marks the end of a request.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvilio.commerce.testing.AppTestCase;
import com.framework.http.RHttp;
import com.library.common.utils.SpUtils;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.activities.LoginActivity;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.MainAppLoader;
import com.module.main.activities.FrameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.activities.AboutUsActivity;
import module.bbmalls.me.activities.AccountSecurityActivity;
import module.bbmalls.me.activities.LogoutAccountDetailsActivity;
import module.bbmalls.me.activities.LogoutAccountFeedbackActivity;
import module.bbmalls.me.activities.LogoutAccountSuccessActivity;
import module.bbmalls.me.activities.ModifyLoginPwdActivity;
import module.bbmalls.me.activities.ModifyPayPwdActivity;
import module.bbmalls.me.activities.ModifySecurityTypeActivity;
import module.bbmalls.me.activities.SettingActivity;
import module.bbmalls.me.activities.UserInfoActivity;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import shop.backend.MeApi;
import shop.backend.OrderData;
import shop.backend.ShopData;

/** The Me tab, profile, settings, account security, cancelling the account and about us. */
public class MeTest extends AppTestCase {

    /**
     * Every caller here holds the backend lock, because this lookup does not take it itself.
     */
    private ShopData.User demo() {
        return backend.data().userByAccount(ShopData.DEMO_PHONE);
    }

    /** The signed-in buyer on a later start (privacy agreed, so the SDKs start): the frame, then the Me tab. */
    private FrameActivity openMeTab() {
        // Signing in comes first, and the consent flag and SDK start come before the frame
        // launches, matching a later app start.
        signIn();
        SpUtils.getInstance(app).put("isFirstAgreePrivacy", false);
        MainAppLoader.getInstance().initThreeSdk();
        FrameActivity frame = launch(FrameActivity.class);
        View root = root(frame);
        waitFor(() -> viewWithText(root, "我的") != null);
        tap(root, "我的");
        // The tab counts as loaded when the logged-out prompt is gone and the tools section shows.
        waitFor(() -> viewWithText(root, "登录/注册") == null && texts(root).contains("常用工具"));
        return frame;
    }

    /** Account security with the user info it loads shown. */
    private AccountSecurityActivity accountSecurity(String shown) {
        AccountSecurityActivity security = launch(AccountSecurityActivity.class);
        waitFor(() -> texts(root(security)).contains(shown));
        return security;
    }

    /** Safety verification: asks for the code sent to account, types it and taps Next; the screen that follows. */
    private Activity verify(ModifySecurityTypeActivity check, String account) {
        // Matched on the joined text because the prompt line also holds the account, which differs
        // between phone and email.
        waitFor(() -> texts(root(check)).toString().contains("收到的验证码"));
        check.findViewById(R.id.tv_code).performClick();
        // The backend records the code when it is sent, so its presence confirms the get-code
        // request was answered.
        waitFor(() -> backend.lastSmsCode(account) != null);
        type(check, R.id.edit_code, backend.lastSmsCode(account));
        check.findViewById(R.id.btn_confirm).performClick();
        // Waiting on peek, then next() takes the intent that the confirm started.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown dialog (popup) with this text, once it is there. */
    private static View dialogWith(String text) {
        // A one-slot array lets the lambda hand the found view back out.
        View[] found = new View[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // isShowing is checked so that a dismissed dialog with the same text is not
                // returned.
                if (dialog.isShowing() && viewWithText(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the app's requests (RHttp) are answered and their callbacks have run. */
    private static void waitForAnswers() throws Exception {
        // getClient is not public, so reflection reaches the client RHttp sends through.
        Method client = RHttp.class.getDeclaredMethod("getClient");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.invoke(null)).dispatcher();
        // Only running calls are counted, so the wait ends when none is in flight.
        waitFor(() -> dispatcher.runningCallsCount() == 0);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- the Me tab ----

    @Test
    public void meTabShowsTheUserOrderCountsMessagesAndTools() {
        synchronized (backend) {
            ShopData.User u = demo();
            u.userName = "小王";
            // This status is the one the tab shows as a verified enterprise account.
            u.buyerVerifyStatus = 3;
            u.registerType = "1";
            for (int i = 0; i < 3; i++) {
                ShopData.Message m = new ShopData.Message();
                m.id = "m" + i;
                // Only the first of three messages is read, so the unread badge shows 2.
                m.read = i == 0;
                u.messages.add(m);
            }
            // Two to-pay orders and one to-ship order give the counts 2 and 1 in the order row.
            for (String status : Arrays.asList(OrderData.TO_PAY, OrderData.TO_PAY, OrderData.TO_SHIP)) {
                OrderData.Order o = new OrderData.Order();
                o.id = backend.data().newId();
                o.buyerId = u.id;
                o.status = status;
                // The close time is set ten minutes ahead, so the unpaid orders are still open
                // while the test runs.
                o.preCloseTime = System.currentTimeMillis() + 600_000;
                backend.data().orders.add(o);
            }
            List<String> tools = backend.api(MeApi.class).commonTools;
            tools.clear();
            // Four tools are served; one of them is dropped from the tab.
            tools.addAll(Arrays.asList("采购需求", "钱包", "积分商城", "客服热线"));
        }
        FrameActivity frame = openMeTab();
        View root = root(frame);
        View me = shown(frame).getView();
        // the name, the unread badge, the order counts and the tools come by four requests, answered in any order
        waitFor(() -> texts(me).containsAll(Arrays.asList("小王", "采购需求")) && me.findViewById(R.id.tv_msg_num).isShown()
                && me.findViewById(R.id.menu_number).isShown());

        // unread badge, name, status, order counts, then the server's tools that the app knows
        assertEquals(Arrays.asList("2", "小王", "已认证企业账户", "我的订单", "全部订单", "2", "待付款", "1", "待发货",
                "待收货", "已收货", "售后", "常用工具", "采购需求", "钱包", "客服热线"), texts(root).subList(0, 16));
        // The loaded name is also written to the cached USER_INFO.
        assertEquals("小王", SpUtils.getInstance(app).getObject("USER_INFO", UserInfoBean.class).getUserName());
    }

    @Test
    public void toolsMenuGatesOnVerificationAndDialsTheHotline() {
        View root = root(openMeTab());
        waitFor(() -> viewWithText(root, "客服热线") != null);

        // The demo buyer is unverified at first, so the wallet tool shows the verification dialog,
        // which is then dismissed.
        tap(root, "钱包");
        tap(dialogWith("您还未完成认证，认证通过后才能使用该功能"), "取消");

        tap(root, "客服热线");
        // Picking a hotline in its dialog starts a dial intent with that number as a tel: URI.
        tap(dialogWith("热线2:021-61234567"), "热线2:021-61234567");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-61234567", dial.getDataString());

        synchronized (backend) {
            // After verification, the wallet route opens as an intent action and the verified
            // state is cached in isVerified.
            demo().buyerVerifyStatus = 3;
        }
        tap(root, "钱包");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("bbmall://union.com/rn/bbmall/pages/mine/wallet/index?mainEntry=1",
                shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(SpUtils.getInstance(app).getBoolean("isVerified", false));
    }

    @Test
    public void bellOpensTheMessageCentre() {
        click(openMeTab(), R.id.notification);

        assertEquals("bbmall://union.com/rn/bbmall/pages/mine/message/index?mainEntry=1&enableNotification=1",
                shadowOf(app).getNextStartedActivity().getAction());
    }

    // ---- profile ----

    @Test
    public void editProfileUploadsTheAvatarAndSetsTheNickname() throws Exception {
        synchronized (backend) {
            // With no stored name, the nickname field starts out empty.
            demo().userName = null;
        }
        FrameActivity frame = openMeTab();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(frame, R.id.avatar);
        UserInfoActivity info = (UserInfoActivity) next();
        View avatar = info.findViewById(R.id.avatar);

        // Glide's target tag on the avatar changes when a new image load starts, so the old tag
        // marks when the uploaded picture is shown.
        Object shown = avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        avatar.performClick();
        // The picked file is what gets uploaded, so its length is compared with the stored image
        // later.
        File photo = new File(pickPhotoInAlbum("me.jpg"));
        // the uploaded picture is shown once the upload answers
        waitFor(() -> avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != shown);

        type(info, R.id.name_et, "新昵称");
        click(info, R.id.commit_tv);
        waitFor(() -> "修改信息成功".equals(toast()));
        synchronized (backend) {
            assertEquals("新昵称", demo().userName);
            // The avatar URL saved for the user keys the stored upload, whose size must equal the
            // picked file's.
            assertEquals(photo.length(), backend.data().images.get(demo().avatarUrl).length);
        }
        assertEquals("新昵称", SpUtils.getInstance(app).getObject("USER_INFO", UserInfoBean.class).getUserName());
        // After a successful commit the nickname field is locked.
        assertFalse(info.findViewById(R.id.name_et).isEnabled());
        // The frame's Me tab also picks up the new name.
        waitFor(() -> texts(root(frame)).contains("新昵称"));
    }

    @Test
    public void editProfileAsksForANicknameOrAvatar() {
        synchronized (backend) {
            demo().userName = null;
        }
        click(openMeTab(), R.id.avatar);
        UserInfoActivity info = (UserInfoActivity) next();

        // Neither a nickname nor a new avatar is given, so the commit stops at a toast.
        click(info, R.id.commit_tv);

        assertEquals("请输入昵称或选择新头像", toast());
    }

    // ---- settings and log out ----

    @Test
    public void settingsListTheAgreementsAndOpenOne() {
        synchronized (backend) {
            // The second agreement is renamed so its row can be found and tapped by title.
            backend.data().agreements.get(1).title = "隐私政策（2024版）";
        }
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        // Nine rows, the last three being the backend's agreements in order.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 9);
        // Scrolling to the last row makes the RecyclerView bind it, so its text can be found.
        rows.scrollToPosition(8);
        waitFor(() -> viewWithText(rows, "开店协议") != null);

        List<String> texts = texts(rows);
        assertEquals(Arrays.asList("用户注册协议", "隐私政策（2024版）", "开店协议"), texts.subList(texts.size() - 3, texts.size()));
        tap(rows, "隐私政策（2024版）");
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), h5.getComponent().getClassName());
        // The web page gets the protocol URL with the tapped agreement's id appended.
        assertEquals(HttpApi.H5_PROTOCOL_URL + "9002", h5.getStringExtra("GET_URL"));
    }

    @Test
    public void settingsTogglePushClearTheCacheAndOfferTheUpdate() throws Exception {
        synchronized (backend) {
            // A newer version is published, so settings marks the update row with NEW.
            backend.data().latestVersionCode = 999;
            backend.data().latestVersionName = "9.9";
        }
        signIn();
        File cached = new File(app.getExternalCacheDir(), "img/cached.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // A 2048-byte file in the external cache shows as 2.0KB and as 0.0KB after clearing.
            out.write(new byte[2048]);
        }
        View root = root(launch(SettingActivity.class));
        waitFor(() -> texts(root).contains("NEW"));

        tap(root, "消息推送");
        // Turning push off stores false under msg_open; true is passed as the default so a missing
        // key would fail.
        assertFalse(SpUtils.getInstance(app).getBoolean("msg_open", true));

        assertTrue(texts(root).contains("2.0KB"));
        tap(root, "清除缓存");
        // Clearing needs the confirm in the dialog.
        tap(root, "清除");
        assertFalse(cached.exists());
        waitFor(() -> texts(root).contains("0.0KB"));

        tap(root, "检查更新");
        // The offered update shows its version name and code joined by a dot.
        waitFor(() -> texts(root).contains("9.9.999"));
        assertTrue(texts(root).contains("修复已知问题，提升使用体验"));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        signIn();
        // Seeded so the test can check that logout empties it.
        SpUtils.getInstance(app).put("MOBILE_NUMBER", ShopData.DEMO_PHONE);
        String token = UserInfoUtils.getUser().getAccessToken();
        SettingActivity settings = launch(SettingActivity.class);

        click(settings, R.id.btn_logout);

        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SpUtils.getInstance(app).getString("MOBILE_NUMBER"));
        // The user is cleared asynchronously, while the backend must also have dropped the session
        // token.
        waitFor(() -> UserInfoUtils.getUser() == null);
        synchronized (backend) {
            assertFalse(backend.data().sessions.containsKey(token));
        }
    }

    // ---- account security ----

    @Test
    public void accountSecurityShowsPhoneAndEmailAndOpensItsRows() {
        synchronized (backend) {
            demo().email = "wang@example.com";
        }
        signIn();
        AccountSecurityActivity security = accountSecurity(ShopData.DEMO_PHONE);

        assertTrue(texts(root(security)).contains("wang@example.com"));
        click(security, R.id.tv_update_email);
        // The email row opens verification with PARAM_EMAIL as its type.
        assertEquals("PARAM_EMAIL", shadowOf(app).getNextStartedActivity().getStringExtra("PARAM_TYPE"));
        click(security, R.id.ll_logout_account);
        assertEquals(LogoutAccountDetailsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void safetyVerificationChecksTheCodeAndLeadsOn() {
        signIn();
        click(accountSecurity(ShopData.DEMO_PHONE), R.id.tv_login_pwd);
        ModifySecurityTypeActivity check = (ModifySecurityTypeActivity) next();
        waitFor(() -> texts(root(check)).contains("请输入手机13800138000收到的验证码"));

        // An empty code stops locally, and a wrong one comes back from the backend as an error
        // toast.
        click(check, R.id.btn_confirm);
        assertEquals("请输入验证码", toast());
        type(check, R.id.edit_code, "000000");
        click(check, R.id.btn_confirm);
        waitFor(() -> "验证码错误或已失效".equals(toast()));

        Activity next = verify(check, ShopData.DEMO_PHONE);
        assertTrue(next instanceof ModifyLoginPwdActivity);
        // A verified login-password check leads to the login password screen with the same type
        // passed on.
        assertEquals("PARAM_LOGIN_PWD", next.getIntent().getStringExtra("PARAM_TYPE"));
    }

    @Test
    public void changeTheLoginPassword() throws Exception {
        signIn();
        click(accountSecurity(ShopData.DEMO_PHONE), R.id.tv_login_pwd);
        ModifySecurityTypeActivity check = (ModifySecurityTypeActivity) next();
        Activity pwd = verify(check, ShopData.DEMO_PHONE);
        waitForAnswers(); // the login key the passwords are encrypted with

        // The checks run in order: old password, then the repeated new password.
        click(pwd, R.id.btn_confirm);
        assertEquals("请输入原密码", toast());
        type(pwd, R.id.edit_account_old, ShopData.DEMO_PASSWORD);
        type(pwd, R.id.edit_account, "newpass99");
        click(pwd, R.id.btn_confirm);
        assertEquals("请再次输入新密码", toast());
        type(pwd, R.id.edit_password, "newpass99");
        click(pwd, R.id.btn_confirm);

        waitFor(() -> "密码修改成功".equals(toast()));
        synchronized (backend) {
            assertEquals("newpass99", demo().password);
        }
        assertTrue(pwd.isFinishing());
        // A successful change finishes both the password screen and the verification screen.
        assertTrue(check.isFinishing());
    }

    @Test
    public void bindAPhoneToAnEmailAccountWithTheFrameOpen() {
        // The frame is opened first so it is alive when the bound-phone event is posted.
        openMeTab();
        ShopData.User user;
        synchronized (backend) {
            user = demo();
            // The demo user becomes email-only, so the phone row offers binding and verification
            // goes to the email.
            user.phone = null;
            user.email = "wang@example.com";
        }
        AccountSecurityActivity security = accountSecurity("wang@example.com");
        click(security, R.id.tv_phone);
        Activity bind = verify((ModifySecurityTypeActivity) next(), "wang@example.com");

        // Get code without a phone gives a toast; with a phone, the backend records a code for it.
        click(bind, R.id.tv_code);
        assertEquals("请输入手机号", toast());
        type(bind, R.id.edit_account_old, "13900139000");
        click(bind, R.id.tv_code);
        waitFor(() -> backend.lastSmsCode("13900139000") != null);
        click(bind, R.id.btn_confirm);
        assertEquals("请输入验证码", toast());
        type(bind, R.id.edit_code, backend.lastSmsCode("13900139000"));
        click(bind, R.id.btn_confirm);

        waitFor(() -> "绑定手机号成功".equals(toast()));
        synchronized (backend) {
            assertEquals("13900139000", user.phone);
        }
        TextView phoneRow = security.findViewById(R.id.tv_phone);
        assertEquals("13900139000", phoneRow.getText().toString());
        // A bound phone is shown on its row, and the row can no longer be tapped.
        assertFalse(phoneRow.isEnabled());
        // EventBus logs a dispatch failure when a posted event cannot be delivered, so no such log
        // may appear.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) {
            assertFalse(log.msg, log.msg.startsWith("Could not dispatch"));   // the frame took the phone event too
        }
    }

    @Test
    public void changeTheEmailBehindTheImageCaptcha() {
        synchronized (backend) {
            demo().email = "wang@example.com";
        }
        signIn();
        click(accountSecurity(ShopData.DEMO_PHONE), R.id.tv_update_email);
        ModifySecurityTypeActivity check = (ModifySecurityTypeActivity) next();
        waitFor(() -> texts(root(check)).toString().contains("收到的验证码"));
        // The switch moves verification from the phone to the email.
        click(check, R.id.tv_switch);
        assertTrue(texts(root(check)).contains("请输入邮箱wang@example.com收到的验证码"));
        Activity email = verify(check, "wang@example.com");
        ImageView captcha = email.findViewById(R.id.iv_auth_code);
        waitFor(() -> captcha.getDrawable() != null);
        Drawable firstImage = captcha.getDrawable();
        String firstCaptcha = backend.lastCaptchaCode();

        click(email, R.id.btn_confirm);
        assertEquals("请输入新邮箱", toast());
        type(email, R.id.edit_account, "new@example.com");
        // Picks a four-character code that differs from the issued one, so the captcha is
        // certainly wrong.
        type(email, R.id.edit_code, firstCaptcha.equals("0000") ? "1111" : "0000");
        click(email, R.id.btn_confirm);
        // a wrong captcha gets a new image
        waitFor(() -> "图形验证码错误，请重新获取".equals(toast()) && captcha.getDrawable() != firstImage);
        type(email, R.id.edit_code, backend.lastCaptchaCode());
        click(email, R.id.btn_confirm);

        waitFor(() -> "发送邮件成功，请到新邮箱（new@example.com）进行点击验证".equals(toast()));
        // A code recorded for the new address shows that the email request reached the backend.
        assertNotNull(backend.lastSmsCode("new@example.com"));
        assertTrue(email.isFinishing());
        assertTrue(check.isFinishing());
    }

    @Test
    public void setThePayPassword() {
        signIn();
        // the pay prompts open it through BusinessUtils.toBasePwd(activity, "PARAM_PAY_PWD")
        Bundle extras = new Bundle();
        extras.putString("PARAM_TYPE", "PARAM_PAY_PWD");
        ModifySecurityTypeActivity check = launch(ModifySecurityTypeActivity.class,
                new Intent(app, ModifySecurityTypeActivity.class).putExtras(extras));
        ModifyPayPwdActivity pay = (ModifyPayPwdActivity) verify(check, ShopData.DEMO_PHONE);

        click(pay, R.id.btn_confirm);
        assertEquals("密码不能为空", toast());
        // Each triple is the password, its repeat and the toast expected: mismatch, too short,
        // digits only.
        String[][] wrong = {{"abc123", "abc124", "两次输入的密码不一致"}, {"abc12", "abc12", "密码长度不能少于6位"},
                {"123456", "123456", "密码格式不正确，请输入字母和数字的组合"}};
        for (String[] w : wrong) {
            type(pay, R.id.edit_account, w[0]);
            type(pay, R.id.edit_password, w[1]);
            click(pay, R.id.btn_confirm);
            assertEquals(w[2], toast());
        }
        type(pay, R.id.edit_account, "abc123");
        type(pay, R.id.edit_password, "abc123");
        click(pay, R.id.btn_confirm);

        waitFor(pay::isFinishing);
        assertEquals("设置支付密码成功", toast());
        assertTrue(check.isFinishing());
        synchronized (backend) {
            assertEquals("abc123", demo().payPassword);
        }
        // The cached private info only holds a flag that a pay password exists, not the password.
        assertEquals("true", UserInfoUtils.getUserPrivateInfo().getPayPassword());
    }

    // ---- cancel the account ----

    @Test
    public void cancelTheAccount() {
        synchronized (backend) {
            // A zero balance lets the cancellation pass the balance check.
            demo().walletBalance = BigDecimal.ZERO;
        }
        signIn();
        click(accountSecurity(ShopData.DEMO_PHONE), R.id.ll_logout_account);
        click(next(), R.id.btn_commit);
        Activity reason = next();
        // The balance is shown once loaded, so the wait keeps the commit from running before it.
        waitFor(() -> texts(root(reason)).contains("0.00"));
        click(reason, R.id.btn_commit);
        // Committing asks for confirmation in a dialog.
        tap(root(reason), "确定");
        LogoutAccountFeedbackActivity feedback = (LogoutAccountFeedbackActivity) next();
        // The feedback commit stays disabled until a reason is typed.
        assertFalse(feedback.findViewById(R.id.btn_commit).isEnabled());
        type(feedback, R.id.feedback_info, "不再使用");
        click(feedback, R.id.btn_commit);

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        LogoutAccountSuccessActivity success = (LogoutAccountSuccessActivity) next();
        synchronized (backend) {
            assertEquals("不再使用", backend.api(MeApi.class).cancelledAccounts().get(0).reason);
            // The backend records the reason and removes the user.
            assertNull(backend.data().userByAccount(ShopData.DEMO_PHONE));
        }
        // Back on the success screen opens login, and by then the local user is gone.
        success.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserInfoUtils.getUser());
    }

    @Test
    public void cancellingIsRefusedWhileTheWalletHoldsMoney() {
        // The demo wallet's default balance is not zero, so the same path stops at the balance
        // step.
        signIn();
        click(accountSecurity(ShopData.DEMO_PHONE), R.id.ll_logout_account);
        click(next(), R.id.btn_commit);
        Activity reason = next();
        waitFor(() -> texts(root(reason)).contains("250.00"));

        click(reason, R.id.btn_commit);

        // The refusal is shown on the screen itself, not as a toast, and nothing is started.
        assertTrue(texts(root(reason)).contains("您的账户还有余额，请先提现后再申请注销"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- about us ----

    @Test
    public void aboutUsListsTheGroupsAndOpensAnArticle() {
        String articleId;
        synchronized (backend) {
            MeApi.FaqMenu faq = backend.api(MeApi.class).aboutUs.get(1);
            faq.name = "帮助中心";
            // The id of the renamed group's second article is kept to check the URL opened for it.
            articleId = faq.articles.get(1).articleId;
        }
        View root = root(launch(AboutUsActivity.class));
        waitFor(() -> viewWithText(root, "帮助中心") != null);
        // The first two texts precede the group names, so the groups start at index 2.
        assertEquals(Arrays.asList("平台介绍", "帮助中心", "联系我们"), texts(root).subList(2, 5));

        tap(root, "帮助中心");
        waitFor(() -> viewWithText(root, "提现多久到账？") != null);
        // Expanding a group lists its articles between it and the next group.
        assertEquals(Arrays.asList("帮助中心", "如何修改收货地址？", "提现多久到账？", "联系我们"), texts(root).subList(3, 7));
        tap(root, "提现多久到账？");
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), h5.getComponent().getClassName());
        // The article opens in the web page with the article URL and its id.
        assertEquals(HttpApi.H5_ARTICLE_URL + articleId, h5.getStringExtra("GET_URL"));
    }
}
