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
import com.library.ui.activities.H5WebActivity;
import com.library.ui.activities.LoginActivity;
import com.library.ui.activities.LogisticsListActivity;
import com.library.ui.activities.OrderDetailsActivity;
import com.library.ui.activities.VerifiedWebActivity;
import com.library.ui.upush.MfrMessageActivity;
import com.library.ui.upush.MyCustomMessageService;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.activities.FrameActivity;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

import module.bbmalls.me.activities.MyWalletActivity;
import module.bbmalls.me.activities.RNCommonActivity;
import shop.backend.ShopData;

/** Jobs P1-P9: push, service chat, share, reporting, update, X5, environment switch, token expiry. */
public class ServicesTest extends AppTestCase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the view showing text (its clickable ancestor, as a finger would). */
    private static void tap(View root, String text) {
        View view = viewWithText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private boolean logged(String tag, String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Logs the demo buyer in on the login screen, as B1 does. */
    private void logInOn(LoginActivity login) {
        waitFor(() -> texts(root(login)).toString().contains("《"));
        ((EditText) login.findViewById(R.id.edit_account)).setText(ShopData.DEMO_PHONE);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(ShopData.DEMO_PASSWORD);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
    }

    // ---- P1 ----

    @Test
    public void p1PushRegistersAfterConsentAndLoginBindsThePhoneAlias() {
        agreedOnEarlierStart();
        assertTrue(UMConfigure.isInit());
        assertTrue(logged("PushHelper", "register failure：--> code:-1"));
        assertTrue(logged("MiPushRegistar", "not available") && logged("VivoRegister", "not available"));

        logInOn(launch(LoginActivity.class));

        next(FrameActivity.class);
        assertEquals("phone:" + ShopData.DEMO_PHONE, PushAgent.getInstance(app).getAlias());
        assertTrue(logged("setAlia>>>>", "not available"));
    }

    // ---- P2 ----

    /** The user taps a vendor-channel notification carrying these extra fields. */
    private Intent tapPush(String... extra) {
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < extra.length; i += 2) {
            fields.put(extra[i], extra[i + 1]);
        }
        String body = "{\"extra\":" + new com.google.gson.Gson().toJson(fields) + "}";
        Activity click = launch(MfrMessageActivity.class, new Intent(app, MfrMessageActivity.class).putExtra("body", body));
        assertTrue(click.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> page, Intent intent) {
        assertNotNull(intent);
        assertEquals(page.getName(), intent.getComponent().getClassName());
    }

    /** An RN page of the mall bundle, with its route in the action. */
    private static void assertRn(String route, Intent intent) {
        assertOpens(RNCommonActivity.class, intent);
        assertTrue(intent.getAction(), intent.getAction().contains(route));
    }

    @Test
    public void p2EachPushJumpTypeOpensItsPage() {
        agreedOnEarlierStart();
        signIn();
        String token = UserInfoUtils.getToken();

        Intent topic = tapPush("jumpType", "0", "jumpUrl", "77");
        assertOpens(H5WebActivity.class, topic);
        assertTrue(topic.getStringExtra("GET_URL").endsWith("#/pages/newTopic/index?token=" + token + "&id=77"));
        assertEquals("77", topic.getStringExtra("PARAM_ACTIVITY_ID"));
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
        assertRn("pages/quotation/index?mainEntry=1&demandApplyId=D4&quoteId=Q4",
                tapPush("jumpType", "10", "jumpPage", "true", "demandApplyId", "D4", "quoteId", "Q4"));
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
    public void p2PushWithoutItsTargetOpensNothing() {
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
    public void p2PushWhileLoggedOutOpensItsPageAfterLogin() {
        agreedOnEarlierStart();
        Intent login = tapPush("jumpType", "6", "orderId", "O2");
        assertOpens(LoginActivity.class, login);

        logInOn(launch(LoginActivity.class, login));

        LogisticsListActivity logistics = next(LogisticsListActivity.class);
        assertEquals("O2", logistics.getIntent().getStringExtra("PARAM_ID"));
    }

    // ---- P9 ----

    @Test
    public void p9AnExpiredTokenShowsTheDialogOnceWhoseButtonLeadsToLogin() {
        agreedOnEarlierStart();
        signIn();
        synchronized (backend) {
            backend.data().sessions.clear();
        }
        MyWalletActivity wallet = launch(MyWalletActivity.class);

        waitFor(() -> popupOn(wallet) != null && texts(popupOn(wallet)).contains("登录已过期，请重新登录"));
        assertTrue(SpUtils.getInstance(app).getBoolean("SHOWED_EXPIRED", false));
        View shown = popupOn(wallet);
        int asked = backend.requests().size();
        MyWalletActivity again = launch(MyWalletActivity.class);
        waitFor(() -> backend.requests().size() > asked);
        sleep(300);
        waitFor(() -> true);
        assertNull(popupOn(again));

        tap(shown, "重新登录");
        assertFalse(UserInfoUtils.isLogin());
        assertTrue(wallet.isFinishing());
        assertOpens(LoginActivity.class, shadowOf(app).getNextStartedActivity());
    }
}
