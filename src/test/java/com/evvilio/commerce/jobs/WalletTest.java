/*
 * Tests the buyer wallet against the local backend, covering balance display, recharge, the
 * offline transfer voucher, withdrawal, the bank picker and the paged billing list. Each test
 * changes the seeded buyer under the backend's lock and drives the screens by tapping views found
 * by their text. It then checks both the UI and the backend's view of the money: the recorded
 * requests, including amounts sent in cents, and the wallet's recharge and withdrawal lists. The
 * seeded buyer starts with a recharge of 100, earnings of 200 and a withdrawal of 50, for a
 * balance of 250.00. Money is compared as BigDecimal with two decimals.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvilio.commerce.testing.AppTestCase;
import com.google.gson.JsonObject;
import com.library.common.widget.PasswordEditText;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.activities.FrameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.activities.BankListActivity;
import module.bbmalls.me.activities.BillingDetailsActivity;
import module.bbmalls.me.activities.BillingRealDetailActivity;
import module.bbmalls.me.activities.MyWalletActivity;
import module.bbmalls.me.activities.OfflineRemittanceActivity;
import module.bbmalls.me.activities.RechargeActivity;
import module.bbmalls.me.activities.SimpleSuccessActivity;
import module.bbmalls.me.activities.WithDrawActivity;
import module.bbmalls.me.bean.BankListBean;
import shop.backend.MeApi;
import shop.backend.MeWallet;
import shop.backend.ShopData;
import shop.backend.ShopRequest;

/** Wallet, recharge, offline transfer voucher, withdraw, bank picker, billing details. */
public class WalletTest extends AppTestCase {

    /**
     * Looks up the seeded demo buyer; callers that change it hold the backend lock.
     */
    private ShopData.User buyer() {
        return backend.data().userByAccount(ShopData.DEMO_PHONE);
    }

    /**
     * The wallet state kept by the backend's account API: recharge orders, withdrawals, display
     * switches and confirmation.
     */
    private MeWallet wallet() {
        return backend.api(MeApi.class).wallet;
    }

    private void buyerVerified() {
        synchronized (backend) {
            // The status change is made under the backend lock, since the backend thread reads
            // this buyer while it serves the app.
            buyer().buyerVerifyStatus = 3;
        }
    }

    /**
     * Scans from the newest request backwards, so a path hit more than once gives its latest body.
     * The match is on the path's ending only. Having no matching request fails the test rather
     * than returning null.
     */
    private ShopRequest lastRequest(String path) {
        List<ShopRequest> requests = backend.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.endsWith(path)) {
                return requests.get(i);
            }
        }
        throw new AssertionError("no request to " + path);
    }

    private static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        activity.<EditText>findViewById(id).setText(text);
    }

    /**
     * Fails with the missing text as the message, rather than a bare NullPointerException, when no
     * view shows it.
     */
    private static void tap(Activity activity, String text) {
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(View root, String text) {
        waitFor(() -> viewWithText(root, text) != null);
        View view = viewWithText(root, text);
        assertNotNull(text, view);
        // Walks up to the row's own item view, the direct child of the RecyclerView, where the
        // adapter puts the click listener. The text must sit inside a RecyclerView row for this
        // walk to end there.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Picks the withdraw way in the bottom list and taps 完成. */
    private static void chooseWay(String way) {
        // The way list is the dialog that is currently shown; 完成 confirms the row picked in it.
        View list = shownDialog();
        tapRow(list, way);
        viewWithText(list, "完成").performClick();
    }

    /**
     * Signed in with the main frame started, whose start saves the pay settings that
     * the withdraw screen reads; then the withdraw screen as the RN wallet opens it, with the
     * balance it passes.
     */
    private WithDrawActivity openWithdraw(String balance) {
        // Consent counts as given so the frame starts normally. Waiting for the private info makes
        // sure the pay settings are saved before the withdraw screen reads them.
        signIn();
        agreedOnEarlierStart();
        launch(FrameActivity.class);
        waitFor(() -> UserInfoUtils.getUserPrivateInfo() != null);
        // Drops the activities the frame start queued, so later next-activity checks only see what
        // the withdraw screen opens.
        shadowOf(app).clearNextStartedActivities();
        HashMap<String, Object> rn = new HashMap<>();
        // The key is spelled the way the withdraw screen reads it from the RN map.
        rn.put("totel", balance);
        return launch(WithDrawActivity.class, new Intent(app, WithDrawActivity.class)
                .putExtra("from", "rn").putExtra("mapData", rn));
    }

    // ---- wallet ----

    @Test
    public void walletShowsBalanceAndEarningsAndOpensBillsRechargeAndWithdraw() {
        signIn();
        buyerVerified();
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        // The balance of 250.00 is the seeded 100 + 200 − 50, and earnings show the 200.00 alone.
        waitFor(() -> "250.00".equals(text(wallet, R.id.tv_available_balance))
                && "200.00".equals(text(wallet, R.id.income_count_tv)));

        tap(wallet, "明细");
        // The details link starts its screen at once, with no wait.
        assertEquals(BillingDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(wallet, "充值");
        // Recharge is started only after an asynchronous step, so the test waits for it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(RechargeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(wallet, "提现");
        Intent withdraw = shadowOf(app).getNextStartedActivity();
        // For a verified buyer, withdraw goes to the RN wallet page, whose route is carried in the
        // intent action.
        assertTrue(withdraw.getAction().endsWith("pages/mine/wallet/prechargeWithdraw/index?mainEntry=1"));
        tap(wallet, "账户说明");
        assertTrue(texts(shownDialog()).contains("账号介绍"));
    }

    @Test
    public void emptyWalletHidesWhatTheBackendTurnsOffAndRefusesWithdraw() {
        signIn();
        buyerVerified();
        synchronized (backend) {
            buyer().walletBalance = BigDecimal.ZERO;
            wallet().showRecharge = false;
        }
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        // With recharge switched off on the backend, the recharge entry is removed from the
        // layout, not just hidden.
        waitFor(() -> wallet.findViewById(R.id.tv_recharge).getVisibility() == View.GONE);
        assertEquals("0.00", text(wallet, R.id.tv_available_balance));

        tap(wallet, "提现");
        // A zero balance is refused with a toast before any screen opens.
        waitFor(() -> "没有余额可以提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    // ---- recharge ----

    @Test
    public void wechatRechargeCreatesTheOrderInCentsAndMeetsTheAbsentWechatApp() {
        signIn();
        RechargeActivity recharge = launch(RechargeActivity.class);
        recharge.findViewById(R.id.cb_wechat_pay).performClick();
        type(recharge, R.id.edit_recharge_money, "100.5");
        tap(recharge, "确认充值");

        // With no WeChat installed in the test device, payment stops at this toast after the order
        // exists.
        waitFor(() -> "没有安装微信,无法使用微信支付!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = lastRequest("wallet/app/recharge").json();
        assertEquals(2, sent.get("frechargeType").getAsInt());
        // An input of 100.5 is sent as 10050 cents; the backend stores it back as 100.50.
        assertEquals(10050, sent.get("rechargeAmount").getAsLong());
        assertEquals("0", sent.get("type").getAsString());
        MeWallet.Recharge order = wallet().recharges().get(0);
        assertEquals(new BigDecimal("100.50"), order.amount);
        // The order stays waiting for payment, and the screen stays open because no payment result
        // arrived.
        assertEquals(MeWallet.WAIT_PAY, order.status);
        assertTrue("no success page without a payment", !recharge.isFinishing());
    }

    @Test
    public void rechargeChecksMethodAndAmount() {
        signIn();
        RechargeActivity recharge = launch(RechargeActivity.class);
        // Checks run in order: method first, then empty, malformed and too-large amounts. Each
        // failing tap shows its own toast.
        tap(recharge, "确认充值");
        assertEquals("请输入充值方式", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.cb_alipay).performClick();
        String[][] steps = {{"", "请输入充值金额"}, {".5", "请输入正确的充值金额"}, {"9999999", "超过充值金额"}};
        for (String[] step : steps) {
            type(recharge, R.id.edit_recharge_money, step[0]);
            tap(recharge, "确认充值");
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // The second tap unticks the method, so a valid amount is still refused for lacking one.
        recharge.findViewById(R.id.cb_alipay).performClick();
        type(recharge, R.id.edit_recharge_money, "100");
        tap(recharge, "确认充值");
        assertEquals("unticked again: no method", "请输入充值方式", ShadowToast.getTextOfLatestToast());
        // A wait whose condition is already true lets pending work settle before checking that no
        // order was created.
        waitFor(() -> true);
        assertTrue(wallet().recharges().isEmpty());
    }

    // ---- offline transfer voucher ----

    @Test
    public void offlineRechargeSubmitsTheTransferVoucherAndTheWalletShowsTheConfirmedAmount() {
        signIn();
        buyerVerified();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        waitFor(() -> "250.00".equals(text(wallet, R.id.tv_available_balance)));
        tap(wallet, "充值");
        RechargeActivity recharge = next(RechargeActivity.class);
        // The offline method sends the buyer to the transfer screen instead of a payment app, with
        // the new order number as PARAM_ID.
        recharge.findViewById(R.id.cb_off_line_recharge).performClick();
        type(recharge, R.id.edit_recharge_money, "300");
        tap(recharge, "确认充值");

        OfflineRemittanceActivity transfer = next(OfflineRemittanceActivity.class);
        String orderNo = wallet().recharges().get(0).orderNo;
        assertEquals(orderNo, transfer.getIntent().getStringExtra("PARAM_ID"));
        // The payee details load asynchronously; a non-empty account number means they have
        // arrived.
        waitFor(() -> text(transfer, R.id.bank_account).length() > 0);
        assertEquals(Arrays.asList("优选供应链管理有限公司", "1001 2345 6789 0123 456", "中国工商银行上海张江支行"),
                Arrays.asList(text(transfer, R.id.company_name), text(transfer, R.id.bank_account), text(transfer, R.id.bank_address_info)));
        // The copy button puts the account number, with its spacing, on the system clipboard.
        transfer.findViewById(R.id.copy_type_bank_account).performClick();
        assertEquals("1001 2345 6789 0123 456",
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        tap(transfer, "提交");
        assertEquals("请上传汇款凭证", ShadowToast.getTextOfLatestToast());

        transfer.findViewById(R.id.selector_photos).performClick();
        pickPhotoInAlbum("voucher.jpg");
        // the upload answers on its own thread: until it has, submit only asks for the voucher
        waitFor(() -> {
            // Each try starts from a clean toast count, so zero toasts after a tap means submit
            // got past the voucher check.
            ShadowToast.reset();
            tap(transfer, "提交");
            return ShadowToast.shownToastCount() == 0;
        });
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The started success screen is only queued as an intent, so it is built and set up by
        // hand to inspect it.
        ActivityController<SimpleSuccessActivity> done = Robolectric.buildActivity(SimpleSuccessActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(transfer.isFinishing());
        assertTrue(texts(done.get().getWindow().getDecorView()).contains("汇款凭证已提交"));
        MeWallet.Recharge order = wallet().recharges().get(0);
        // The order moves to voucher-submitted with 300.00, and its voucher key names an image the
        // backend stored.
        assertEquals(MeWallet.VOUCHER_SUBMITTED, order.status);
        assertEquals(new BigDecimal("300.00"), order.amount);
        synchronized (backend) {
            assertTrue(backend.data().images.containsKey(order.voucher));
        }

        // finance accepts the transfer; leaving the result page refreshes the wallet
        wallet().confirmRecharge(orderNo);
        tap(done.get(), "完成");
        // Pausing, stopping and destroying the result screen brings control back to the wallet,
        // which triggers its refresh.
        done.pause().stop().destroy();
        waitFor(() -> "550.00".equals(text(wallet, R.id.tv_available_balance)));
    }

    // ---- withdraw and bank picker ----

    @Test
    public void withdrawToACardPickedInTheBankListWithThePayPassword() {
        synchronized (backend) {
            buyer().payPassword = "135790";
        }
        WithDrawActivity withdraw = openWithdraw("250.00");

        withdraw.findViewById(R.id.edit_withdraw_type).performClick();
        chooseWay("银行卡");
        assertEquals("银行卡", text(withdraw, R.id.edit_withdraw_type));
        type(withdraw, R.id.edit_user_name, "李明");
        type(withdraw, R.id.edit_account, "6225880212345678");
        withdraw.findViewById(R.id.edit_bank).performClick();
        // The bank picker is opened for a result; the test launches it from that intent and feeds
        // its result back to the withdraw screen.
        ShadowActivity.IntentForResult toBanks = shadowOf(withdraw).getNextStartedActivityForResult();
        BankListActivity banks = launch(BankListActivity.class, toBanks.intent);
        waitFor(() -> viewWithText(banks.getWindow().getDecorView(), "招商银行") != null);
        tapRow(banks.getWindow().getDecorView(), "招商银行");
        shadowOf(withdraw).receiveResult(toBanks.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(withdraw, R.id.edit_bank));
        withdraw.findViewById(R.id.tv_withdraw_all).performClick();
        // Withdraw-all fills in the balance passed in from RN, 250.00.
        assertEquals("250.00", text(withdraw, R.id.edit_withdraw_money));
        type(withdraw, R.id.edit_withdraw_money, "120.5");
        tap(withdraw, "确认提现");
        View password = popupOn(withdraw);
        // Entering all six digits of the pay password in the popup submits the withdrawal.
        find(password, PasswordEditText.class).setText("135790");

        SimpleSuccessActivity done = next(SimpleSuccessActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("提现申请已提交"));
        MeWallet.Withdrawal w = wallet().withdrawals().get(0);
        assertEquals(Arrays.asList("2", "李明", "CMB", "招商银行", "6225880212345678"),
                Arrays.asList(w.way, w.name, w.bankCode, w.bankName, w.cardNumber));
        assertEquals(new BigDecimal("120.50"), w.amount);
        // 120.5 is sent as 12050 cents, and the balance drops from 250.00 to 129.50.
        assertEquals("12050", lastRequest("wallet/app/withdraw").json().get("withdrawAmount").getAsString());
        synchronized (backend) {
            assertEquals(new BigDecimal("129.50"), buyer().walletBalance);
        }
    }

    @Test
    public void withdrawChecksEachFieldAfterThePassword() {
        synchronized (backend) {
            buyer().payPassword = "135790";
        }
        // A balance of 80000 puts the single-withdrawal limit below the balance, so both amount
        // checks can be reached.
        WithDrawActivity withdraw = openWithdraw("80000.00");
        // Every confirm goes through the password popup first; the field checks only run after the
        // password is entered.
        Runnable confirm = () -> {
            tap(withdraw, "确认提现");
            find(popupOn(withdraw), PasswordEditText.class).setText("135790");
        };

        confirm.run();
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        withdraw.findViewById(R.id.edit_withdraw_type).performClick();
        chooseWay("银行卡");
        confirm.run();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edit_user_name, "李明");
        confirm.run();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edit_account, "6225880212345678");
        confirm.run();
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());
        // Switching to the other way drops the bank field, so the next missing field is the
        // amount.
        withdraw.findViewById(R.id.edit_withdraw_type).performClick();
        chooseWay("支付宝");
        confirm.run();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edit_withdraw_money, "80000.01");
        confirm.run();
        // 80000.01 is over the passed balance of 80000, which the toast prints in double form.
        assertEquals("最大可提现金额80000.0", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edit_withdraw_money, "50000.01");
        confirm.run();
        // 50000.01 is within the balance but over the 50000 single-withdrawal limit.
        assertEquals("单次提现限额5w", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertTrue(wallet().withdrawals().isEmpty());
    }

    @Test
    public void withdrawWithoutAPayPasswordLeadsToSettingOne() {
        // The withdraw screen is opened through the main frame, which stores the pay settings it
        // reads.
        WithDrawActivity withdraw = openWithdraw("250.00");   // the buyer has no pay password

        tap(withdraw, "确认提现");
        assertTrue(texts(shownDialog()).contains("您还未设置支付密码，为了您的资金安全，请先设置支付密码"));
        viewWithText(shownDialog(), "去设置").performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        // Going to set a password opens the security screen in pay-password mode.
        assertEquals("module.bbmalls.me.activities.ModifySecurityTypeActivity", next.getComponent().getClassName());
        assertEquals("PARAM_PAY_PWD", next.getStringExtra("PARAM_TYPE"));
    }

    @Test
    public void bankPickerSearchesByNameAndReturnsTheBankToRn() {
        signIn();
        HashMap<String, Object> rn = new HashMap<>();
        rn.put("page", "withdraw");
        BankListActivity banks = launch(BankListActivity.class, new Intent(app, BankListActivity.class)
                .putExtra("from", "rn").putExtra("mapData", rn));
        RecyclerView list = banks.findViewById(R.id.recycler_view);
        // The backend's bank list has seven entries; the wait ends when all are in the adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 7);

        type(banks, R.id.key_word_content, "农业");
        tap(banks, "搜索");
        // The search narrows the list to the one bank whose name contains the keyword.
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(banks.getWindow().getDecorView(), "中国农业银行");

        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        // For RN callers, the result echoes the passed map's page key and adds the chosen bank
        // under bankInfo.
        HashMap<?, ?> back = (HashMap<?, ?>) shadowOf(banks).getResultIntent().getSerializableExtra("mData");
        assertEquals("withdraw", back.get("page"));
        assertEquals("ABC", ((BankListBean) back.get("bankInfo")).getBankCode());
    }

    // ---- billing details ----

    @Test
    public void billingDetailsPageBySixteenWithMonthTotalsAndOpenARecord() {
        signIn();
        long may15 = 1715774400000L;   // 2024-05-15 12:00 UTC
        long day = 24L * 60 * 60 * 1000;
        String tradeNo;
        synchronized (backend) {
            List<ShopData.WalletRecord> seeded = buyer().walletRecords;   // recharge 100, earnings 200, withdrawal 50
            // The three seeded records are moved into earlier months, so the current month holds
            // only the payments added below.
            seeded.get(0).time = may15 - 75 * day;
            seeded.get(1).time = may15 - 35 * day;
            seeded.get(2).time = may15 - 25 * day;
            // 30 payments in May, leaving the 250.00: 33 records, two full pages and one more
            buyer().walletBalance = new BigDecimal("715.00");
            for (int i = 1; i <= 30; i++) {
                backend.data().walletChange(buyer(), 2, "订单支付", new BigDecimal(i + ".00")).time = may15 + i * 60000L;
            }
            // Records 0 to 2 are seeded and the payment of i sits at index i + 2, so index 31 is
            // the payment of 29.00.
            tradeNo = buyer().walletRecords.get(31).tradeNo;   // the payment of 29.00
        }
        BillingDetailsActivity bills = launch(BillingDetailsActivity.class);
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        View root = bills.getWindow().getDecorView();
        // Only the 16 newest records, the payments of 30 down to 15, arrive with the first page.
        waitFor(() -> list.getAdapter() != null && records(list) == 16);
        assertEquals(16, lastRequest("wallet/app/detailsPageList").json().get("size").getAsInt());
        // The month's expense on one page is 30 + 29 + … + 15 = 360.00; the month has no income.
        assertTrue(texts(root).containsAll(Arrays.asList("2024.05", "支出 ¥360.00", "收入 ¥0.00", "订单支付", "-30.00")));

        AddressTest.pullUpAtTheEnd(list);
        // Pulling at the end requests page 2, which brings the loaded records to 32.
        waitFor(() -> lastRequest("wallet/app/detailsPageList").json().get("current").getAsInt() == 2);
        waitFor(() -> records(list) == 32);
        list.scrollToPosition(0);
        waitFor(() -> true);
        // With both pages loaded, all 30 payments are summed: 1 + 2 + … + 30 = 465.00.
        assertTrue(texts(root).contains("支出 ¥465.00"));

        tapRow(root, "-29.00");
        BillingRealDetailActivity detail = next(BillingRealDetailActivity.class);
        // The detail shows the balance after that payment: 715.00 − (1 + … + 29) = 715.00 − 435 =
        // 280.00.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(tradeNo, "订单支付", "-29.00", "280.00")));
    }

    private static int records(RecyclerView list) {
        int n = 0;
        // The adapter's data mixes other row objects among the records, so only BillingDetailsBean
        // rows are counted.
        List<?> rows = ((module.bbmalls.me.adapter.BillingDetailsAdapter) list.getAdapter()).getData();
        for (Object row : rows) {
            if (row instanceof module.bbmalls.me.bean.BillingDetailsBean) {
                n++;
            }
        }
        return n;
    }

}
