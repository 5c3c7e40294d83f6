/*
 * Drives the order screens end to end. Helpers place, pay, ship and file after-sales straight
 * against the in-process backend, through its HTTP endpoints with OkHttp or through its OrderApi.
 * Tests then open the screens, tap views by their visible text and compare what is shown with the
 * backend's OrderData objects. Screens started by the app are followed with next() and
 * Robolectric's record of started activities, and dialogs through ShadowDialog. Backend state the
 * app changes is checked while holding the backend's monitor, because the backend answers requests
 * on other threads.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvilio.commerce.testing.AppTestCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.utils.SpUtils;
import com.library.common.widget.PasswordEditText;
import com.library.ui.R;
import com.library.ui.activities.AfterSaleListActivity;
import com.library.ui.activities.OrderDetailsActivity;
import com.library.ui.activities.OrderListActivity;
import com.library.ui.activities.ReturnFlowActivity;
import com.library.ui.bean.orderlist.CommonOrderItemTitleBean;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.utils.encodeutils.XEncryptUtils;
import com.module.main.MainAppLoader;
import com.module.main.activities.FrameActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.bbmalls.me.activities.ModifySecurityTypeActivity;
import module.bbmalls.me.activities.RNCommonActivity;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import shop.backend.OrderApi;
import shop.backend.OrderData;
import shop.backend.ShopData;

/** The order list, order actions and details, logistics and after-sale. */
public class OrdersTest extends AppTestCase {

    /**
     * Each name must match goods in the backend catalog, because place() looks goods up by name.
     * The same text is searched for and tapped on screen.
     */
    private static final String WATER = "山泉 天然饮用水 整箱装";
    private static final String OATS = "麦香 坚果燕麦片 1kg";
    private static final String SHAMPOO = "洁雅 氨基酸洗发水 500ml";
    private static final String TOOTHPASTE = "齿白 含氟牙膏 120g*3支";

    /** A returning buyer: consent was given at an earlier start, so the start-up set up the SDKs. */
    @Before
    public void buyer() {
        SpUtils.getInstance(app).put("isFirstAgreePrivacy", false);
        MainAppLoader.getInstance().initThreeSdk();
        signIn();
    }

    // ---- order list ----

    @Test
    public void meShortcutOpensItsStatusTabAndSearchNarrowsIt() throws Exception {
        // The unpaid water order stays out of the shipping tab, so only the two paid orders are
        // expected there.
        place(WATER);
        OrderData.Order oats = paid(place(OATS));
        OrderData.Order shampoo = paid(place(SHAMPOO));

        OrderListActivity list = ordersFromMe("待发货");
        waitFor(() -> orderNos(list).size() == 2);
        assertEquals(2, pager(list).getCurrentItem());
        // Newest first: shampoo was placed after oats, so it heads the list.
        assertEquals(Arrays.asList(shampoo.orderNo, oats.orderNo), orderNos(list));
        // The receiver's phone is shown masked, keeping only its first three and last four digits.
        assertTrue(texts(page(list).getView()).containsAll(
                Arrays.asList(SHAMPOO, OrderData.yuan(shampoo.payableAmount), "李雷: 139****5678")));

        // The keyword matches only the shampoo's goods name, so one order remains after the
        // search.
        list.<EditText>findViewById(R.id.key_word_content).setText("洗发水");
        tap(list.getWindow().getDecorView(), "搜索");
        waitFor(() -> orderNos(list).size() == 1);
        assertEquals(Arrays.asList(shampoo.orderNo), orderNos(list));
    }

    @Test
    public void allOrdersComeSixteenAPageAndPullingUpAtTheEndAddsTheLast() throws Exception {
        // Seventeen orders, alternating goods: indices 0 to 16 give nine water and eight
        // toothpaste orders.
        for (int i = 0; i < 17; i++) {
            place(i % 2 == 0 ? WATER : TOOTHPASTE);
        }
        OrderListActivity list = launch(OrderListActivity.class, shortcutIntent(0));
        // The first page holds sixteen orders; the seventeenth arrives only after the pull-up.
        waitFor(() -> orderNos(list).size() == 16);

        pullUpAtTheEnd(page(list).getView());
        waitFor(() -> orderNos(list).size() == 17);
        synchronized (backend) {
            // The backend keeps orders in the order they were placed and the list shows them
            // newest first. So backend index 16 is at the top and index 0 is at position 16.
            assertEquals(backend.data().orders.get(16).orderNo, orderNos(list).get(0));
            assertEquals(backend.data().orders.get(0).orderNo, orderNos(list).get(16));
        }
    }

    @Test
    public void aLapsedSignInShowsNoOrdersWithoutAToast() throws Exception {
        place(WATER);
        synchronized (backend) {
            // Dropping every session makes the stored token invalid for the list's request.
            backend.data().sessions.clear();
        }
        OrderListActivity list = launch(OrderListActivity.class, shortcutIntent(0));

        // The page fragment and its view may not exist yet, so both are null-checked before the
        // empty-state text is looked for.
        waitFor(() -> page(list) != null && page(list).getView() != null
                && texts(page(list).getView()).contains("暂无相关订单"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---- order actions ----

    @Test
    public void unpaidOrderIsCancelledOrPaidAgainFromTheList() throws Exception {
        OrderData.Order water = place(WATER);
        OrderData.Order oats = place(OATS);
        OrderListActivity list = launch(OrderListActivity.class, shortcutIntent(1));
        waitFor(() -> orderNos(list).size() == 2);

        // Rows are newest first, so the first cancel button belongs to oats, which the backend
        // then marks CLOSED.
        tap(page(list).getView(), "取消订单");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确定要取消该订单吗？"));
        tap(dialog, "确定");
        waitFor(() -> orderNos(list).size() == 1);
        assertEquals(Arrays.asList(water.orderNo), orderNos(list));
        synchronized (backend) {
            assertEquals(OrderData.CLOSED, oats.status);
        }

        tap(page(list).getView(), "去支付");
        // peek leaves the intent in place, so next() below can still start the cashier from it.
        PayParamsBean pay = shadowOf(app).peekNextStartedActivity().getParcelableExtra("PARAM_BEAN");
        assertEquals(Arrays.asList("1", water.orderNo, water.orderPaymentNo),
                Arrays.asList(pay.getType(), pay.getOrderNo(), pay.paymentNo));
        Activity cashier = next();
        // The cashier shows the amount formatted the same way OrderData.yuan formats it.
        waitFor(() -> texts(cashier.getWindow().getDecorView()).contains(OrderData.yuan(water.payableAmount)));
    }

    @Test
    public void aNewRetailOrderPaidInAnotherAppOpensItsDetailsOnce() throws Exception {
        OrderData.Order oats = place(OATS);
        synchronized (backend) {
            // Only bizScene is changed on the backend order, before the app loads it.
            oats.bizScene = "601";
        }
        launch(FrameActivity.class);
        // The main frame is launched first and its user info awaited, so the settings the cashier
        // relies on are loaded.
        waitFor(() -> UserInfoUtils.getUserPrivateInfo() != null);
        OrderListActivity list = launch(OrderListActivity.class, shortcutIntent(1));
        waitFor(() -> orderNos(list).size() == 1);
        // Clears earlier starts, so next() picks up the cashier.
        shadowOf(app).clearNextStartedActivities();
        tap(page(list).getView(), "去支付");
        Activity cashier = next();
        View root = cashier.getWindow().getDecorView();
        // Waits until the cashier has chosen the payment app as its method, whose label ends with
        // the bracketed name.
        waitFor(() -> texts(root).stream().anyMatch(text -> text.endsWith("(微信)")));
        root.findViewById(R.id.tv_pay).performClick();
        // That payment app is not installed, so the app only toasts; the order is then paid behind
        // its back.
        waitFor(() -> "没有安装微信,无法使用微信支付!".equals(ShadowToast.getTextOfLatestToast()));
        paid(oats);

        // A pause and resume stand in for coming back from the other app; on resume the cashier
        // finds the order paid and opens its details.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cashier);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cashier);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the check below sees only later starts.
        assertEquals(OrderDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cashier);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cashier);
        // After a second pause and resume plus a delay and idle, no further screen may be started;
        // the details open only once.
        sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void confirmingReceiptTakesThePayPasswordCompletesTheOrderAndReloadsTheLists() throws Exception {
        OrderData.Order oats = shipped(paid(place(OATS)));
        OrderListActivity list = ordersFromMe("待收货");
        waitFor(() -> orderNos(list).size() == 1);

        tap(page(list).getView(), "确认收货");
        View root = list.getWindow().getDecorView();
        PasswordEditText password = findShown(root, PasswordEditText.class);
        // Six digits equal to the password paid() set; typing them submits the confirmation.
        password.setText("135790");

        waitFor(() -> "收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the pager moves to tab 4, where the received order is then listed, while
        // tab 3 becomes empty.
        assertEquals(4, pager(list).getCurrentItem());
        synchronized (backend) {
            assertEquals(OrderData.RECEIVED, oats.status);
        }
        waitFor(() -> orderNos(list).equals(Arrays.asList(oats.orderNo)));
        pager(list).setCurrentItem(3);
        waitFor(() -> orderNos(list).isEmpty());
    }

    @Test
    public void withoutAPayPasswordConfirmingReceiptLeadsToSettingOne() throws Exception {
        OrderData.Order oats = shipped(paid(place(OATS)));
        synchronized (backend) {
            // paid() had set a password; clearing it after payment makes the app ask for one at
            // confirmation.
            backend.data().userByAccount(ShopData.DEMO_PHONE).payPassword = null;
        }
        OrderListActivity list = ordersFromMe("待收货");
        waitFor(() -> orderNos(list).size() == 1);

        tap(page(list).getView(), "确认收货");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("您还未设置支付密码，为了您的资金安全，请先设置支付密码"));
        tap(dialog, "去设置");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ModifySecurityTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PARAM_PAY_PWD", next.getStringExtra("PARAM_TYPE"));
        synchronized (backend) {
            // Going to the settings screen leaves the order unreceived on the backend.
            assertEquals(OrderData.TO_RECEIVE, oats.status);
        }
    }

    @Test
    public void newRetailOrderIsBoughtAgainInTheRnShop() throws Exception {
        OrderData.Order oats = shipped(paid(place(OATS)));
        synchronized (backend) {
            oats.bizScene = "601";
        }
        // Tab 3 is where the shipped order is listed.
        OrderListActivity list = launch(OrderListActivity.class, shortcutIntent(3));
        waitFor(() -> orderNos(list).size() == 1);
        assertTrue(texts(page(list).getView()).contains("订单编号: " + oats.orderNo));

        tap(page(list).getView(), "再次购买");

        Intent rn = shadowOf(app).getNextStartedActivity();
        assertEquals(RNCommonActivity.class.getName(), rn.getComponent().getClassName());
        assertEquals("newRetail://union.com/rn/newRetail/pages/home/index/index?mainEntry=1", rn.getAction());
    }

    // ---- order details ----

    @Test
    public void orderDetailsShowTheOrderAndFollowItsPayment() throws Exception {
        OrderData.Order order = place(WATER, OATS);
        OrderListActivity list = launch(OrderListActivity.class, shortcutIntent(1));
        waitFor(() -> orderNos(list).size() == 1);

        // Tapping a goods name in the row opens that order's details.
        tap(page(list).getView(), OATS);
        Activity details = next();
        assertEquals(OrderDetailsActivity.class, details.getClass());
        View root = details.getWindow().getDecorView();
        waitFor(() -> texts(root).contains(order.orderNo));
        assertTrue(texts(root).containsAll(Arrays.asList("待付款", WATER, OATS, "李雷\t13912345678",
                "上海市上海市徐汇区漕溪北路88号")));

        // Paid while the details are open; the screen must refresh on its own to show the new
        // state, the balance method and the payment record id.
        paid(order);
        waitFor(() -> texts(root).contains("待发货"));
        assertTrue(texts(root).contains("余额"));
        assertTrue(texts(root).contains(order.payRecordId));
    }

    // ---- logistics ----

    @Test
    public void logisticsListShowsEachPackageAndItsTracking() throws Exception {
        OrderData.Order order = paid(place(WATER, OATS));
        // Each line is shipped separately with its own courier code, giving two packages.
        OrderData.Shipment sf = backend.api(OrderApi.class).ship(order.id, "SF", order.lines.get(0).id);
        OrderData.Shipment zto = backend.api(OrderApi.class).ship(order.id, "ZTO", order.lines.get(1).id);
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, detailsIntent(order));
        waitFor(() -> viewWithText(details.getWindow().getDecorView(), "查看物流") != null);

        tap(details.getWindow().getDecorView(), "查看物流");
        Activity packages = next();
        View root = packages.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("共2个包裹"));
        assertTrue(texts(root).containsAll(Arrays.asList("顺丰速运: " + sf.trackingNo, "中通快递: " + zto.trackingNo)));

        tap(root, "中通快递: " + zto.trackingNo);
        Activity tracking = next();
        View trackingRoot = tracking.getWindow().getDecorView();
        // Waits for the second track entry before checking the rest, so the whole tracking list
        // has loaded.
        waitFor(() -> texts(trackingRoot).contains(zto.tracks.get(1).context));
        assertTrue(texts(trackingRoot).containsAll(Arrays.asList("中通快递", zto.trackingNo, zto.tracks.get(0).context)));
        tap(trackingRoot, "复制");
        // Copy puts exactly the tracking number on the clipboard.
        assertEquals(zto.trackingNo, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- after-sale type ----

    @Test
    public void lineRefundOffersBothTypesAndOpensTheRnRefundPage() throws Exception {
        // Shipped as one package, so the type page can show that single shipment's tracking
        // number.
        OrderData.Order order = shipped(paid(place(WATER, OATS)));
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, detailsIntent(order));
        waitFor(() -> viewWithText(details.getWindow().getDecorView(), "申请退款") != null);

        tap(details.getWindow().getDecorView(), "申请退款");
        // The refund goes through a confirmation dialog before the type page opens.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Activity type = next();
        View root = type.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("顺丰速运：" + order.shipments.get(0).trackingNo));

        tap(root, "退货退款");

        OrderData.OrderLine water = order.lines.get(0);
        Intent rn = shadowOf(app).getNextStartedActivity();
        assertEquals(RNCommonActivity.class.getName(), rn.getComponent().getClassName());
        // type=2 is the return-and-refund choice, and totalQuantity is 1 because place() orders
        // one of each line. The first refund button belongs to the water line.
        assertEquals("bbmall://union.com/rn/bbmall/pages/order/refund/index?mainEntry=1&orderId=" + order.id
                + "&type=2&totalQuantity=1&orderLineId=" + water.id + "&skuId=" + water.skuId, rn.getAction());
        // The type page finishes itself once it hands over to the RN page.
        assertTrue(type.isFinishing());
    }

    // ---- after-sale list ----

    @Test
    public void afterSaleListShowsTheOrdersAfterSalesAndRevokesOne() throws Exception {
        OrderData.Order order = shipped(paid(place(WATER, OATS)));
        OrderData.Order other = shipped(paid(place(SHAMPOO)));
        OrderApi orders = backend.api(OrderApi.class);
        // Two after-sales on this order, one per line, and one on another order that the list must
        // leave out.
        OrderData.ReverseOrder refund = orders.applyAfterSale(order.id, order.lines.get(0).id, OrderData.REFUND_ONLY, 0, "不想要了").get(0);
        OrderData.ReverseOrder ret = orders.applyAfterSale(order.id, order.lines.get(1).id, OrderData.RETURN_GOODS, 0, "包装破损").get(0);
        orders.applyAfterSale(other.id, null, OrderData.REFUND_ONLY, 0, "不想要了");
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, detailsIntent(order));
        waitFor(() -> viewWithText(details.getWindow().getDecorView(), "查看售后") != null);

        tap(details.getWindow().getDecorView(), "查看售后");
        AfterSaleListActivity afterSales = (AfterSaleListActivity) next();
        View root = afterSales.getWindow().getDecorView();
        waitFor(() -> texts(root).contains(OATS));
        List<String> shown = texts(root);
        // Oats, applied for later, is listed above water.
        assertTrue(shown.indexOf(OATS) < shown.indexOf(WATER));
        assertFalse(shown.contains(SHAMPOO));
        assertTrue(texts(root).containsAll(Arrays.asList("退货退款", "仅退款", "待商家审核")));

        // The first revoke button belongs to the oats return at the top, so only that one closes
        // and the water refund stays applied.
        tap(root, "撤销申请");
        waitFor(() -> texts(root).contains("售后已关闭"));
        synchronized (backend) {
            assertEquals(OrderData.REVERSE_CLOSED, ret.status);
            assertEquals(OrderData.REVERSE_APPLIED, refund.status);
        }
    }

    // ---- return shipment ----

    @Test
    public void returnShipmentIsFilledInWithACourierFromTheList() throws Exception {
        OrderData.ReverseOrder ret = approvedReturn();
        ReturnFlowActivity flow = returnFlow();
        View root = flow.getWindow().getDecorView();
        assertTrue(texts(root).contains(OATS));

        // The courier is picked by its display name, but the backend receives its code.
        chooseCourier(flow, "中通快递");
        flow.<EditText>findViewById(R.id.edit_logistic_no).setText("ZT2024001");
        tap(root, "提交");

        waitFor(flow::isFinishing);
        assertEquals("填写成功!", ShadowToast.getTextOfLatestToast());
        synchronized (backend) {
            assertEquals(Arrays.asList(OrderData.REVERSE_SENT_BACK, "ZTO", "ZT2024001"),
                    Arrays.asList(ret.status, ret.logisticsCode, ret.logisticsNo));
        }
    }

    @Test
    public void returnShipmentNeedsACourierThenANumber() throws Exception {
        OrderData.ReverseOrder ret = approvedReturn();
        ReturnFlowActivity flow = returnFlow();
        View root = flow.getWindow().getDecorView();

        // Submitting with a number but no courier is refused first; then a courier without a
        // number is refused.
        flow.<EditText>findViewById(R.id.edit_logistic_no).setText("ZT2024001");
        tap(root, "提交");
        assertEquals("请选择物流公司!", ShadowToast.getTextOfLatestToast());

        chooseCourier(flow, "顺丰速运");
        flow.<EditText>findViewById(R.id.edit_logistic_no).setText("");
        tap(root, "提交");
        assertEquals("请选择输入物流单号!", ShadowToast.getTextOfLatestToast());
        synchronized (backend) {
            // Neither refused submit reaches the backend, so the return is still waiting to be
            // sent back.
            assertEquals(OrderData.REVERSE_TO_SEND_BACK, ret.status);
        }
    }

    // ---- helpers ----

    /** The order list as the Me tab's order shortcut opens it, after the main frame fetched the pay settings. */
    private OrderListActivity ordersFromMe(String shortcut) {
        // The frame must have loaded the user's info before the Me tab's shortcuts lead to a
        // working list.
        FrameActivity frame = launch(FrameActivity.class);
        waitFor(() -> UserInfoUtils.getUserPrivateInfo() != null);
        View root = frame.getWindow().getDecorView();
        tap(root, "我的");
        waitFor(() -> viewWithText(root, shortcut) != null);
        tap(root, shortcut);
        return (OrderListActivity) next();
    }

    /** The intent a Me order shortcut builds (UserCenterMyOrdersLayout) for the tab at position. */
    private Intent shortcutIntent(int position) {
        // PARAM_TYPE is one less than the position, floored at zero. Position 0 and position 1
        // both send "0", and position 3 sends "2".
        return new Intent(app, OrderListActivity.class)
                .putExtra("PARAM_POSITION", position)
                .putExtra("PARAM_TYPE", String.valueOf(Math.max(0, position - 1)))
                .putExtra("PAGE_FROM", "mine");
    }

    /** The intent the order list builds for an order's details. */
    private Intent detailsIntent(OrderData.Order order) {
        return new Intent(app, OrderDetailsActivity.class)
                .putExtra("PARAM_ID", order.id)
                .putExtra("PARAM_ORDER_PAYMENT_ID", order.orderPaymentNo)
                .putExtra("PAGE_FROM", "orderList");
    }

    /** The return shipment page of the only after-sale, from the after-sale list of the Me tab. */
    private ReturnFlowActivity returnFlow() {
        // Taps the first fill-in button it finds, so callers must have exactly one after-sale
        // awaiting a shipment.
        AfterSaleListActivity afterSales = launch(AfterSaleListActivity.class);
        View root = afterSales.getWindow().getDecorView();
        waitFor(() -> viewWithText(root, "填写物流") != null);
        tap(root, "填写物流");
        return (ReturnFlowActivity) next();
    }

    /** Picks the courier in the bottom list the return page fills from the backend. */
    private static void chooseCourier(ReturnFlowActivity flow, String name) {
        flow.findViewById(R.id.choose).performClick();
        // The sheet opens as a dialog; dialogShowing waits until one shows the courier's name.
        View sheet = dialogShowing(shown -> viewWithText(shown, name) != null);
        tap(sheet, name);
        tap(sheet, "完成");
        // The chosen name must show on the choose view itself, so a missed pick fails here rather
        // than at submit.
        assertEquals(name, flow.<TextView>findViewById(R.id.choose).getText().toString());
    }

    /** Scrolls the list to its end and pulls it further up, as a finger asking for more. */
    private static void pullUpAtTheEnd(View page) {
        RecyclerView recycler = page.findViewById(R.id.recycler_view);
        // Scrolls to the last row and idles the main looper, so the layout sits at its end before
        // the drag starts.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = page.findViewById(R.id.refresh_layout);
        long down = SystemClock.uptimeMillis();
        // A drag from y 300 up to y 80: eleven moves in 20 px steps, timed 20 to 220 ms after the
        // down, then the up at 240 ms. That is 220 px of pull past the end, asking for the next
        // page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 300, 0));
        for (int y = 280; y >= 80; y -= 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + (300 - y), MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, 160, 80, 0));
    }

    private static ViewPager2 pager(OrderListActivity list) {
        return list.findViewById(R.id.view_pager2);
    }

    /** The page of the pager the user sees. */
    private static Fragment page(OrderListActivity list) {
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which here is taken
        // to be the position.
        return list.getSupportFragmentManager().findFragmentByTag("f" + pager(list).getCurrentItem());
    }

    /** Order numbers the shown page lists, top down (from the rows its list adapter holds). */
    private static List<String> orderNos(OrderListActivity list) {
        List<String> nos = new ArrayList<>();
        Fragment page = page(list);
        // Returns an empty list while the page or its view is not created yet, so waitFor
        // conditions can poll it early.
        if (page == null || page.getView() == null) {
            return nos;
        }
        RecyclerView recycler = page.getView().findViewById(R.id.recycler_view);
        for (Object row : ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData()) {
            // The adapter also holds rows of other types; only title rows are counted, so each
            // order appears once.
            if (row instanceof CommonOrderItemTitleBean) {
                nos.add(((CommonOrderItemTitleBean) row).getOrderNo());
            }
        }
        return nos;
    }

    /**
     * Depth-first search returning the first view of the type that isShown, which also requires
     * every ancestor to be visible; otherwise null.
     */
    private static <T extends View> T findShown(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findShown(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A separate client, so helper calls reach the backend without going through the app's own
     * HTTP stack.
     */
    private final OkHttpClient http = new OkHttpClient();

    /** The data of a successful answer of the backend to the signed-in buyer's POST. */
    private JsonObject post(String path, JsonObject body) throws IOException {
        Request request = new Request.Builder()
                .url(backend.baseUrl() + "mall/bbmall-buyer-application/" + path)
                .header("Authorization", "Bearer " + UserInfoUtils.getToken())
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                .build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A failed envelope fails the test, with the whole envelope as the message.
            assertTrue(envelope.toString(), envelope.get("success").getAsBoolean());
            // Returns null when data is not an object, so callers reading a field from the result
            // need an object answer.
            return envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : null;
        }
    }

    /** An order of one of each goods' first SKU, placed as the app places it: settled, then submitted. */
    private OrderData.Order place(String... goodsNames) throws IOException {
        JsonArray lines = new JsonArray();
        // goods() reads the backend catalog, so the SKU lookup is done under the monitor.
        synchronized (backend) {
            for (String name : goodsNames) {
                JsonObject line = new JsonObject();
                line.addProperty("skuId", goods(name).skus.get(0).id);
                line.addProperty("quantity", "1");
                lines.add(line);
            }
        }
        JsonObject receiver = new JsonObject();
        receiver.addProperty("receiverName", "李雷");
        receiver.addProperty("receiverMobile", "13912345678");
        receiver.addProperty("provinceId", "310000");
        receiver.addProperty("province", "上海市");
        receiver.addProperty("city", "上海市");
        receiver.addProperty("area", "徐汇区");
        receiver.addProperty("detailAddress", "漕溪北路88号");
        JsonObject settle = new JsonObject();
        settle.addProperty("from", "CART");
        settle.add("orderSettleItemSkuList", lines);
        settle.add("receiverInfoReqVo", receiver);
        // Settling returns the order token that the submit step must carry.
        String orderToken = post("buyerOrder/app/platformOrderSettle", settle).get("orderToken").getAsString();

        JsonObject order = new JsonObject();
        order.add("orderSettleItemSkuList", lines);
        order.add("receiverInfoReqVo", receiver);
        JsonArray orderList = new JsonArray();
        orderList.add(order);
        JsonObject submit = new JsonObject();
        submit.addProperty("from", "CART");
        submit.addProperty("orderToken", orderToken);
        submit.add("orderList", orderList);
        // One order entry is submitted; its id is then looked up in the backend's own order list.
        String orderId = post("buyerOrder/app/submit", submit).getAsJsonArray("orderList")
                .get(0).getAsJsonObject().get("orderId").getAsString();
        return order(orderId);
    }

    /** The order paid from the buyer's wallet at the cashier's endpoint, with the pay password. */
    private OrderData.Order paid(OrderData.Order order) throws IOException {
        synchronized (backend) {
            ShopData.User buyer = backend.data().userByAccount(ShopData.DEMO_PHONE);
            buyer.payPassword = "135790";
            // The wallet is credited exactly the payable amount, so the balance covers this one
            // payment.
            backend.data().walletChange(buyer, 1, "充值", order.payableAmount);
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("orderPaymentNo", order.orderPaymentNo);
        pay.addProperty("type", "1");
        // The amount is sent in fen through OrderData.fen, and the password encrypted as the app
        // encrypts it.
        pay.addProperty("payAmt", OrderData.fen(order.payableAmount));
        pay.addProperty("payWay", "21");
        pay.addProperty("payChannel", "3");
        pay.addProperty("payPassword", XEncryptUtils.toEncry("135790"));
        post("pay/app/pay", pay);
        return order;
    }

    /** Every line of the order shipped by the seller in one package, with the courier the buyer chose. */
    private OrderData.Order shipped(OrderData.Order order) {
        backend.api(OrderApi.class).ship(order.id, null);
        return order;
    }

    /** A return of a received oats order that the seller accepted: the goods are to be sent back. */
    private OrderData.ReverseOrder approvedReturn() throws IOException {
        OrderData.Order oats = shipped(paid(place(OATS)));
        OrderApi orders = backend.api(OrderApi.class);
        // A null line applies to the whole order; the first reverse order returned is kept.
        OrderData.ReverseOrder ret = orders.applyAfterSale(oats.id, null, OrderData.RETURN_GOODS, 0, "尺寸不合适").get(0);
        // Approval moves the return to waiting for the goods to be sent back, which the return
        // tests start from.
        orders.approveAfterSale(ret.id);
        return ret;
    }

    private OrderData.Order order(String orderId) {
        synchronized (backend) {
            // A linear search by id; a missing id throws AssertionError, so the test fails with
            // the id in the message.
            for (OrderData.Order o : backend.data().orders) {
                if (o.id.equals(orderId)) {
                    return o;
                }
            }
        }
        throw new AssertionError("no order " + orderId);
    }
}
