/*
 * Robolectric tests that drive the app's screens against the recording backend held in the
 * inherited backend field, covering push registration and push taps, the service chat, click and
 * timing reports, the update popup, X5 init, the debug environment switch and token expiry. Most
 * tests first call agreedOnEarlierStart and signIn, then launch an activity and drive it by
 * tapping visible text. They then check the next started Intent, the latest toast, captured log
 * lines, stored preferences, or the requests and reports the backend recorded. Every change to
 * backend data is made while holding the backend's lock, and the order of consent, sign-in and
 * launch is part of what each test sets up.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.app.JobIntentService;

import com.evvilio.commerce.testing.AppTestCase;
import com.google.gson.Gson;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.devsupport.DevSettingsActivity;
import com.library.common.permission.ManifestPermission;
import com.library.common.service.X5WebViewService;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.activities.GoodsDetailsActivity;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.activities.LoginActivity;
import com.library.ui.activities.LogisticsListActivity;
import com.library.ui.activities.OrderDetailsActivity;
import com.library.ui.activities.VerifiedWebActivity;
import com.library.ui.https.NetSubscription;
import com.library.ui.upush.MfrMessageActivity;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.activities.FrameActivity;
import com.module.main.activities.SplashActivity;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import module.bbmalls.me.activities.MyWalletActivity;
import module.bbmalls.me.activities.RNCommonActivity;
import module.bbmalls.me.activities.SettingActivity;
import shop.backend.ShopBackend;
import shop.backend.ShopData;
import shop.backend.ShopRequest;
import xy.rn.core.RNSingleManager;

/** Push, service chat, share, reporting, update, X5, environment switch, token expiry. */
public class ServicesTest extends AppTestCase {

    /**
     * The decor view is the top of the activity window's view tree, so text lookups from it reach
     * every view laid out in that window; popups are searched separately through popupOn.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Matches by substring over every line Robolectric captured under the tag, so a tag that
     * logged nothing yields false.
     */
    private static boolean logged(String tag, String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Logs the demo buyer in on the login screen, as a password login does. */
    private void logInOn(LoginActivity login) {
        // Filling starts only once the screen's text includes the opening 《 bracket, so the
        // account, password and checkbox views are laid out before they are touched.
        waitFor(() -> texts(root(login)).toString().contains("《"));
        ((EditText) login.findViewById(R.id.edit_account)).setText(ShopData.DEMO_PHONE);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(ShopData.DEMO_PASSWORD);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        // The click is the last step; callers then wait for the screen the login leads to, which
        // is FrameActivity or the page a push asked for.
        login.findViewById(R.id.btn_login).performClick();
    }

    // ---- push registration ----

    @Test
    public void pushRegistersAfterConsentAndLoginBindsThePhoneAlias() {
        // No registration line exists before consent, so the lines checked next must come from the
        // consent step itself.
        assertFalse(logged("PushHelper", "register"));
        agreedOnEarlierStart();
        assertTrue(UMConfigure.isInit());
        // The registration attempt is verified through its logged failure code and the vendor
        // channels that report themselves unavailable, since neither can succeed on the test
        // device.
        assertTrue(logged("PushHelper", "register failure：--> code:-1"));
        assertTrue(logged("MiPushRegistar", "not available") && logged("VivoRegister", "not available"));

        logInOn(launch(LoginActivity.class));

        // After the login the frame opens, and the alias must then read "phone:" followed by the
        // demo phone.
        next(FrameActivity.class);
        assertEquals("phone:" + ShopData.DEMO_PHONE, PushAgent.getInstance(app).getAlias());
        // The alias is still readable from PushAgent although the alias call logs that the channel
        // is not available.
        assertTrue(logged("setAlia>>>>", "not available"));
    }

    // ---- opening a push notification ----

    /** The user taps a vendor-channel notification carrying these extra fields. */
    private Intent tapPush(String... extra) {
        // Arguments are read as key/value pairs: an odd count throws
        // ArrayIndexOutOfBoundsException at extra[i + 1], and a repeated key keeps its last value.
        // For example, ("jumpType", "4", "orderId", "O1") gives a body whose extra object holds
        // both keys, in HashMap iteration order.
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < extra.length; i += 2) {
            fields.put(extra[i], extra[i + 1]);
        }
        String body = "{\"extra\":" + new Gson().toJson(fields) + "}";
        // The click activity must finish itself at once whatever the body holds; what it leads to
        // is only seen as the next started activity.
        Activity click = launch(MfrMessageActivity.class, new Intent(app, MfrMessageActivity.class).putExtra("body", body));
        assertTrue(click.isFinishing());
        // Robolectric returns null when nothing was started, and taking the intent removes it from
        // the queue, so each call sees only its own tap.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> page, Intent intent) {
        assertNotNull(intent);
        // A null intent fails at assertNotNull with a clear message instead of a
        // NullPointerException when reading its component.
        assertEquals(page.getName(), intent.getComponent().getClassName());
    }

    /** An RN page of the mall bundle, with its route in the action. */
    private static void assertRn(String route, Intent intent) {
        assertOpens(RNCommonActivity.class, intent);
        // The route only has to appear somewhere in the action, and the action itself is the
        // failure message.
        assertTrue(intent.getAction(), intent.getAction().contains(route));
    }

    @Test
    public void eachPushJumpTypeOpensItsPage() {
        agreedOnEarlierStart();
        signIn();
        String token = UserInfoUtils.getToken();

        // Type 0 builds a topic URL carrying the raw token and the jumpUrl value as id, while
        // types 2 and 17 further down use the encoded token.
        Intent topic = tapPush("jumpType", "0", "jumpUrl", "77");
        assertOpens(H5WebActivity.class, topic);
        assertTrue(topic.getStringExtra("GET_URL").endsWith("#/pages/newTopic/index?token=" + token + "&id=77"));
        assertEquals("77", topic.getStringExtra("PARAM_ACTIVITY_ID"));
        // Types 11 and 15 read the id field, so the loop expects "911" and "915" back as
        // PARAM_ACTIVITY_ID.
        for (String type : new String[]{"11", "15"}) {
            Intent promotion = tapPush("jumpType", type, "id", "9" + type);
            assertOpens(H5WebActivity.class, promotion);
            assertEquals("9" + type, promotion.getStringExtra("PARAM_ACTIVITY_ID"));
        }
        assertOpens(FrameActivity.class, tapPush("jumpType", "1"));
        Intent verify = tapPush("jumpType", "2");
        assertOpens(VerifiedWebActivity.class, verify);
        assertTrue(verify.getStringExtra("GET_URL").endsWith("#/pages/verify/index/index?token=" + UserInfoUtils.getEncodeToken()));
        assertRn("pages/search/index?mainEntry=1&promotionId=P5", tapPush("jumpType", "3", "promotionId", "P5"));
        Intent order = tapPush("jumpType", "4", "orderId", "O1", "orderPaymentNo", "PN1");
        assertOpens(OrderDetailsActivity.class, order);
        assertEquals("O1", order.getStringExtra("PARAM_ID"));
        assertEquals("PN1", order.getStringExtra("PARAM_ORDER_PAYMENT_ID"));
        Intent logistics = tapPush("jumpType", "6", "orderId", "O2");
        assertOpens(LogisticsListActivity.class, logistics);
        assertEquals("O2", logistics.getStringExtra("PARAM_ID"));
        assertRn("pages/mine/message/notice/detail/index?mainEntry=1&id=B3", tapPush("jumpType", "7", "boardId", "B3"));
        // Type 10 opens the quotation page only when jumpPage is "true" and both ids are present.
        assertRn("pages/quotation/index?mainEntry=1&demandApplyId=D4&quoteId=Q4",
                tapPush("jumpType", "10", "jumpPage", "true", "demandApplyId", "D4", "quoteId", "Q4"));
        // The URL already holds a query, so the token is appended with "&"; PARAM_FROM defaults to
        // 0 here, so a missing extra fails the check against 2.
        Intent page = tapPush("jumpType", "17", "url", "https://m.example/a?x=1");
        assertOpens(H5WebActivity.class, page);
        assertEquals("https://m.example/a?x=1&token=" + UserInfoUtils.getEncodeToken(), page.getStringExtra("GET_URL"));
        assertEquals(2, page.getIntExtra("PARAM_FROM", 0));
        assertRn("pages/kaQuotation/index?mainEntry=1", tapPush("jumpType", "18"));
        assertRn("pages/combinePurchase/orderDetail/index?mainEntry=1&orderId=C5", tapPush("jumpType", "19", "orderId", "C5"));
        assertRn("pages/order/refund/refundDetail/index?mainEntry=1&reverseOrderId=R6",
                tapPush("jumpType", "20", "reverseOrderId", "R6"));
    }

    @Test
    public void pushWithoutItsTargetOpensNothing() {
        // Every case below lacks what its type needs, such as type 7 without boardId, type 10 with
        // jumpPage "false" or without ids, type 17 without url, an empty type, or a body without
        // extra. Each must still finish the click activity without starting anything.
        agreedOnEarlierStart();
        signIn();
        assertNull(tapPush("jumpType", "7"));
        assertNull(tapPush("jumpType", "10", "jumpPage", "false", "demandApplyId", "D4"));
        assertNull(tapPush("jumpType", "10", "jumpPage", "true"));
        assertNull(tapPush("jumpType", "17"));
        assertNull(tapPush("jumpType", ""));
        Activity click = launch(MfrMessageActivity.class, new Intent(app, MfrMessageActivity.class).putExtra("body", "{}"));
        assertTrue(click.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushWhileLoggedOutOpensItsPageAfterLogin() {
        agreedOnEarlierStart();
        // Logged out, the tap opens LoginActivity instead, and that intent is relaunched as is, so
        // it must carry the original target through the login.
        Intent login = tapPush("jumpType", "6", "orderId", "O2");
        assertOpens(LoginActivity.class, login);

        logInOn(launch(LoginActivity.class, login));

        // The page reached after login gets the orderId from the push, "O2".
        LogisticsListActivity logistics = next(LogisticsListActivity.class);
        assertEquals("O2", logistics.getIntent().getStringExtra("PARAM_ID"));
    }

    // ---- service chat ----

    @Test
    public void serviceChatOpensFromGoodsDetailsOnceStorageIsAllowedAndFromItsNotification() {
        agreedOnEarlierStart();
        signIn();
        // The first goods item and its first SKU are used, so the backend data must hold at least
        // one of each.
        ShopData.Goods goods = backend.data().goods.get(0);
        GoodsDetailsActivity details = launch(GoodsDetailsActivity.class, new Intent(app, GoodsDetailsActivity.class)
                .putExtra("PARAM_SPU_ID", goods.id).putExtra("PARAM_C_SPU_ID", goods.skus.get(0).cspuId));
        // Waiting for the goods name makes sure the details have loaded, since the chat's
        // consulting title is built from that name.
        waitFor(() -> texts(root(details)).toString().contains(goods.name));
        Information before = ZCSobotApi.lastOpened();

        details.findViewById(R.id.custom_server).performClick();
        // Without storage permission the click must not open the chat, so the last opened
        // Information stays the very same object.
        assertSame(before, ZCSobotApi.lastOpened());
        shadowOf(app).grantPermissions(ManifestPermission.getGroupSTORAGE());
        details.findViewById(R.id.custom_server).performClick();
        Information fromGoods = ZCSobotApi.lastOpened();
        // Once the storage group is granted the same click opens the chat with a new Information
        // object.
        assertNotSame(before, fromGoods);
        assertEquals("YOUR_SOBOT_APP_KEY", fromGoods.getApp_key());
        assertTrue(goods.name, fromGoods.getConsultingContent().getSobotGoodsTitle().contains(goods.name));

        // The broadcast is limited to the app's own package; the chat counts as reopened when a
        // different Information object becomes the last opened.
        app.sendBroadcast(new Intent("sobot_notification_click").setPackage(app.getPackageName()));
        waitFor(() -> ZCSobotApi.lastOpened() != fromGoods);
        assertEquals("YOUR_SOBOT_APP_KEY", ZCSobotApi.lastOpened().getApp_key());
    }

    // ---- WeChat invite and reports, from the Me tab ----

    /** The signed-in buyer on a later start: the frame (home first), then the Me tab. */
    private View meTab() {
        agreedOnEarlierStart();
        signIn();
        FrameActivity frame = launch(FrameActivity.class);
        View root = root(frame);
        // The tab label is awaited before tapping, and then the invite entry, so the Me tab
        // content is in place.
        waitFor(() -> viewWithText(root, "我的") != null);
        tap(root, "我的");
        waitFor(() -> viewWithText(root, "全员拉新") != null);
        // answers that came in meanwhile are shown (the list laid out again) before the buyer taps
        sleep(300);
        // Runs main-looper tasks that fall due within the next 100 ms of simulated time, after the
        // real-time sleep let background answers arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return root;
    }

    @Test
    public void invitingToTheMiniProgramMeetsTheMissingWeChat() {
        View root = meTab();

        tap(root, "全员拉新");

        // No WeChat package is installed on the Robolectric device, so the invite ends in this
        // toast.
        assertEquals("您还没有安装微信，无法使用微信分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClickReportsToXyGifAndAnRnRequestToTrackGif() {
        View root = meTab();

        tap(root, "客服热线");
        // Tapping the hotline entry must send a click report to xy.gif carrying spm 85.b.4; the
        // wait covers the report being sent off the main thread.
        waitFor(() -> reports("xy.gif", "spm", "85.b.4") != null);
        Map<String, String> click = reports("xy.gif", "spm", "85.b.4");
        assertEquals("click", click.get("event_type"));
        assertEquals("mine", click.get("url"));
        assertEquals("{\"title\":\"点击客服热线\"}", click.get("ext"));
        assertEquals(UserInfoUtils.getToken(), click.get("user_token"));
        assertEquals("Android", click.get("term_system"));
        // client_time is only checked to be a positive number, the time of the click.
        assertTrue(Long.parseLong(click.get("client_time")) > 0);

        // The call starts RNCommonActivity; launching that intent brings up a React context whose
        // native modules can be fetched.
        NativeRnUtils.INSTANCE.native2KaQuotation();
        launch(RNCommonActivity.class, shadowOf(app).getNextStartedActivity());
        NativeModule request = ((CatalystInstanceImpl) RNSingleManager.INSTANCE.getCurrentReactContext()
                .getCatalystInstance()).getNativeModule("XYRNRequest");
        // The promise has no callbacks, so the fetch result is not checked here; only the timing
        // report it causes is.
        PromiseImpl fetched = new PromiseImpl(null, null);
        // fetch is called reflectively with a native map of path, method, header and params, as a
        // JavaScript request would pass them.
        ReflectionHelpers.callInstanceMethod(request, "fetch",
                ReflectionHelpers.ClassParameter.from(ReadableMap.class, Arguments.makeNativeMap(ShopBackend.map(
                        "path", "/mall/bbmall-buyer-application/buyerConfig/getCfg", "method", "GET",
                        "header", ShopBackend.map(), "params", ShopBackend.map()))),
                ReflectionHelpers.ClassParameter.from(Promise.class, fetched));
        // The request must produce a track.gif report with cmdCode 2 whose path ends with the
        // requested path, whose responseCode includes "asyncOrder", and whose sr is not negative.
        waitFor(() -> reports("track.gif", "cmdCode", "2") != null);
        Map<String, String> timing = reports("track.gif", "cmdCode", "2");
        assertTrue(timing.get("path").endsWith("/mall/bbmall-buyer-application/buyerConfig/getCfg"));
        assertTrue(timing.get("responseCode").contains("asyncOrder"));
        assertTrue(Long.parseLong(timing.get("sr")) >= 0);
        assertEquals("Android", timing.get("source"));
    }

    /** The parameters of the first report to gif whose key has this value, null if none. */
    private Map<String, String> reports(String gif, String key, String value) {
        // Scans reports in the order the backend recorded them and returns the first match. The
        // gif is matched by suffix so a full URL matches its file name, and a report lacking the
        // key never matches because equals on null is false.
        for (ShopData.Report report : backend.reports()) {
            if (report.gif.endsWith(gif) && value.equals(report.params.get(key))) {
                return report.params;
            }
        }
        return null;
    }

    // ---- update check ----

    private int updateChecks() {
        int count = 0;
        for (ShopRequest r : backend.requests()) {
            // queryParameter gives null when dataId is absent, and the constant-first equals then
            // counts nothing for that request.
            count += "android-update.json".equals(r.recorded.getRequestUrl().queryParameter("dataId")) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void updatePopupPutsOffOrOpensTheStoreAndAForcedOneCannotBePutOff() {
        // Backend data is changed while holding the backend's lock, as elsewhere in these tests.
        synchronized (backend) {
            backend.data().latestVersionCode = 999;
            backend.data().latestVersionName = "9.9";
        }
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        View root = root(settings);
        // The settings screen shows "NEW" once it knows of the higher version code 999.
        waitFor(() -> texts(root).contains("NEW"));

        tap(root, "检查更新");
        // The popup version text combines name and code, so "9.9" and 999 show as "9.9.999".
        waitFor(() -> popupOn(settings) != null && texts(popupOn(settings)).contains("9.9.999"));
        tap(popupOn(settings), "下次再说");
        // Putting off stores NEXT_UPDATE as true in SpUtils and opens nothing.
        assertTrue(SpUtils.getInstance(app).getBoolean("NEXT_UPDATE", false));
        assertNull(shadowOf(app).getNextStartedActivity());

        synchronized (backend) {
            // Version type 2 makes the next popup a forced one.
            backend.data().latestVersionType = 2;
        }
        tap(root, "检查更新");
        waitFor(() -> popupOn(settings) != null && texts(popupOn(settings)).contains("立即更新"));
        // A forced popup offers no put-off button.
        assertNull(viewWithText(popupOn(settings), "下次再说"));
        // The popup is tapped again after the back press, so back must not dismiss a forced
        // update.
        settings.onBackPressed();
        tap(popupOn(settings), "立即更新");
        // Updating starts an ACTION_VIEW intent to the store page for the app's package name.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.evvilio.commerce", store.getDataString());
    }

    @Test
    public void frameChecksForAnUpdateOnTabSwitchesUntilPutOff() {
        agreedOnEarlierStart();
        signIn();
        View root = root(launch(FrameActivity.class));
        // The frame's first check and the tab bar are awaited together, and the sleep and the
        // trivial wait then let checks still in flight land, so the baseline count is stable.
        waitFor(() -> updateChecks() > 0 && viewWithText(root, "我的") != null);
        sleep(300);
        waitFor(() -> true);
        int checks = updateChecks();

        tap(root, "我的");
        // Switching to the Me tab must add exactly one check.
        waitFor(() -> updateChecks() == checks + 1);
        // With NEXT_UPDATE set to true, the next switch to the cart tab must add no check, and the
        // sleep gives any such request time to show up before counting.
        SpUtils.getInstance(app).put("NEXT_UPDATE", true);
        tap(root, "购物车");
        sleep(300);
        waitFor(() -> true);
        assertEquals(checks + 1, updateChecks());
    }

    // ---- X5 init ----

    @Test
    public void consentQueuesTheX5InitWhichFallsBackToTheSystemWebView() {
        // JobIntentService keeps the job scheduler of the first Application that queued work.
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        // Consent must queue the X5 init work with JobScheduler under X5WebViewService.JOB_ID.
        agreedOnEarlierStart();

        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = jobs.getPendingJob(X5WebViewService.JOB_ID);
        assertEquals(X5WebViewService.class.getName(), job.getService().getClassName());
        // Robolectric does not run the scheduled job, so the service is built and its protected
        // onHandleWork is called reflectively with an intent for it.
        X5WebViewService service = Robolectric.buildService(X5WebViewService.class).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onHandleWork",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(app, X5WebViewService.class)));
        waitFor(() -> logged("X5WebViewService", "onViewInitFinished"));
        // Init finishing with "is false" means the X5 core did not load and web views use the
        // system WebView.
        assertTrue(logged("X5WebViewService", "onViewInitFinished is false"));
    }

    // ---- environment switch ----

    /** Settings of a debug build, with the environment switch open. */
    private SettingActivity environmentSwitch() {
        // Marking the app info debuggable makes settings offer the environment switch, as in a
        // debug build.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        signIn();
        SettingActivity settings = launch(SettingActivity.class);
        tap(root(settings), "切换环境");
        waitFor(() -> popupOn(settings) != null && texts(popupOn(settings)).contains("小程序环境设置:"));
        return settings;
    }

    private void assertRestartedAtSplash() {
        // A switch must log the user out at once but start nothing until the process is killed.
        assertFalse(UserInfoUtils.isLogin());
        assertNull(shadowOf(app).getNextStartedActivity());
        waitFor(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Only after the kill is SplashActivity started, so the app comes back from its first
        // screen.
        assertOpens(SplashActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pickedOrTypedHostBecomesTheBaseUrlAndTheAppRestartsAtTheSplash() {
        SettingActivity settings = environmentSwitch();
        // The host field starts with the base URL currently in use.
        assertEquals(backend.baseUrl(), ((EditText) popupOn(settings).findViewById(R.id.edit_ip)).getText().toString());

        tap(popupOn(settings), "开发环境:");
        assertEquals("切换:开发环境", ShadowToast.getTextOfLatestToast());
        // Picking the dev preset sets both the base URL and the rn_base_url preference to that
        // host.
        assertEquals("http://trade.dev.shop.example/api/", UrlFormatUtil.getBaseUrl());
        assertEquals("http://trade.dev.shop.example/api/",
                app.getSharedPreferences("rn_base_url", 0).getString("rn_base_url", null));
        assertRestartedAtSplash();
    }

    @Test
    public void testHostCanSetTheRouteHeaderBeforeTheRestart() {
        SettingActivity settings = environmentSwitch();

        tap(popupOn(settings), "测试环境:");
        // Picking the test preset opens a route dialog rather than restarting at once.
        waitFor(() -> popupOn(settings) != null && texts(popupOn(settings)).contains("重新设置"));
        assertTrue(UrlFormatUtil.isTest());
        tap(popupOn(settings), "重新设置");
        waitFor(() -> popupOn(settings) != null && texts(popupOn(settings)).contains("当前默认test环境route为空"));
        ((EditText) popupOn(settings).findViewById(R.id.ed_test_route)).setText("gray-2");
        tap(popupOn(settings), "确定");

        // The typed route "gray-2" must be sent as the route header before the restart happens.
        assertEquals("gray-2", NetSubscription.getHeadHashMap(true, null).get("route"));
        assertRestartedAtSplash();
    }

    @Test
    public void typedHostMustEndWithASlashAndTheSameHostOnlyCloses() {
        SettingActivity settings = environmentSwitch();
        EditText host = popupOn(settings).findViewById(R.id.edit_ip);

        host.setText("http://trade.dev.shop.example/api");
        tap(popupOn(settings), "确定");
        // A host without a trailing slash is rejected with a toast and nothing else changes.
        assertEquals("请求地址不正确，必须以/结尾", ShadowToast.getTextOfLatestToast());
        host.setText(backend.baseUrl());
        tap(popupOn(settings), "确定");
        // Confirming the host already in use only closes the popup, after a delay the sleep
        // covers. The login stays and nothing is started.
        sleep(1100);
        waitFor(() -> popupOn(settings) == null);
        assertEquals(backend.baseUrl(), UrlFormatUtil.getBaseUrl());
        assertTrue(UserInfoUtils.isLogin());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void debugEntriesOpenRnSettingsCopyTheDeviceTokenAndSetTheMiniProgram() {
        SettingActivity settings = environmentSwitch();

        tap(popupOn(settings), "RN调试设置:");
        // The RN debug entry opens React Native's DevSettingsActivity and closes the popup, so the
        // switch is reopened before each further entry.
        assertOpens(DevSettingsActivity.class, shadowOf(app).getNextStartedActivity());
        tap(root(settings), "切换环境");
        waitFor(() -> popupOn(settings) != null && viewWithText(popupOn(settings), "复制设备Token:") != null);
        tap(popupOn(settings), "复制设备Token:");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the device token puts the push registration id on the clipboard.
        assertEquals(PushAgent.getInstance(app).getRegistrationId(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(root(settings), "切换环境");
        waitFor(() -> popupOn(settings) != null && viewWithText(popupOn(settings), "小程序环境设置:") != null);
        tap(popupOn(settings), "小程序环境设置:");
        waitFor(() -> popupOn(settings) != null && texts(popupOn(settings)).contains("当前设置的是生产版小程序"));
        tap(popupOn(settings), "体验版");
        // Choosing the trial option stores 2 under small_app_env, while the base URL and the login
        // stay as they were.
        assertEquals(2, SpUtils.getInstance(app).getInt("small_app_env", 0));
        assertEquals(backend.baseUrl(), UrlFormatUtil.getBaseUrl());
        assertTrue(UserInfoUtils.isLogin());
    }

    // ---- token expiry ----

    @Test
    public void anExpiredTokenShowsTheDialogOnceWhoseButtonLeadsToLogin() {
        agreedOnEarlierStart();
        signIn();
        synchronized (backend) {
            // Clearing the backend sessions makes the signed-in token invalid, so the wallet's
            // next request is answered as expired.
            backend.data().sessions.clear();
        }
        MyWalletActivity wallet = launch(MyWalletActivity.class);

        waitFor(() -> popupOn(wallet) != null && texts(popupOn(wallet)).contains("登录已过期，请重新登录"));
        // The dialog records SHOWED_EXPIRED so that a later expired answer shows nothing.
        assertTrue(SpUtils.getInstance(app).getBoolean("SHOWED_EXPIRED", false));
        View shown = popupOn(wallet);
        int asked = backend.requests().size();
        MyWalletActivity again = launch(MyWalletActivity.class);
        // A second wallet's requests are awaited to make sure an expired answer came back, yet it
        // must show no dialog.
        waitFor(() -> backend.requests().size() > asked);
        sleep(300);
        waitFor(() -> true);
        assertNull(popupOn(again));

        // The button on the first dialog logs out, finishes the wallet and opens LoginActivity.
        tap(shown, "重新登录");
        assertFalse(UserInfoUtils.isLogin());
        assertTrue(wallet.isFinishing());
        assertOpens(LoginActivity.class, shadowOf(app).getNextStartedActivity());
    }
}
