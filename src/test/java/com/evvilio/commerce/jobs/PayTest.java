/*
 * Robolectric tests for the checkout flow: the order-confirm settlement, submitting orders, the
 * customs declaration for bonded goods, the native cashier, the pay-success page, and payment
 * requests coming from React Native and H5 pages. Each test drives the real activities by taps and
 * typed text against the in-process shop backend that the base class provides. Backend data is
 * changed inside synchronized (backend) before the screens run. The checks then read the requests
 * that backend recorded, its stored orders and wallet, the latest toast and the intents the app
 * started. The helpers at the end chain cart, confirm page and cashier so each test starts from
 * the stage it needs.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evvilio.commerce.testing.AppTestCase;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.common.widget.PasswordEditText;
import com.library.ui.R;
import com.library.ui.activities.CustomsInformationActivity;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.activities.OrderDetailsActivity;
import com.library.ui.activities.PayOrderActivity;
import com.library.ui.activities.PaySuccessActivity;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.pay.PayParamsBean;
import com.library.ui.bean.pay.PaySuccessBean;
import com.library.ui.js.JsToNative;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.activities.FrameActivity;
import com.module.main.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.bbmalls.me.activities.AddressEditActivity;
import module.bbmalls.me.activities.AddressManageActivity;
import module.bbmalls.me.activities.ModifyPayPwdActivity;
import module.bbmalls.me.activities.ModifySecurityTypeActivity;
import module.bbmalls.me.activities.RNCommonActivity;
import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;
import shop.backend.CatalogueData;
import shop.backend.OrderApi;
import shop.backend.OrderData;
import shop.backend.ShopBackend;
import shop.backend.ShopData;
import shop.backend.ShopRequest;
import xy.rn.core.RNSingleManager;

/** Order confirm, submit, customs declaration, the cashier and payment hand-overs. */
@Config(qualifiers = "w360dp-h1400dp")
public class PayTest extends AppTestCase {

    /**
     * Goods names are matched exactly against the catalogue by goods() and against the on-screen
     * texts, so each must equal a catalogue name character for character.
     */
    private static final String WATER = "山泉 天然饮用水 整箱装";
    private static final String TOOTHPASTE = "齿白 含氟牙膏 120g*3支";
    private static final String MILK = "牧场 婴儿配方奶粉 800g";
    private static final String FISH_OIL = "蓝海 深海鱼油软胶囊 200粒";
    /**
     * A canned order string handed to the RN pay module as payInfo. The test only checks that the
     * SDK answers unpaid, so nothing reads the fields inside it.
     */
    private static final String ALIPAY_ORDER = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"B1-PN1\","
            + "\"total_amount\":\"59.80\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0&sign=c2lnbg==";

    /** A returning buyer: consent was given at an earlier start, so the start-up set up the SDKs. */
    @Before
    public void buyer() {
        // Consent comes first, because sign-in and the later screens expect the SDKs that the
        // start-up sets up only after consent.
        agreedOnEarlierStart();
        signIn();
    }

    /** The buyer config a splash fetched (async ordering) is process-wide: later tests start without it. */
    @After
    public void forgetBuyerConfig() {
        // Cleared because only the async-ordering test fetches it through the splash; left set,
        // the next test would settle and submit through the async endpoints.
        BaseAppLoader.getInstance().buyerConfigRes = null;
    }

    // ---- order confirm ----

    @Test
    public void confirmPageShowsTheBackendsSettlementOfTheCartLinesPerShopWithTheBestCoupon() {
        // Both coupons are claimed so the page must pick one. Eight units of water come to
        // ¥239.20, which meets the ¥199 platform threshold, so the ¥20 coupon beats the ¥10 shop
        // coupon.
        claim("平台满199减20");
        claim("食品店满99减10");
        // Eight units of each good give the " (共16件)" count. The goods total is 239.20 + 159.20 =
        // 398.40, the water shop's subtotal is 239.20 − 20 = 219.20, and the payable amount is
        // 398.40 − 20 = 378.40.
        OrderConfirmActivity confirm = confirm(8, WATER, TOOTHPASTE);
        View root = confirm.getWindow().getDecorView();

        assertEquals("已为您选择最优优惠券", ShadowToast.getTextOfLatestToast());
        assertInOrder(texts(root), "李明", "13800138000", "上海市上海市浦东新区张江路88号1幢101室", "优选食品旗舰店", WATER,
                "平台满199减20", "-¥ 20.00", "小计：", "¥219.20", "日用百货专营店", TOOTHPASTE, "暂无可用优惠券", "¥159.20",
                " (共16件)", "¥398.40", "实付款：", "¥378.40");
        // The request body must name the cart as the source, carry one line per good and carry the
        // receiver of the buyer's first address.
        JsonObject sent = last("buyerOrder/app/platformOrderSettle").json();
        assertEquals("CART", sent.get("from").getAsString());
        assertEquals(2, sent.getAsJsonArray("orderSettleItemSkuList").size());
        JsonObject receiver = sent.getAsJsonObject("receiverInfoReqVo");
        assertEquals(Arrays.asList("李明", "13800138000", address().id), Arrays.asList(receiver.get("receiverName").getAsString(),
                receiver.get("receiverMobile").getAsString(), receiver.get("addressId").getAsString()));
    }

    @Test
    public void choosingAnotherCouponSettlesAgainWithIt() {
        // The platform coupon is claimed too, so the page starts on it and the test has to switch.
        claim("平台满199减20");
        CatalogueData.UserCoupon food = claim("食品店满99减10");
        OrderConfirmActivity confirm = confirm(8, WATER);
        View root = confirm.getWindow().getDecorView();
        // The coupon row is found through the chosen coupon's name, and its coupon layout opens
        // the chooser dialog.
        tapRowChild(confirm, "平台满199减20", R.id.ll_coupon_layout);
        waitFor(() -> shownDialog() != null && texts(shownDialog()).contains("食品店满99减10"));
        View dialog = shownDialog();
        View row = viewWithText(dialog, "食品店满99减10");
        // The coupon name is nested inside its list row, so the loop climbs parents until it
        // reaches the view that holds that row's check mark.
        while (row.findViewById(R.id.cou_check_iv) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.cou_check_iv).performClick();

        waitFor(() -> texts(root).contains("食品店满99减10"));
        // Swapping ¥20 for ¥10 on the same ¥239.20 of water gives 239.20 − 10 = 229.20.
        assertInOrder(texts(root), "食品店满99减10", "-¥ 10.00", "实付款：", "¥229.20");
        JsonObject apply = last("buyerOrder/app/platformOrderSettle").json().getAsJsonObject("couponApplyInfo")
                .getAsJsonArray("sellerCouponApply").get(0).getAsJsonObject();
        // The settle request must now apply the shop coupon: apply type "2" with the code that
        // claim() generated.
        assertEquals(Arrays.asList("2", food.code), Arrays.asList(apply.get("applyType").getAsString(),
                apply.get("receivedCouponCode").getAsString()));
    }

    @Test
    public void pickingAnotherCourierForOneOrderSettlesAgainWithIt() {
        OrderConfirmActivity confirm = confirm(2, WATER, TOOTHPASTE);
        View root = confirm.getWindow().getDecorView();
        // The courier row of the first order is located through the default courier's name.
        tapRowChild(confirm, "顺丰速运", R.id.rl_delivery_layout);
        View sheet = shownDialog();
        waitFor(() -> viewWithText(sheet, "中通快递") != null);
        tap(sheet, "中通快递");
        tap(sheet, "完成");

        waitFor(() -> texts(root).contains("中通快递"));
        // Only the order that was changed shows the new courier, and the other order keeps the
        // default.
        assertInOrder(texts(root), WATER, "中通快递", TOOTHPASTE, "顺丰速运");
        // Two settle requests are expected: the page's first one and the one the courier change
        // triggers.
        assertEquals(2, requests("buyerOrder/app/platformOrderSettle").size());
        String couriers = last("buyerOrder/app/platformOrderSettle").json().get("logisticsCompanyReqList").toString();
        // The virtual order number is "V", the water shop's id and "-0", which ties the courier
        // choice to the first order on the page.
        assertTrue(couriers, couriers.contains("{\"logisticsCompanyCode\":\"ZTO\",\"virtualOrderNo\":\"V" + goods(WATER).shopId + "-0\"}"));
    }

    @Test
    public void withoutAnAddressSubmitAsksToAddOne() {
        // The addresses are cleared before the page opens, so the settlement runs without a
        // receiver.
        synchronized (backend) {
            buyerData().addresses.clear();
        }
        OrderConfirmActivity confirm = confirm(2, WATER);
        View root = confirm.getWindow().getDecorView();
        tap(root, "提交订单");
        waitFor(() -> viewWithText(root, "您还没有收货地址，请点击添加。") != null);
        tap(root, "添加");
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), edit.getComponent().getClassName());
        // The dialog leads to the address editor, and no submit may have reached the backend.
        assertTrue(requests("buyerOrder/app/submit").isEmpty());
    }

    @Test
    public void aChosenAddressIsSettledAgainAndASettlementTheBackendRefusesIsToasted() {
        // A second address is stored beside the buyer's default one, so choosing it changes the
        // receiver.
        ShopData.Address other = new ShopData.Address();
        synchronized (backend) {
            other.id = backend.data().newId();
            other.consignee = "王芳";
            other.phone = "13700001111";
            other.provinceId = "110000";
            other.province = "北京市";
            other.detailAddress = "长安街1号";
            buyerData().addresses.add(other);
        }
        OrderConfirmActivity confirm = confirm(2, WATER);
        View root = confirm.getWindow().getDecorView();
        tapRowChild(confirm, "李明", R.id.rl_address_layout);
        Activity manage = next(AddressManageActivity.class);
        waitFor(() -> viewWithText(manage.getWindow().getDecorView(), "王芳") != null);
        tap(manage.getWindow().getDecorView(), "王芳");
        // Robolectric does not hand a finished activity's result back to its caller, so the test
        // takes the result intent and delivers it to the confirm page itself.
        Intent chosen = shadowOf(manage).getResultIntent();
        shadowOf(confirm).receiveResult(manage.getIntent(), shadowOf(manage).getResultCode(), chosen);

        waitFor(() -> texts(root).contains("王芳"));
        assertEquals(other.id, last("buyerOrder/app/platformOrderSettle").json().getAsJsonObject("receiverInfoReqVo")
                .get("addressId").getAsString());
        // The first cart line holds 2 units. A stock of 1 makes the next settlement fail on the
        // backend.
        synchronized (backend) {
            backend.data().sku(buyerData().cart.get(0).skuId).stock = 1;
        }
        // The same address result is delivered again. It makes the page settle once more, and this
        // time the backend answers with the stock error that the page toasts.
        shadowOf(confirm).receiveResult(manage.getIntent(), shadowOf(manage).getResultCode(), chosen);
        waitFor(() -> "库存不足，最多可购买1件".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- submit ----

    @Test
    public void submitPlacesAnOrderPerShopWithTheRemarkAndOpensTheCashier() {
        OrderConfirmActivity confirm = confirm(2, WATER, TOOTHPASTE);
        View root = confirm.getWindow().getDecorView();
        // The remark is typed before submitting, and the check reads it back from the first stored
        // order.
        root.<EditText>findViewById(R.id.edit_remark).setText("请开发票");
        tap(root, "提交订单");
        // A second tap right after the first must not place the orders twice: exactly one submit
        // request is expected.
        tap(root, "提交订单");

        PayOrderActivity cashier = next(PayOrderActivity.class);
        assertTrue(confirm.isFinishing());
        assertEquals(1, requests("buyerOrder/app/submit").size());
        List<OrderData.Order> orders = orders();
        // The two goods come from two shops, so one submit yields two orders, and the submitted
        // cart lines leave the cart.
        assertEquals(2, orders.size());
        assertEquals("请开发票", orders.get(0).buyerRemark);
        assertTrue(buyerData().cart.isEmpty());
        PayParamsBean pay = cashier.getIntent().getParcelableExtra("PARAM_BEAN");
        // The cashier gets type "0" and the first order's order number, payment number and batch
        // id.
        assertEquals(Arrays.asList("0", orders.get(0).orderNo, orders.get(0).orderPaymentNo, orders.get(0).batchPlaceId),
                Arrays.asList(pay.getType(), pay.getOrderNo(), pay.paymentNo, pay.getBatchPlaceId()));
        // The cashier must show the sum of both orders' amounts, formatted the way the backend
        // formats yuan.
        waitFor(() -> texts(cashier.getWindow().getDecorView()).contains(OrderData.yuan(OrderApi.total(orders))));
    }

    @Test
    public void withAsyncOrderingTheSettlementAndTheSubmitArePolledForTheirResults() {
        synchronized (backend) {
            backend.data().asyncOrder = true;
        }
        // The splash is launched with the launcher intent so that it fetches the buyer config that
        // turns async ordering on.
        launch(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        next(FrameActivity.class);
        assertTrue(BaseAppLoader.getInstance().buyerConfigRes.isAsyncOrder());
        OrderConfirmActivity confirm = confirm(2, WATER);
        // In async mode, the settlement goes to the async endpoint and is then polled once for its
        // result.
        assertEquals(1, requests("buyerOrderAsync/app/platformOrderSettle").size());
        assertEquals(1, requests("queryResultByPlatformOrderSettle").size());
        tap(confirm.getWindow().getDecorView(), "提交订单");

        PayOrderActivity cashier = next(PayOrderActivity.class);
        assertEquals(1, requests("buyerOrderAsync/app/submit").size());
        assertEquals(1, requests("queryResultBySubmit").size());
        // The synchronous submit endpoint must stay unused once async ordering is on.
        assertTrue(requests("buyerOrder/app/submit").isEmpty());
        assertEquals(orders().get(0).batchPlaceId, cashier.getIntent().<PayParamsBean>getParcelableExtra("PARAM_BEAN").getBatchPlaceId());
    }

    @Test
    public void aSubmitTheBackendRefusesIsToastedAndTheButtonTakesTapsAgain() {
        OrderConfirmActivity confirm = confirm(2, WATER);
        // Stock is cut only after the page has settled, so the settlement passes and the submit is
        // the step that fails.
        synchronized (backend) {
            backend.data().sku(buyerData().cart.get(0).skuId).stock = 1;
        }
        tap(confirm.getWindow().getDecorView(), "提交订单");
        waitFor(() -> "库存不足，最多可购买1件".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit must enable the button again, place no order and open no page.
        assertTrue(confirm.findViewById(R.id.submit_order).isEnabled());
        assertTrue(orders().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBondedLineAbove5000IsRefusedBeforeTheCustomsPage() {
        // Twenty-five units of the bonded milk in one line exceed the 5000 yuan limit for a
        // customer's payment, so the page refuses the submit before opening the customs page.
        OrderConfirmActivity confirm = confirm(25, MILK);
        tap(confirm.getWindow().getDecorView(), "提交订单");
        assertEquals("客户支付价应低于5000元", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- customs declaration ----

    @Test
    public void bondedOrderIsSubmittedWithThePayersDeclarationAndOpensTheH5Cashier() {
        // An earlier received order with payer details gives the customs page a history to prefill
        // from.
        synchronized (backend) {
            OrderData.Order earlier = new OrderData.Order();
            earlier.buyerId = buyerData().id;
            earlier.status = OrderData.RECEIVED;
            earlier.receiverName = "李明";
            earlier.payerName = "李明";
            earlier.payerIdCard = "310101199001011234";
            backend.data().orders.add(earlier);
        }
        OrderConfirmActivity confirm = confirm(2, MILK);
        tap(confirm.getWindow().getDecorView(), "提交订单");
        CustomsInformationActivity customs = next(CustomsInformationActivity.class);
        // The receiver's name is passed to the customs page, and its history lookup queries by
        // that name.
        assertEquals("李明", customs.getIntent().getStringExtra("PARAM_STRING"));
        EditText idCard = find(customs.findViewById(R.id.rl_card), EditText.class);
        // The ID card field fills in asynchronously from the history answer, so the test waits for
        // it.
        waitFor(() -> "310101199001011234".contentEquals(idCard.getText()));
        assertEquals("李明", last("queryHistoryUserDeclareInfo").param("receiverName"));
        customs.<CheckBox>findViewById(R.id.check_box).setChecked(true);
        customs.findViewById(R.id.btn_confirm).performClick();

        H5WebActivity web = next(H5WebActivity.class);
        // The order at index 1 is the new one, because the earlier order stored above takes index
        // 0.
        OrderData.Order order = orders().get(1);
        assertEquals(Arrays.asList("李明", "310101199001011234"), Arrays.asList(order.payerName, order.payerIdCard));
        String url = web.getIntent().getStringExtra("GET_URL");
        // The bonded order is paid on the H5 cashier page, whose URL carries the batch id, the
        // payable amount in fen and the payment number.
        assertTrue(url, url.contains("#/pages/order/pay/index?token=") && url.contains("&type=0&batchPlaceId=" + order.batchPlaceId
                + "&noStatusBar=1&payAmt=" + OrderData.fen(order.payableAmount) + "&orderPaymentNo=" + order.orderPaymentNo));
        assertTrue(customs.isFinishing() && confirm.isFinishing());
    }

    @Test
    public void customsPageChecksNameIdCardAndDisclaimer() {
        OrderConfirmActivity confirm = confirm(2, MILK);
        tap(confirm.getWindow().getDecorView(), "提交订单");
        CustomsInformationActivity customs = next(CustomsInformationActivity.class);
        // Each row holds a name, an ID card and the toast expected for them. The fields are filled
        // one more each step, so each check is reached in turn: empty name, empty ID card, a
        // 17-digit ID card and an unticked disclaimer.
        String[][] steps = {{"", "", "请输入真实姓名"}, {"李明", "", "请输入身份证号"},
                {"李明", "31010119900101123", "请输入正确的身份证号"}, {"李明", "310101199001011234", "请勾选免责声明"}};
        for (String[] step : steps) {
            declare(customs, step[0], step[1], false);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // The always-true wait lets pending work run, so that an order placed late would still
        // show up in the check below.
        waitFor(() -> true);
        assertTrue(orders().isEmpty());
    }

    @Test
    public void aResellerSetsTheCustomerPricesOfCrossBorderLinesWhichTheOrdersKeep() {
        OrderConfirmActivity confirm = confirm(2, MILK, FISH_OIL);
        View root = confirm.getWindow().getDecorView();
        // Customer prices are typed into the reseller price field of each cross-border line.
        typeCustomerPrice(root, MILK, "560.00");
        typeCustomerPrice(root, FISH_OIL, "400.00");
        waitFor(() -> texts(root).contains("收益小计 ¥ 62.50"));
        List<String> sent = new ArrayList<>();
        for (JsonElement line : last("platformOrderSettle").json().getAsJsonArray("orderSettleItemSkuList")) {
            sent.add(line.getAsJsonObject().get("cusRaisePayAmount").getAsString());
        }
        // The settle request lists the fish oil line before the milk line, and so does the page.
        assertEquals(Arrays.asList("400.00", "560.00"), sent);
        assertInOrder(texts(root), FISH_OIL, "400.00", "收益小计 ¥ 33.42", MILK, "560.00", "收益小计 ¥ 62.50");

        tap(root, "提交订单");
        declare(next(CustomsInformationActivity.class), "李明", "310101199001011234", true);
        next(H5WebActivity.class);
        assertEquals(Arrays.asList(new BigDecimal("400.00"), new BigDecimal("560.00")),
                Arrays.asList(orders().get(0).cusRaisePayAmount, orders().get(1).cusRaisePayAmount));
        OrderDetailsActivity details = launch(OrderDetailsActivity.class, new Intent(app, OrderDetailsActivity.class)
                .putExtra("PARAM_ID", orders().get(1).id).putExtra("PAGE_FROM", "orderList"));
        waitFor(() -> texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("客户实付", "¥560.00", "¥62.50")));

        synchronized (backend) {
            // Reselling is turned off on the backend, so a new confirm page must not let the price
            // be edited.
            buyerData().mayResell = false;
        }
        assertFalse(confirm(2, MILK).findViewById(R.id.dg_con_et).isEnabled());
    }

    // ---- cashier ----

    @Test
    public void cashierShowsTheChannelsAndPaysFromTheWalletWithThePayPassword() {
        // The buyer has a pay password and a ¥500 wallet, and the order is two units each of water
        // and toothpaste.
        PayOrderActivity cashier = cashier("135790", "500.00", WATER, TOOTHPASTE);
        View root = cashier.getWindow().getDecorView();
        assertInOrder(texts(root), OrderData.yuan(OrderApi.total(orders())), "余额支付", "可用余额:500.00", "微信支付", "支付宝支付");
        // The button label drops a single trailing zero of the amount, for example 59.80 becomes
        // 59.8.
        tap(root, "支付 ¥" + OrderData.yuan(OrderApi.total(orders())).replaceAll("0$", "") + " (余额)");
        find(root, PasswordEditText.class).setText("135790");

        Intent details = waitForStarted(OrderDetailsActivity.class);
        OrderData.Order order = orders().get(0);
        assertEquals(order.id, details.getExtras().getString("PARAM_ID"));
        assertEquals(OrderData.TO_SHIP, order.status);
        assertEquals(OrderData.TO_SHIP, orders().get(1).status);
        // Both orders are paid in one step, so the wallet drops by the total of both.
        assertEquals(new BigDecimal("500.00").subtract(OrderApi.total(orders())), buyerData().walletBalance);
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void aWrongPayPasswordIsToastedAndTheOrderStaysUnpaid() {
        PayOrderActivity cashier = cashier("135790", "500.00", WATER);
        View root = cashier.getWindow().getDecorView();
        // The pay button is tapped with the channel selected by default, and the wrong password is
        // entered.
        root.findViewById(R.id.tv_pay).performClick();
        find(root, PasswordEditText.class).setText("111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrderData.TO_PAY, orders().get(0).status);
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void cashierRefusesATooSmallBalanceAPayWithoutChannelAndAPayAfterTheDeadline() {
        PayOrderActivity cashier = cashier("135790", "10.00", WATER);
        View root = cashier.getWindow().getDecorView();
        // After this first tap on the balance row no channel is selected, so the pay tap below is
        // refused with the choose-method toast.
        channel(root, "余额支付").performClick();
        root.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Flushes pending work before the balance row is tapped again, and with ¥10 in the wallet
        // that tap is refused for a too-small balance.
        waitFor(() -> true);
        channel(root, "余额支付").performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        channel(root, "微信支付").performClick();
        // Advancing the main looper by 30 minutes moves the cashier's countdown past its close
        // time, after which the page shows the timeout and refuses to pay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(texts(root).contains("支付超时，请勿支付"));
        root.findViewById(R.id.tv_pay).performClick();
        assertEquals("支付超时，请勿支付", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("pay/app/pay").isEmpty());
    }

    @Test
    public void aCashierWithoutACloseTimeHasNoDeadline() {
        // The existing check-stand answer is wrapped, and only its close time is blanked.
        String checkStand = "mall/bbmall-buyer-application/pay/app/checkStand";
        ShopBackend.Handler answer = backend.handler("POST", checkStand);
        backend.route("POST", checkStand, r -> {
            // The real handler still produces the answer. Its body is parsed, and its data object
            // is edited and sent back.
            JsonObject stand = JsonParser.parseString(answer.handle(r).getBody().readUtf8()).getAsJsonObject();
            stand.getAsJsonObject("data").addProperty("preCloseTime", "");
            return ShopBackend.ok(stand.get("data"));
        });
        PayOrderActivity cashier = cashier("135790", "500.00", WATER);
        View root = cashier.getWindow().getDecorView();
        // The same 30 minutes as in the deadline test pass, but without a close time no timeout
        // appears, and paying from the wallet still works.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertFalse(texts(root).contains("支付超时，请勿支付"));
        tap(root, "支付 ¥" + OrderData.yuan(OrderApi.total(orders())).replaceAll("0$", "") + " (余额)");
        find(root, PasswordEditText.class).setText("135790");
        waitForStarted(OrderDetailsActivity.class);
        assertEquals(OrderData.TO_SHIP, orders().get(0).status);
    }

    @Test
    public void withoutAPayPasswordTheCashierLeadsToSettingOneWhichItsPopupTakes() {
        // A null pay password leaves the buyer without one, so the pay tap opens the set-password
        // popup instead of the password pad.
        PayOrderActivity cashier = cashier(null, "500.00", WATER);
        cashier.findViewById(R.id.tv_pay).performClick();
        View dialog = shownDialog();
        assertTrue(texts(dialog).contains("您还未设置支付密码，为了您的资金安全，请先设置支付密码"));
        tap(dialog, "去设置");
        ModifySecurityTypeActivity check = next(ModifySecurityTypeActivity.class);
        assertEquals("PARAM_PAY_PWD", check.getIntent().getStringExtra("PARAM_TYPE"));
        assertTrue(requests("pay/app/pay").isEmpty());

        check.findViewById(module.bbmalls.me.R.id.tv_code).performClick();
        // The SMS code is read from the backend once it has been sent for the demo phone.
        waitFor(() -> backend.lastSmsCode(ShopData.DEMO_PHONE) != null);
        check.<EditText>findViewById(module.bbmalls.me.R.id.edit_code).setText(backend.lastSmsCode(ShopData.DEMO_PHONE));
        check.findViewById(module.bbmalls.me.R.id.btn_confirm).performClick();
        ModifyPayPwdActivity setting = next(ModifyPayPwdActivity.class);
        // The new password is typed twice, once in each field, and the settings page finishing
        // shows that it was accepted.
        typeKeys(setting.findViewById(module.bbmalls.me.R.id.edit_account), "pay864");
        typeKeys(setting.findViewById(module.bbmalls.me.R.id.edit_password), "pay864");
        setting.findViewById(module.bbmalls.me.R.id.btn_confirm).performClick();
        waitFor(setting::isFinishing);

        sleep(1600);   // past the pay button's double-tap guard (1.5 s, wall clock)
        cashier.findViewById(R.id.tv_pay).performClick();
        // The same cashier, still open, now takes the new password and pays.
        typeKeys(find(cashier.getWindow().getDecorView(), PasswordEditText.class), "pay864");
        waitForStarted(OrderDetailsActivity.class);
        assertEquals(OrderData.TO_SHIP, orders().get(0).status);
    }

    @Test
    public void wechatPayMeetsTheAbsentWechatAppAndOnReturnTheUnpaidOrderAsksWhetherPaid() {
        // A zero balance leaves only the outside channels. The WeChat tap sends payWay "2" to the
        // backend before the missing WeChat app is found.
        PayOrderActivity cashier = cashier("135790", "0.00", WATER);
        View root = cashier.getWindow().getDecorView();
        channel(root, "微信支付").performClick();
        root.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "没有安装微信,无法使用微信支付!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", last("pay/app/pay").param("payWay"));

        // Pausing and resuming the cashier acts out the buyer coming back from the pay app. The
        // page then fetches the order detail and, seeing it unpaid, asks whether payment finished.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cashier);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cashier);
        waitFor(() -> shownDialog() != null && texts(shownDialog()).contains("请确认您的订单是否已完成支付。"));
        assertEquals(orders().get(0).id, last("buyerOrder/app/getDetailById").param("orderId"));
        assertEquals(OrderData.TO_PAY, orders().get(0).status);
    }

    @Test
    public void alipayHandsTheBackendsOrderStringToTheAlipaySdkWhichAnswersUnpaid() {
        PayOrderActivity cashier = cashier("135790", "0.00", WATER);
        View root = cashier.getWindow().getDecorView();
        channel(root, "支付宝支付").performClick();
        root.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "支付宝支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay channel sends payWay "12". The SDK's unpaid answer leaves the order to pay
        // and the cashier open.
        assertEquals("12", last("pay/app/pay").param("payWay"));
        assertEquals(OrderData.TO_PAY, orders().get(0).status);
        assertFalse(cashier.isFinishing());
    }

    // ---- pay-success page ----

    @Test
    public void paySuccessPageShowsThePaymentSuggestsNotificationsAndOpensTheOrder() {
        // With notifications turned off, the success page shows the popup suggesting to turn them
        // on.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Parcel parcel = Parcel.obtain();
        // Six strings are written in the order the bean's CREATOR reads them back. The third is
        // null, and "59.8" is shown as "¥59.80".
        for (String field : new String[] {"余额支付", "59.8", null, "SO1", "O1", "PN1"}) {
            parcel.writeString(field);
        }
        parcel.setDataPosition(0);
        PaySuccessBean bean = PaySuccessBean.CREATOR.createFromParcel(parcel);
        Bundle extras = new Bundle();
        extras.putParcelable("PARAM_BEAN", bean);
        PaySuccessActivity success = launch(PaySuccessActivity.class, new Intent(app, PaySuccessActivity.class).putExtras(extras));
        assertInOrder(texts(success.getWindow().getDecorView()), "¥59.80", "余额支付", "SO1", "查看订单", "返回首页");
        assertTrue(texts(shownDialog()).contains("打开消息推送，即时掌握订单状态"));
        success.findViewById(R.id.btn_look_order).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The order button opens the order detail with the order id, the payment number and
        // "payResult" as the source page.
        assertEquals(Arrays.asList("O1", "PN1", "payResult"), Arrays.asList(details.getStringExtra("PARAM_ID"),
                details.getStringExtra("PARAM_ORDER_PAYMENT_ID"), details.getStringExtra("PAGE_FROM")));
        assertTrue(success.isFinishing());
    }

    // ---- pay from RN ----

    @Test
    public void rnPayHandsTheAlipayOrderToTheSdkWhichAnswersUnpaidAndThePromiseStaysOpen() {
        // The combined-purchase call opens the RN page, which brings up a React context for the
        // module lookup in call().
        NativeRnUtils.INSTANCE.native2CombinePurchase();
        next(RNCommonActivity.class);
        // A promise with null callbacks is enough here, because the check is only that it stays
        // unsettled.
        PromiseImpl promise = new PromiseImpl(null, null);
        // The arguments mirror the pay map that RN JS sends: Alipay pay way 12, the canned order
        // string, batch B1 and a 59.8 amount.
        call("XYRNPay", "pay", Arguments.makeNativeMap(ShopBackend.map("payWay", 12, "payInfo", ALIPAY_ORDER, "callUrl", "",
                "batchPlaceId", "B1", "payAmt", 59.8, "payChannel", 2, "miniProgramId", "", "wxAppPayPath", "")), promise);

        waitFor(() -> "支付宝支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(promise.isSettled());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- pay from an H5 page ----

    @Test
    public void h5PayMessageHandsTheWechatOrderToTheSdkAndThePageStaysWhenWechatIsMissing() {
        Bundle bundle = new Bundle();
        // The URL points at the H5 cashier route on the test backend, with batch B1.
        bundle.putString("GET_URL", backend.origin() + "#/pages/order/pay/index?batchPlaceId=B1");
        bundle.putInt("PARAM_FROM", 1);
        BusinessUtils.toH5WebViewActivity(app, bundle);
        H5WebActivity web = next(H5WebActivity.class);
        // The web view widget wraps an Android WebView, and the Robolectric shadow of that WebView
        // holds the JS interfaces the page registered.
        android.webkit.WebView page = (android.webkit.WebView) web.<com.tencent.smtt.sdk.WebView>findViewById(R.id.x5_web_view).getView();
        ((JsToNative) shadowOf(page).getJavascriptInterface("android")).appSendMessage("{\"type\":\"payment\",\"payWay\":2,"
                + "\"payInfo\":\"{\\\"appid\\\":\\\"wx5f1\\\",\\\"prepayid\\\":\\\"wx20261217\\\"}\",\"orderId\":\"O1\",\"orderPaymentNo\":\"PN1\"}");

        // The toast is checked right away with no wait, because the message handler shows it at
        // once.
        assertEquals("没有安装微信,无法使用微信支付!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(web.isFinishing());
    }

    // ---- helpers ----

    /** Calls the RN module's @ReactMethod by name, as the bridge does for the page's JS. */
    private static void call(String moduleName, String method, Object... args) {
        // The module is looked up in the current React context, so an RN page must have brought
        // that context up first.
        NativeModule module = RNSingleManager.INSTANCE.getCurrentReactContext().getCatalystInstance().getNativeModule(moduleName);
        // Only methods declared on the module's own class are searched, and the first one with
        // this name and @ReactMethod is called.
        for (Method m : module.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)) {
                try {
                    m.setAccessible(true);
                    m.invoke(module, args);
                    return;
                } catch (Exception e) {
                    // A failed call, including a wrong argument count, fails the test with the
                    // cause attached.
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no method " + method);
    }

    private ShopData.User buyerData() {
        // The signed-in demo buyer's record. Callers read and write it under the backend lock.
        return backend.data().userByAccount(ShopData.DEMO_PHONE);
    }

    private ShopData.Address address() {
        // The buyer's first address, which the confirm page uses as the default receiver.
        return buyerData().addresses.get(0);
    }

    /** The buyer's claimed coupon of this name. */
    private CatalogueData.UserCoupon claim(String couponName) {
        // The first catalogue coupon with this exact name is issued to the buyer with a fresh code
        // and no end date. If no coupon has the name, the test fails.
        synchronized (backend) {
            ShopData data = backend.data();
            for (CatalogueData.Coupon c : data.catalogue.coupons) {
                if (c.name.equals(couponName)) {
                    CatalogueData.UserCoupon u = new CatalogueData.UserCoupon();
                    u.code = "CP" + data.newId();
                    u.coupon = c;
                    u.userId = buyerData().id;
                    // Long.MAX_VALUE as the end keeps the coupon valid however the clock is moved.
                    u.useEnd = Long.MAX_VALUE;
                    data.catalogue.userCoupons.add(u);
                    return u;
                }
            }
        }
        throw new AssertionError(couponName);
    }

    /** The goods in the verified buyer's cart, all checked out from the cart page: the confirm page it opens. */
    private OrderConfirmActivity confirmOpened(int quantity, String... goodsNames) {
        synchronized (backend) {
            // The verify status and the cart lines are set under one lock, before the cart page
            // loads them.
            buyerData().buyerVerifyStatus = 3;
            for (String name : goodsNames) {
                // Each good's first SKU goes into the cart in the same quantity.
                addToCart(goods(name).skus.get(0).id, quantity);
            }
        }
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class);
        View root = cart.getWindow().getDecorView();
        // The cart is ready once the first good is listed, so goodsNames must not be empty.
        waitFor(() -> texts(root).contains(goodsNames[0]));
        // Select-all checks every cart line, so all of them go to the confirm page.
        root.findViewById(module.bbmalls.shoppingcart.R.id.cb_cart_all).performClick();
        tap(root, "结算");
        return next(OrderConfirmActivity.class);
    }

    /** The confirm page once it shows the settlement. */
    private OrderConfirmActivity confirm(int quantity, String... goodsNames) {
        OrderConfirmActivity confirm = confirmOpened(quantity, goodsNames);
        // The confirm page shows the goods only after its settlement answer has arrived.
        waitFor(() -> texts(confirm.getWindow().getDecorView()).contains(goodsNames[0]));
        return confirm;
    }

    /**
     * The cashier an order of the goods opens, after the main frame fetched the pay settings; the
     * buyer's pay password (null for none) and wallet balance set first.
     */
    private PayOrderActivity cashier(String payPassword, String balance, String... goodsNames) {
        synchronized (backend) {
            buyerData().payPassword = payPassword;
            // The wallet moves by the difference between the wanted and the current balance. The
            // change is 2 when the balance must go down and 1 otherwise, and the amount is always
            // positive: from 120.00 to 500.00 that is type 1 for 380.00, and to 0.00 it is type 2
            // for 120.00.
            BigDecimal change = new BigDecimal(balance).subtract(buyerData().walletBalance);
            backend.data().walletChange(buyerData(), change.signum() < 0 ? 2 : 1, "充值", change.abs());
        }
        // The main frame fetches the buyer's private info, including the pay settings the cashier
        // reads.
        launch(FrameActivity.class);
        waitFor(() -> UserInfoUtils.getUserPrivateInfo() != null);
        // The frame's own start-ups are dropped, so later getNextStartedActivity checks see only
        // what the cashier starts.
        shadowOf(app).clearNextStartedActivities();
        OrderConfirmActivity confirm = confirm(2, goodsNames);
        tap(confirm.getWindow().getDecorView(), "提交订单");
        PayOrderActivity cashier = next(PayOrderActivity.class);
        // The cashier has loaded once it shows the total of the orders just placed.
        waitFor(() -> texts(cashier.getWindow().getDecorView()).contains(OrderData.yuan(OrderApi.total(orders()))));
        return cashier;
    }

    /** The check box of the cashier's channel row showing this name. */
    private static View channel(View root, String name) {
        // The channel rows reuse one check-box id, so the row is found through its label.
        return row(root, name, R.id.cb_balance).findViewById(R.id.cb_balance);
    }

    /** The list row under root that shows text and holds the view of this id. */
    private static View row(View root, String text, int id) {
        View row = viewWithText(root, text);
        // The loop climbs from the text view to the nearest ancestor holding the id, so the text
        // has to sit inside that row.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * The buyer taps the customer price of the line showing goodsName, types the price on the
     * soft keyboard (which covers the lower half of the screen) and closes the keyboard.
     */
    private static void typeCustomerPrice(View root, String goodsName, String price) {
        // The price field is reached through the line's row, and the edit area is tapped to open
        // it.
        View row = row(root, goodsName, R.id.dg_con_et);
        EditText field = row.findViewById(R.id.dg_con_et);
        row.findViewById(R.id.ll_edit).performClick();
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        // Halving the display and sending a global layout makes the page see the keyboard as open.
        display.setHeight(height / 2);
        field.getViewTreeObserver().dispatchOnGlobalLayout();
        field.setText(price);
        // Restoring the height and sending a layout again makes the page see the keyboard as
        // closed, with the typed price in the field.
        display.setHeight(height);
        field.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    /** Fills in the customs page and taps confirm. */
    private static void declare(CustomsInformationActivity customs, String name, String idCard, boolean agree) {
        // The check box is set either way, so a false call also unticks a box that was ticked
        // earlier.
        find(customs.findViewById(R.id.rl_name), EditText.class).setText(name);
        find(customs.findViewById(R.id.rl_card), EditText.class).setText(idCard);
        customs.<CheckBox>findViewById(R.id.check_box).setChecked(agree);
        customs.findViewById(R.id.btn_confirm).performClick();
    }

    /** Taps the child view of the list row that shows text. */
    private static void tapRowChild(Activity activity, String text, int id) {
        // The row is found through its text, and its child with the given id is tapped.
        row(activity.getWindow().getDecorView(), text, id).findViewById(id).performClick();
    }

    private Intent waitForStarted(Class<? extends Activity> type) {
        // Waits only for the first started activity. That activity is taken off the queue and must
        // be of the expected class.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The buyer's orders, oldest first. */
    private List<OrderData.Order> orders() {
        synchronized (backend) {
            // Copied under the lock, so the caller gets a snapshot that the backend threads can't
            // change while it is read.
            return new ArrayList<>(backend.data().orders);
        }
    }

    private ShopRequest last(String pathEnd) {
        List<ShopRequest> found = requests(pathEnd);
        // Fails with the path if no request ended with it, and otherwise returns the most recent
        // one.
        assertFalse("no request to " + pathEnd, found.isEmpty());
        return found.get(found.size() - 1);
    }

}
