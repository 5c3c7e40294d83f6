/*
 * Robolectric tests drive the app's React Native pages, the native modules their JS calls, and the
 * two H5 web pages. Each test starts from a real entry point, such as a NativeRnUtils jump, a
 * BusinessUtils call or a home-item jump. Private helpers find the next started RNCommonActivity
 * and launch it, read its ReactRootView and the current bridge, and invoke a module's @ReactMethod
 * reflectively with bridge-shaped maps and PromiseImpl objects. Results are checked against the
 * backend inherited from AppTestCase: the requests it received, its reports by spm, and the data
 * it serves. Many tests idle the main looper between a call and its assertions so that work posted
 * there runs first.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shop.backend.ShopBackend.map;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;


import com.evvilio.commerce.testing.AppTestCase;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.utils.GsonUtils;
import com.library.ui.R;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.activities.H5WebHasTitleActivity;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.activities.PayOrderActivity;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.activities.FrameActivity;
import com.module.main.activities.SplashActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import module.bbmalls.classify.fragment.ClassifyRnFragment;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.fragment.HomeFragment;
import module.bbmalls.home.view.HomePagerJumpBusinessUtils;
import module.bbmalls.me.activities.RNCommonActivity;
import module.bbmalls.me.fragment.UserFragment;
import shop.backend.ShopData;
import shop.backend.ShopRequest;
import xy.rn.core.RNSingleManager;

/** React Native pages, the native modules their JS calls, and the H5 pages. */
public class RnH5Test extends AppTestCase {

    // ---- helpers ----

    /** The next RN page the app routed to, launched as the system would. */
    private RNCommonActivity rnPage() {
        // Loops over started intents and skips any with no component or another target class, so a
        // route that starts some other activity first still finds the RN page. If the queue
        // empties before one matches, nextStarted fails the test.
        Intent intent;
        do {
            intent = nextStarted();
        } while (intent.getComponent() == null
                || !RNCommonActivity.class.getName().equals(intent.getComponent().getClassName()));
        // The captured intent is passed to launch unchanged, so the page reads the same extras and
        // data the router put on it.
        return launch(RNCommonActivity.class, intent);
    }

    private static ReactRootView rootView(Activity rn) {
        // Expects the RN host to put its ReactRootView as the first child of the content frame. If
        // the first child is some other view, the cast throws ClassCastException.
        return (ReactRootView) ((ViewGroup) rn.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static CatalystInstanceImpl bridge() {
        // Reads the bridge of whichever React context RNSingleManager holds at the moment of the
        // call. After a page on the second host opens, this returns that host's bridge. A test
        // that compares bridges must keep the earlier reference itself.
        return (CatalystInstanceImpl) RNSingleManager.INSTANCE.getCurrentReactContext().getCatalystInstance();
    }

    /** The native module JS reaches as NativeModules[name], on the current page's bridge. */
    private static NativeModule module(String name) {
        // Resolved afresh through bridge() on every call, so the same name can yield a different
        // instance after another host's page opens.
        return bridge().getNativeModule(name);
    }

    /** A JS object as it crosses the bridge (keys and values alternating). */
    private static ReadableMap js(Object... keysAndValues) {
        // map pairs the arguments in order as key, value, key, value. For example, js("orderId",
        // "N8") gives a bridge map with one entry, and nested map(...) values become nested maps.
        return Arguments.makeNativeMap(map(keysAndValues));
    }

    /** Calls the module's @ReactMethod by name, as the bridge does. */
    private static Object call(NativeModule module, String method, Object... args) {
        // Only methods declared on the module's own class are scanned, so an inherited
        // @ReactMethod is not found. A match needs the same name, the annotation and the same
        // argument count. The first match wins when overloads share a name and arity.
        for (Method m : module.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)
                    && m.getParameterCount() == args.length) {
                try {
                    // Lets the reflective call reach a method that is not public.
                    m.setAccessible(true);
                    return m.invoke(module, args);
                } catch (Exception e) {
                    // Anything the method throws arrives wrapped in InvocationTargetException and
                    // is rethrown as an AssertionError, so the test fails with the cause attached.
                    throw new AssertionError(e);
                }
            }
        }
        // Reached when no declared method matches, for example when three arguments are passed to
        // a two-argument method.
        throw new AssertionError("no method " + method);
    }

    private static PromiseImpl promise() {
        // Neither JS callback is set. The tests read the outcome back through isSettled,
        // isResolved, isRejected, getValue, getCode and getMessage.
        return new PromiseImpl(null, null);
    }

    private static PromiseImpl settled(PromiseImpl promise) {
        // Polls through waitFor until the module resolves or rejects. It returns the same promise
        // so calls can chain, as in settled(shown).getValue().
        waitFor(promise::isSettled);
        return promise;
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The system web view the X5 view falls back to. */
    private static android.webkit.WebView systemWebView(Activity activity) {
        // Looks up the X5 view by id in the window's decor. getView gives its inner view, which
        // the cast takes to be the system WebView, so tests can read the loaded URL and shadow
        // state from it.
        com.tencent.smtt.sdk.WebView x5 = decor(activity).findViewById(R.id.x5_web_view);
        return (android.webkit.WebView) x5.getView();
    }

    /** What the page's JS calls as window.android.appSendMessage(json). */
    private static void appSendMessage(Activity activity, String json) {
        // Robolectric's WebView shadow keeps the objects registered as JS interfaces. The one
        // named android is cast to JsToNative and called directly, with no JS evaluated.
        Object bridge = shadowOf(systemWebView(activity)).getJavascriptInterface("android");
        ((com.library.ui.js.JsToNative) bridge).appSendMessage(json);
    }

    private Intent nextStarted() {
        // Idling first runs posted work, so a start queued from the main looper is already
        // recorded. getNextStartedActivity removes the intent it returns, so each call sees the
        // next one.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return intent;
    }

    private List<ShopData.Report> reportsWithSpm(String spm) {
        List<ShopData.Report> found = new ArrayList<>();
        // Keeps every report whose spm param equals the argument exactly. The list is rebuilt on
        // each call, so waitFor lambdas that poll it see reports that arrive later.
        for (ShopData.Report report : backend.reports()) {
            if (spm.equals(report.params.get("spm"))) {
                found.add(report);
            }
        }
        return found;
    }

    // ---- the RN page host ----

    @Test
    public void rnPageRunsTheComponentOfItsUriFromBundle22AndBackGoesHome() {
        // The app's own search jump only starts the RN host, and rnPage then launches it from the
        // queued intent.
        NativeRnUtils.INSTANCE.native2Search("奶粉");
        RNCommonActivity rn = rnPage();

        ReactRootView view = rootView(rn);
        assertEquals("bbmall", view.getJSModuleName());
        Bundle props = view.getAppProperties();
        assertEquals("pages/search/index", props.getString("path"));
        assertEquals("奶粉", props.getBundle("params").getString("title"));
        assertEquals("1", props.getBundle("params").getString("mainEntry"));
        // Exactly one script has run on this bridge: bundle 22 from assets.
        assertEquals(Collections.singletonList("assets://22/index.bundle"), bridge().getLoadedScripts());

        // Back finishes the RN page and starts FrameActivity, which nextStarted reads from the
        // application's queue.
        rn.onBackPressed();
        assertTrue(rn.isFinishing());
        assertEquals(FrameActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The app's start reads assets/load.config.json: newRetail pages run on the second host, bundle 23. */
    @Test
    public void newRetailPageRunsOnTheSecondHostWithBundle23FromLoadConfig() {
        NativeRnUtils.INSTANCE.native2Search("奶粉");
        rnPage();
        // Kept before the second page opens, because bridge() follows the current context. The
        // last assertion uses it to show the first host still ran only bundle 22.
        CatalystInstanceImpl first = bridge();

        NativeRnUtils.INSTANCE.native2SqOrderDetails("N5");
        RNCommonActivity rn = rnPage();

        assertEquals("newRetail", rootView(rn).getJSModuleName());
        assertEquals("N5", rootView(rn).getAppProperties().getBundle("params").getString("orderId"));
        // Reference equality: the active host must be the very object held as the second host.
        assertTrue(RNSingleManager.INSTANCE.getReactNativeHost() == RNSingleManager.INSTANCE.getMReactNativeHostSecond());
        assertEquals(Collections.singletonList("assets://23/index.bundle"), bridge().getLoadedScripts());
        assertEquals(Collections.singletonList("assets://22/index.bundle"), first.getLoadedScripts());
    }

    /** The fragment host (XYReactFragment) as the frame's classify tab uses it. */
    @Test
    public void fragmentHostRunsItsComponentWithThePathLaunchOption() {
        agreedOnEarlierStart();
        signIn();
        FrameActivity frame = launch(FrameActivity.class);
        tap(decor(frame), "分类");
        // The tab switch completes later, so the test polls until the shown fragment is the
        // classify RN fragment before reading its view.
        waitFor(() -> shown(frame) instanceof ClassifyRnFragment);

        // The fragment's root view is the ReactRootView itself, and path is read from the top
        // level of its launch options.
        ReactRootView view = (ReactRootView) shown(frame).getView();
        assertEquals("bbmall", view.getJSModuleName());
        assertEquals("pages/category/index", view.getAppProperties().getString("path"));
        assertEquals(Collections.singletonList("assets://22/index.bundle"), bridge().getLoadedScripts());
    }

    // ---- native modules ----

    @Test
    public void requestFetchReachesTheBackendWithTheTokenAndResolvesWithItsJson() {
        agreedOnEarlierStart();
        signIn();
        NativeRnUtils.INSTANCE.native2Search("咖啡");
        rnPage();

        PromiseImpl fetched = promise();
        // Path, method, header and params are passed the way the JS side sends them. The params
        // mix strings, an int and a double, so the sent body shows how each was carried.
        call(module("XYRNRequest"), "fetch", js(
                "path", "/mall/bbmall-buyer-application/search/app/cSpu/searchItemShowList",
                "method", "POST",
                "header", map(),
                "params", map("title", "咖啡", "current", 1, "size", 10, "openPage", "true", "minPrice", 12.3)), fetched);

        settled(fetched);
        assertTrue(fetched.isResolved());
        // toHashMap turns the nested bridge maps and arrays into Java maps and lists, so the JSON
        // can be walked.
        Map<String, Object> answer = ((ReadableNativeMap) fetched.getValue()).toHashMap();
        assertEquals(true, answer.get("success"));
        List<?> rows = (List<?>) ((Map<?, ?>) answer.get("data")).get("cspuDTOList");
        // At least two rows, each with the search word in titleZh, shows the title reached the
        // backend's filter.
        assertTrue(rows.size() >= 2);
        for (Object row : rows) {
            assertTrue(((Map<?, ?>) row).get("titleZh").toString().contains("咖啡"));
        }
        // The last matching request wins if several were sent. If none matched, sent stays null
        // and the header check throws.
        ShopRequest sent = null;
        for (ShopRequest r : backend.requests()) {
            if (r.path.endsWith("/searchItemShowList")) {
                sent = r;
            }
        }
        assertEquals("Bearer " + UserInfoUtils.getToken(), sent.header("Authorization"));
        assertEquals("Android", sent.header("source"));
        // getAsString reads 1 as "1" and 12.3 as "12.3", so these checks hold whether the body
        // carried the numbers as JSON numbers or as strings.
        assertEquals("1", sent.json().get("current").getAsString());
        assertEquals("12.3", sent.json().get("minPrice").getAsString());
        // getNetEnvironment returns synchronously, with no promise: a JSON string with
        // networkEnvironment set to prod.
        assertEquals("{\"networkEnvironment\":\"prod\"}", call(module("XYRNRequest"), "getNetEnvironment"));
    }

    @Test
    public void requestFetchOfAPathTheBackendLacksRejectsWithTheHttpCode() {
        agreedOnEarlierStart();
        signIn();
        NativeRnUtils.INSTANCE.native2Search("咖啡");
        rnPage();

        PromiseImpl fetched = promise();
        // A path the backend has no handler for, so it answers 404.
        call(module("XYRNRequest"), "fetch", js("path", "/mall/no/such/path", "method", "GET", "header", map(),
                "params", map()), fetched);

        settled(fetched);
        assertTrue(fetched.isRejected());
        // The rejection code is the HTTP status as a string.
        assertEquals("404", fetched.getCode());
        // The toast may appear after the promise settles, so it is polled rather than read at
        // once.
        waitFor(() -> "Client Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void routerOpensUnionUrisForResultAndAppPayOpensThePayPage() {
        NativeRnUtils.INSTANCE.native2CombinePurchaseOrderDetail("C7");
        RNCommonActivity rn = rnPage();
        // Served by the backend, so the web page has a real address to load.
        String page = backend.origin() + "h5/rule.html";

        PromiseImpl opened = promise();
        call(module("XYRNRouter"), "openURLWithParams", "bbmall://union.com/toWebView", js("url", page), opened);
        // Runs the start the module posted, so the for-result intent is queued on the RN
        // activity's shadow.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult sent = shadowOf(rn).getNextStartedActivityForResult();
        // Both router calls in this test start their page with request code 1212.
        assertEquals(1212, sent.requestCode);
        assertEquals(Intent.ACTION_VIEW, sent.intent.getAction());
        assertEquals("rn", sent.intent.getStringExtra("from"));
        // The intent is implicit, ACTION_VIEW on a union URI. Resolving it through the package
        // manager shows the manifest routes it to H5WebActivity.
        assertEquals(H5WebActivity.class.getName(),
                app.getPackageManager().resolveActivity(sent.intent, 0).activityInfo.name);
        // Robolectric does not start the resolved activity, so the test launches H5WebActivity
        // itself with an explicit copy of the intent.
        Activity web = launch(H5WebActivity.class, new Intent(sent.intent).setClass(app, H5WebActivity.class));
        assertEquals(page, systemWebView(web).getUrl());
        // Returning RESULT_CANCELED to the RN activity is what settles the promise, rejecting it
        // with E_ACTIVITY_CANCELLED.
        shadowOf(rn).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertEquals("E_ACTIVITY_CANCELLED", opened.getCode());

        // appPay gets a fresh promise that is never checked; only the started intent is.
        call(module("XYRNRouter"), "appPay", js("orderId", "O1", "payAmt", 12.5), promise());
        shadowOf(Looper.getMainLooper()).idle();
        sent = shadowOf(rn).getNextStartedActivityForResult();
        assertEquals(1212, sent.requestCode);
        // mapData is a serializable Map extra that carries the JS map's entries, here orderId O1.
        assertEquals("O1", ((Map<?, ?>) sent.intent.getSerializableExtra("mapData")).get("orderId"));
        assertEquals(PayOrderActivity.class.getName(),
                app.getPackageManager().resolveActivity(sent.intent, 0).activityInfo.name);
        // The RN page stays open beneath the pay page.
        assertFalse(rn.isFinishing());
    }

    @Test
    public void routerBackLeavesThePageAndGoHomeTurnsTheFrameToTheHomeTab() {
        agreedOnEarlierStart();
        signIn();
        FrameActivity frame = launch(FrameActivity.class);
        // Moving to the user tab first lets the later goHome be seen switching the frame back to
        // its home tab.
        tap(decor(frame), "我的");
        waitFor(() -> shown(frame) instanceof UserFragment);

        NativeRnUtils.INSTANCE.native2MyWallet();
        RNCommonActivity wallet = rnPage();
        // back finishes the page and starts FrameActivity, the same as a hardware back.
        call(module("XYRNRouter"), "back", js("from", "wallet"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wallet.isFinishing());
        assertEquals(FrameActivity.class.getName(), nextStarted().getComponent().getClassName());

        NativeRnUtils.INSTANCE.native2Coupon();
        RNCommonActivity coupons = rnPage();
        // goHome takes no arguments. The frame launched above is still alive under the RN pages,
        // so the test polls its shown fragment.
        call(module("XYRNRouter"), "goHome");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(coupons.isFinishing());
        waitFor(() -> shown(frame) instanceof HomeFragment);
    }

    @Test
    public void uiOpensRnPagesByUrlAndTheCommunityOrderDetail() {
        NativeRnUtils.INSTANCE.native2Search("奶粉");
        RNCommonActivity search = rnPage();

        // The URI's path after rn/bbmall becomes the page's path option, here
        // pages/mine/coupon/index. The mainEntry query is not part of it.
        call(module("XYRNUI"), "openRnCommonPage", "bbmall://union.com/rn/bbmall/pages/mine/coupon/index?mainEntry=1");
        RNCommonActivity coupons = rnPage();
        assertEquals("pages/mine/coupon/index", rootView(coupons).getAppProperties().getString("path"));

        call(module("XYRNUI"), "openCommunityOrderDetail", js("orderId", "N8"));
        RNCommonActivity detail = rnPage();
        assertEquals("newRetail", rootView(detail).getJSModuleName());
        assertEquals("N8", rootView(detail).getAppProperties().getBundle("params").getString("orderId"));
        // Opening the community detail finishes the current RN page, coupons, while the search
        // page beneath it stays. The stack ends as search, then detail.
        assertTrue(coupons.isFinishing());
        assertFalse(search.isFinishing());
    }

    @Test
    public void uiSharePopCopiesTheShortLinkAndReportsTheTap() {
        agreedOnEarlierStart();
        NativeRnUtils.INSTANCE.native2ShareGoods("12", 2);
        rnPage();
        // imageUrl turns a stored image key into an address the backend serves.
        String image = backend.imageUrl(backend.data().goods.get(0).images.get(0));

        PromiseImpl shown = promise();
        // analysis has one entry per share target. Only CopyLink carries an spm and params, and
        // that report is expected after the tap.
        call(module("XYRNUI"), "openSharePop", js("shortlink", "https://s.example/g12", "path", "pages/goods/index?spuId=12",
                "title", "晨光 挂耳咖啡", "type", 1, "imageType", 1, "thumbData", image, "shareImage", image,
                "analysis", map("Friends", map(), "WechatMoments", map(),
                        "CopyLink", map("spm", "rn.share.copy", "params", map("spuId", "12")))), shown);
        // The promise resolves with success as soon as the pop is requested, before any target is
        // tapped. The dialog shows only after the looper idles.
        assertEquals("success", settled(shown).getValue());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finds the copy-link entry by its label inside the dialog's decor view and taps it.
        viewWithText(dialog.getWindow().getDecorView(), "复制链接").performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example/g12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制，快去粘贴吧～", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !reportsWithSpm("rn.share.copy").isEmpty());
        // The report's ext field holds CopyLink's params as JSON: {"spuId":"12"}.
        assertEquals("{\"spuId\":\"12\"}", reportsWithSpm("rn.share.copy").get(0).params.get("ext"));
    }

    @Test
    public void shareImageLoadsItFromTheBackendAndMeetsTheMissingWeChat() {
        NativeRnUtils.INSTANCE.native2ShareGoods("12", 2);
        rnPage();
        String image = backend.data().goods.get(0).images.get(0);

        PromiseImpl shared = promise();
        call(module("XYRNShare"), "wxShareImage", js("image", backend.imageUrl(image), "scene", 0), shared);

        // The call resolves with success although the share cannot complete. The toast about the
        // missing app comes afterwards, so it is polled.
        assertEquals("success", settled(shared).getValue());
        waitFor(() -> "您还没有安装微信，无法使用微信分享".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void albumSavesTheBackendImageToPictures() throws Exception {
        // Granted before the call, since the save writes under external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NativeRnUtils.INSTANCE.native2ShareGoods("12", 2);
        rnPage();
        String image = backend.data().goods.get(0).images.get(0);

        PromiseImpl saved = promise();
        call(module("XYRNAlbumManager"), "saveImage", backend.imageUrl(image), saved);

        assertEquals("success", settled(saved).getValue());
        waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        boolean found = false;
        for (File picture : new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles()) {
            // Any file in Pictures whose bytes equal the backend's stored bytes for that image
            // counts, so the file name does not matter.
            found |= Arrays.equals(backend.data().images.get(image), Files.readAllBytes(picture.toPath()));
        }
        assertTrue(found);
    }

    @Test
    public void configGivesJsTheSearchConfigTheStartFetched() {
        // Both flags change inside one block synchronized on backend, before the splash start
        // fetches them.
        synchronized (backend) {
            backend.data().searchShowListType = 1;
            backend.data().showSoldOutIcon = false;
        }
        agreedOnEarlierStart();
        signIn();
        launch(SplashActivity.class);
        // The splash start loads the config. Only after BaseAppLoader holds it is the RN page
        // opened and getSearchConfig called.
        waitFor(() -> com.library.ui.base.BaseAppLoader.getInstance().configResVO != null);
        NativeRnUtils.INSTANCE.native2Search("奶粉");
        rnPage();

        // Returns a JSON string synchronously. Parsed back, it carries the two values set above: 1
        // and false.
        String config = (String) call(module("XYRNConfig"), "getSearchConfig");

        JsonObject json = JsonParser.parseString(config).getAsJsonObject();
        assertEquals(1, json.get("searchShowListType").getAsInt());
        assertFalse(json.get("showSoldOutIcon").getAsBoolean());
    }

    @Test
    public void pageBuyNowOpensOrderConfirmWithTheChosenSkus() {
        NativeRnUtils.INSTANCE.native2CombinePurchase();
        RNCommonActivity rn = rnPage();
        ShopData.Sku first = backend.data().goods.get(0).skus.get(0);
        ShopData.Sku second = backend.data().goods.get(1).skus.get(0);

        PromiseImpl bought = promise();
        // Two lines: the first with quantity 2, the second with no quantity, which the order
        // page's params show as "1".
        call(module("XYRNPage"), "buyNow", js("from", "combinePurchase", "list", Arrays.asList(
                map("cspuId", first.cspuId, "skuId", first.id, "skuName", "a", "skuCode", first.skuCode, "itemId", first.id, "quantity", 2),
                map("cspuId", second.cspuId, "skuId", second.id, "skuName", "b", "skuCode", second.skuCode, "itemId", second.id))), bought);

        assertTrue(settled(bought).isResolved());
        // Read from the RN activity's shadow, because the order page is started from that
        // activity.
        Intent confirm = shadowOf(rn).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("CART", confirm.getStringExtra("PARAM_SOURCE"));
        List<OrderConfirmParamsBean> lines = confirm.getParcelableArrayListExtra("PARAM_LIST");
        assertEquals(2, lines.size());
        assertEquals(first.id, lines.get(0).getSkuId());
        assertEquals("2", lines.get(0).getQuantity());
        assertEquals("1", lines.get(1).getQuantity());
        // The products extra is a JSON string that names each line's cspu id under the key
        // cspu_Id.
        assertTrue(confirm.getStringExtra("products").contains("\"cspu_Id\":\"" + second.cspuId + "\""));
    }

    @Test
    public void pageBuyNowWithNothingChosenRejects() {
        NativeRnUtils.INSTANCE.native2CombinePurchase();
        RNCommonActivity rn = rnPage();

        PromiseImpl bought = promise();
        call(module("XYRNPage"), "buyNow", js("from", "combinePurchase", "list", new ArrayList<>()), bought);

        // An empty list rejects with a message and starts nothing. getNextStartedActivity returns
        // null when nothing was queued.
        assertEquals("未选择商品", settled(bought).getMessage());
        assertEquals(null, shadowOf(rn).getNextStartedActivity());
    }

    @Test
    public void payHandsTheCallUrlToItsAppAndRejectsAnIncompletePayment() {
        NativeRnUtils.INSTANCE.native2CombinePurchase();
        RNCommonActivity rn = rnPage();

        // With payWay 10 and a callUrl, the module starts ACTION_VIEW on that URL, leaving it to
        // whichever app handles the scheme.
        call(module("XYRNPay"), "pay", js("payWay", 10, "payInfo", "", "callUrl", "alipays://platformapi/startapp?appId=1",
                "batchPlaceId", "B1", "payAmt", 12.5, "payChannel", 3, "miniProgramId", "", "wxAppPayPath", ""), promise());
        Intent third = shadowOf(rn).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, third.getAction());
        assertEquals("alipays://platformapi/startapp?appId=1", third.getDataString());

        PromiseImpl incomplete = promise();
        // Only payWay and callUrl are passed. Without the other fields of the full call above, the
        // module rejects.
        call(module("XYRNPay"), "pay", js("payWay", 10, "callUrl", "alipays://x"), incomplete);
        assertTrue(settled(incomplete).isRejected());
    }

    @Test
    public void analysisReportsTheJsEventToTheBackend() {
        agreedOnEarlierStart();
        NativeRnUtils.INSTANCE.native2Search("奶粉");
        rnPage();

        // type 0 is reported with event_type click, and the param map becomes the ext JSON, as the
        // checks below show.
        call(module("XYRNAnalysis"), "toAnalysis", js("type", 0, "spm", "rn.search.goods.3", "url", "search",
                "param", map("keyword", "奶粉", "index", 3)));

        waitFor(() -> !reportsWithSpm("rn.search.goods.3").isEmpty());
        Map<String, String> report = reportsWithSpm("rn.search.goods.3").get(0).params;
        assertEquals("click", report.get("event_type"));
        assertEquals("search", report.get("url"));
        JsonObject ext = JsonParser.parseString(report.get("ext")).getAsJsonObject();
        assertEquals("奶粉", ext.get("keyword").getAsString());
        // The int 3 from param reads back as "3".
        assertEquals("3", ext.get("index").getAsString());
    }

    // ---- the general H5 page ----

    @Test
    public void h5PageLoadsTheDecoratedUrlAndItsBridgeReachesPayAndTheAppMessages() {
        agreedOnEarlierStart();
        signIn();
        Bundle bundle = new Bundle();
        // GET_URL names the page. The app appends client_version, device_id and the encoded token
        // to it.
        bundle.putString("GET_URL", backend.origin() + "#/pages/article/index?id=7");
        BusinessUtils.toH5WebViewActivity(app, bundle);
        Activity web = next();

        String url = systemWebView(web).getUrl();
        // With origin O, the page loads
        // O#/pages/article/index?id=7&client_version=…&device_id=…&token=<encoded token>. The
        // extras are joined with & because the URL already has a query.
        assertTrue(url, url.startsWith(backend.origin() + "#/pages/article/index?id=7&client_version="));
        assertTrue(url, url.contains("&device_id=") && url.endsWith("&token=" + UserInfoUtils.getEncodeToken()));

        byte[] picture = backend.data().images.get(backend.data().goods.get(0).images.get(0));
        // The image travels as Base64 inside the message. The share reaches ShareAction for WEIXIN
        // with exactly the decoded bytes.
        appSendMessage(web, "{\"type\":\"wxShareImage\",\"imageUrl\":\"" + Base64.getEncoder().encodeToString(picture) + "\"}");
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShared().getPlatform());
        assertArrayEquals(picture, ShareAction.lastShared().getMedia().getData());

        // A payment message with payWay 10 starts ACTION_VIEW on its callUrl, as the RN pay module
        // does.
        appSendMessage(web, "{\"type\":\"payment\",\"payWay\":10,\"callUrl\":\"alipays://platformapi/startapp?appId=2\"}");
        assertEquals("alipays://platformapi/startapp?appId=2", shadowOf(web).getNextStartedActivity().getDataString());

        appSendMessage(web, "{\"type\":\"navSetMessage\"}");
        // navSetMessage opens the system app-notification settings through posted work, hence the
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(web).getNextStartedActivity().getAction());
    }

    @Test
    public void outsideLinksOpenOnlyTheAppsOwnPagesAndOutsidePagesOpenNoOtherApp() {
        agreedOnEarlierStart();
        signIn();
        String own = backend.origin() + "#/pages/article/index?id=7";
        // bbmallPage=1 with a url on the backend's origin: the page gets the same decorated URL as
        // a GET_URL launch.
        Activity web = launch(H5WebActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("bbmall://union.com/toWebView?bbmallPage=1&url=" + Uri.encode(own))).setClass(app, H5WebActivity.class));
        String url = systemWebView(web).getUrl();
        assertTrue(url, url.startsWith(own + "&client_version=") && url.endsWith("&token=" + UserInfoUtils.getEncodeToken()));

        Activity foreign = launch(H5WebActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("bbmall://union.com/toWebView?bbmallPage=1&url=" + Uri.encode("https://elsewhere.example/p")))
                .setClass(app, H5WebActivity.class));
        // An off-site url under the same URI is replaced by the bundled 404 page.
        assertEquals("file:///android_asset/404.html", systemWebView(foreign).getUrl());

        Bundle bundle = new Bundle();
        bundle.putString("GET_URL", "https://elsewhere.example/p");
        // PARAM_FROM 2 loads the off-site page directly. Its bridge then ignores a payment message
        // and starts no other app.
        bundle.putInt("PARAM_FROM", 2);
        BusinessUtils.toH5WebViewActivity(app, bundle);
        Activity outside = next();
        appSendMessage(outside, "{\"type\":\"payment\",\"payWay\":10,\"callUrl\":\"alipays://platformapi/startapp?appId=2\"}");
        assertNull(shadowOf(outside).getNextStartedActivity());
    }

    // ---- the titled H5 page ----

    @Test
    public void topicPageFromHomeLoadsTheFeaturedPageReportsItAndItsBackButtonGoesHome() throws Exception {
        agreedOnEarlierStart();
        signIn();
        // A bare Activity is the context that jumpTypeToActivity starts from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A home item with jumpType model, modelType activity and modelId 88 routes to the titled
        // H5 page.
        HomePagerDataListBean item = GsonUtils.jsonToBean(
                "{\"jumpType\":\"model\",\"modelType\":\"activity\",\"modelId\":\"88\",\"name\":\"夏日专场\"}",
                HomePagerDataListBean.class);
        HomePagerJumpBusinessUtils.jumpTypeToActivity(home, item);
        Activity topic = next();

        assertEquals(H5WebHasTitleActivity.class, topic.getClass());
        String url = systemWebView(topic).getUrl();
        // Here the token comes first, then settingId=88 from the item's modelId, then
        // noStatusBar=1 and client_version.
        assertTrue(url, url.startsWith(backend.origin() + "#/pages/topic/index?token=" + UserInfoUtils.getEncodeToken()
                + "&settingId=88&noStatusBar=1&client_version="));
        waitFor(() -> !reportsWithSpm("12..").isEmpty());
        // The page's report carries the topic id 88 in its ext JSON.
        assertTrue(reportsWithSpm("12..").get(0).params.get("ext").contains("\"topic_id\":\"88\""));

        // The titled page's left nav button finishes it and starts FrameActivity.
        appSendMessage(topic, "{\"type\":\"navLeftButtonAction\"}");
        assertTrue(topic.isFinishing());
        assertEquals(FrameActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void titledPageOpensOffSiteLinksInTheBrowser() {
        agreedOnEarlierStart();
        signIn();
        Bundle bundle = new Bundle();
        // The featured-page address is built to end where the token is appended.
        bundle.putString("GET_URL", HttpApi.H5_URL_FEATURED_PAGE + UserInfoUtils.getEncodeToken());
        BusinessUtils.toH5WebHasTitleActivity(app, bundle);
        Activity topic = next();
        android.webkit.WebView view = systemWebView(topic);
        // The client is called directly, the way the web view would call it before following a
        // link.
        WebViewClient client = shadowOf(view).getWebViewClient();
        String own = backend.origin() + "#/pages/article/index?id=7";

        // Both calls return true. The own-origin link loads in this view, so its URL changes. The
        // off-site link does not load: the view keeps the own URL, and an ACTION_VIEW intent for
        // that link is started instead.
        assertTrue(client.shouldOverrideUrlLoading(view, own));
        assertEquals(own, view.getUrl());
        assertTrue(client.shouldOverrideUrlLoading(view, "https://elsewhere.example/p"));
        assertEquals(own, view.getUrl());
        Intent browser = shadowOf(topic).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/p", browser.getDataString());
    }
}
