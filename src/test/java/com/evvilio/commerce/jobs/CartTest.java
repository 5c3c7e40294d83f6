/*
 * Robolectric tests of the shopping cart, reached either as FrameActivity's cart tab or as
 * ShoppingCartActivity. The demo buyer's cart lines are written straight into ShopData, and the
 * backend is checked again after each action. Helpers seed a line from a goods' first SKU, mark
 * the buyer verified, open the cart and wait until it has rendered, and find a line's row by
 * walking up from a shown text to the RecyclerView's direct child. The tall w360dp-h1400dp screen
 * lays out more rows at once, so texts() and row() can reach lines further down.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvilio.commerce.testing.AppTestCase;
import com.library.ui.activities.GoodsDetailsActivity;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.module.main.activities.FrameActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import module.bbmalls.shoppingcart.R;
import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;
import shop.backend.CatalogueApi;
import shop.backend.ShopData;
import shop.backend.ShopRequest;

/** The cart, as the frame's third tab and inside ShoppingCartActivity. */
@Config(qualifiers = "w360dp-h1400dp")
public class CartTest extends AppTestCase {

    /**
     * Goods names as seeded in ShopData. Tests find goods, and their rows on screen, by these
     * exact names.
     */
    private static final String WATER = "山泉 天然饮用水 整箱装";
    private static final String TOOTHPASTE = "齿白 含氟牙膏 120g*3支";
    private static final String SODA = "山泉 柠檬味苏打水 350ml*15瓶";
    private static final String OATS = "麦香 坚果燕麦片 1kg";

    /** Adds a line of the goods' first SKU to the demo buyer's cart, newer than the lines before. */
    private ShopData.CartLine inCart(String goodsName, int quantity) {
        // Each call adds a newer line, and the cart shows newer lines and their shops first.
        return addToCart(goods(goodsName).skus.get(0).id, quantity);
    }

    private List<String> cartSkuIds() {
        synchronized (backend) {
            List<String> ids = new ArrayList<>();
            // Skus in the order of the backend's cart list, read under the backend's lock.
            for (ShopData.CartLine line : backend.data().userByAccount(ShopData.DEMO_PHONE).cart) {
                ids.add(line.skuId);
            }
            return ids;
        }
    }

    private ShopData.Goods goodsOf(ShopData.CartLine line) {
        synchronized (backend) {
            // A line knows only its SKU; the goods, with its itemId and shopId, comes through the
            // SKU's goodsId.
            return backend.data().goods(backend.data().sku(line.skuId).goodsId);
        }
    }

    private void verifiedBuyerSignedIn() {
        synchronized (backend) {
            // Status 3 lets the cart load its lines; an unverified buyer gets only the empty view.
            backend.data().userByAccount(ShopData.DEMO_PHONE).buyerVerifyStatus = 3;
        }
        signIn();
    }

    /** The main frame after a start with consent given earlier, switched to its cart tab. */
    private FrameActivity cartTab() {
        agreedOnEarlierStart();
        FrameActivity frame = launch(FrameActivity.class);
        View root = frame.getWindow().getDecorView();
        // Waits for the tab bar, then clicks the cart label's parent, the tab item view.
        waitFor(() -> viewWithText(root, "我的") != null);
        ((View) viewWithText(root, "购物车").getParent()).performClick();
        // The tab is ready once the checkout footer shows and a cart-list request has reached the
        // backend.
        waitFor(() -> texts(root).contains("结算") && !requests("app/getCartList").isEmpty());
        // Waits for a shop title that only shows when the cart holds a line from that shop; both
        // callers add WATER first.
        waitFor(() -> texts(root).contains("优选食品旗舰店"));
        return frame;
    }

    /** The cart as goods details opens it, on a start with consent given earlier. */
    private ShoppingCartActivity cartActivity(String waitForText) {
        agreedOnEarlierStart();
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class);
        waitFor(() -> texts(cart.getWindow().getDecorView()).contains(waitForText));
        return cart;
    }

    /** The row (item view of the cart list) that shows this text. */
    private static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View row(View root, String text) {
        View view = viewWithText(root, text);
        // Climbs from the text's view until its parent is the RecyclerView, so the text must be
        // inside a list row.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Lets the click's posted work run before the next step.
        waitFor(() -> true);
    }

    @Test
    public void cartTabShowsTheLinesByShopWithInvalidOnesApartAndTotalsTheSelection() {
        verifiedBuyerSignedIn();
        // Toothpaste is added last, so its shop leads the list; SODA is listed under the invalid
        // lines.
        inCart(WATER, 2);
        inCart(SODA, 1);
        inCart(TOOTHPASTE, 1);
        FrameActivity frame = cartTab();
        View root = frame.getWindow().getDecorView();
        // the tab's badge comes by a request of its own
        waitFor(() -> texts(root.findViewById(com.module.main.R.id.bottom_navigation)).contains("3"));
        // the newest line's shop first, then the invalid lines under their own title
        assertInOrder(texts(root), "日用百货专营店", TOOTHPASTE, "¥19.90", "优选食品旗舰店", "领券", WATER, "550ml*24瓶",
                "¥29.90", "2", "失效商品", "清空", SODA, "全选", "¥0.00", "已选0种0件，不含税费&运费", "结算", "3", "购物车");

        // Ticking the food shop selects its two waters: 2 × 29.90 = 59.80, one kind and two
        // pieces.
        tap(row(frame, "优选食品旗舰店"), R.id.check_box_all);
        assertInOrder(texts(root), "¥59.80", "已选1种2件，不含税费&运费");
        // Select-all adds the toothpaste for 79.70, two kinds and three pieces; the invalid SODA
        // line is left out.
        root.findViewById(R.id.cb_cart_all).performClick();
        assertInOrder(texts(root), "¥79.70", "已选2种3件，不含税费&运费");
    }

    @Test
    public void unverifiedBuyerSeesTheEmptyViewOnly() {
        // The line is added before sign-in. The unverified buyer sends no cart-list request at
        // all.
        inCart(WATER, 2);
        signIn();
        ShoppingCartActivity cart = cartActivity("暂无数据");
        assertFalse(texts(cart.getWindow().getDecorView()).contains(WATER));
        assertTrue(requests("app/getCartList").isEmpty());
    }

    @Test
    public void quantityTapsReachTheBackendOnceASecondLaterAndTheTotalFollows() {
        verifiedBuyerSignedIn();
        ShopData.CartLine water = inCart(WATER, 2);
        inCart(TOOTHPASTE, 1);
        ShoppingCartActivity cart = cartActivity(WATER);
        View root = cart.getWindow().getDecorView();
        // Selecting the water line makes the total 2 × 29.90 = 59.80.
        tap(row(cart, WATER), R.id.single_check_box);
        assertTrue(texts(root).contains("¥59.80"));

        tap(row(cart, WATER), com.library.common.R.id.add);
        tap(row(cart, WATER), com.library.common.R.id.add);
        // Two quick taps send nothing at once; the update reaches the backend later, as a single
        // request.
        assertTrue(requests("updateQuantity").isEmpty());

        // The total follows the count: 4 × 29.90 = 119.60. The one request carries the final
        // quantity of 4.
        waitFor(() -> texts(root).contains("已选1种4件，不含税费&运费"));
        assertTrue(texts(root).contains("¥119.60"));
        assertEquals(1, requests("updateQuantity").size());
        ShopRequest update = requests("updateQuantity").get(0);
        assertEquals(Arrays.asList("4", water.skuId, goodsOf(water).itemId, goodsOf(water).shopId), Arrays.asList(
                update.param("quantity"), update.param("skuId"), update.param("itemId"), update.param("sellerShopId")));
        synchronized (backend) {
            assertEquals(4, water.quantity);
        }
    }

    @Test
    public void aQuantityTheBackendRefusesIsToasted() {
        verifiedBuyerSignedIn();
        ShopData.CartLine water = inCart(WATER, 2);
        ShoppingCartActivity cart = cartActivity(WATER);
        synchronized (backend) {
            // Stock is lowered after the cart is shown. The tap asks for 3, the backend refuses
            // with its message, and the line stays at 2.
            backend.data().sku(water.skuId).stock = 2;
        }
        tap(row(cart, WATER), com.library.common.R.id.add);

        waitFor(() -> "库存不足，最多可购买2件".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend) {
            assertEquals(2, water.quantity);
        }
    }

    @Test
    public void deletingSelectedLinesInEditModeRemovesThemInTheBackendAndTheBadgeFollows() {
        verifiedBuyerSignedIn();
        ShopData.CartLine water = inCart(WATER, 2);
        ShopData.CartLine soda = inCart(SODA, 1);
        ShopData.CartLine toothpaste = inCart(TOOTHPASTE, 1);
        FrameActivity frame = cartTab();
        View root = frame.getWindow().getDecorView();
        View tabs = root.findViewById(com.module.main.R.id.bottom_navigation);
        waitFor(() -> texts(tabs).contains("3"));
        // In edit mode the footer button becomes delete and acts on the ticked lines.
        viewWithText(root, "编辑").performClick();
        tap(row(frame, WATER), R.id.single_check_box);
        tap(row(frame, TOOTHPASTE), R.id.single_check_box);

        TextView delete = root.findViewById(R.id.confirm);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        waitFor(() -> viewWithText(root, "确认删除这2种商品吗") != null);
        viewWithText(root, "确定").performClick();

        waitFor(() -> texts(tabs).contains("1") && !texts(root).contains(WATER));
        assertEquals(Arrays.asList(soda.skuId), cartSkuIds());
        // The deleted skus are sent as a JSON array in list order, so the newer toothpaste comes
        // before the water.
        assertEquals("[\"" + toothpaste.skuId + "\",\"" + water.skuId + "\"]", requests("deleteSku").get(0).param("skuIds"));
        assertTrue(texts(root).contains(SODA));
    }

    @Test
    public void clearingTheInvalidLinesDeletesThemAllAfterConfirm() {
        verifiedBuyerSignedIn();
        ShopData.CartLine water = inCart(WATER, 2);
        inCart(SODA, 1);
        inCart(OATS, 1);
        synchronized (backend) {
            for (ShopData.Goods goods : backend.data().goods) {
                // Takes OATS off sale and leaves every other goods as it was; OATS and SODA then
                // make up the two invalid lines.
                goods.onSale &= !goods.name.equals(OATS);
            }
        }
        ShoppingCartActivity cart = cartActivity(OATS);
        View root = cart.getWindow().getDecorView();
        // The invalid section's clear button deletes all its lines after a confirm that counts
        // them.
        viewWithText(root, "清空").performClick();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(popup).contains("确认删除这2种商品？"));
        viewWithText(popup, "确定").performClick();

        waitFor(() -> !texts(root).contains("失效商品"));
        // Only the valid water line remains in the backend.
        assertEquals(Arrays.asList(water.skuId), cartSkuIds());
        assertTrue(texts(root).contains(WATER));
    }

    @Test
    public void claimingAShopCouponInTheCartRecordsItAndShowsItClaimed() {
        verifiedBuyerSignedIn();
        inCart(WATER, 2);
        ShoppingCartActivity cart = cartActivity(WATER);
        // The coupon button sits on the shop's row; its dialog lists the platform coupon before
        // the shop coupon.
        tap(row(cart, "优选食品旗舰店"), R.id.receive_coupon);
        View dialog = dialogShowing(shown -> texts(shown).contains("食品店满99减10"));
        assertInOrder(texts(dialog), "平台满199减20", "领取", "食品店满99减10", "领取");

        // Claims the shop coupon from its own row in the dialog.
        row(dialog, "食品店满99减10").findViewById(com.library.ui.R.id.cou_receive_tv).performClick();

        waitFor(() -> "优惠券领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("食品店满99减10",
                backend.api(CatalogueApi.class).coupons.claimedCoupons(ShopData.DEMO_PHONE).get(0).coupon.name);
        // After the claim, the coupon's button changes to claim-again and the platform coupon
        // stays unclaimed.
        waitFor(() -> texts(dialog).contains("继续领"));
        assertInOrder(texts(dialog), "平台满199减20", "领取", "食品店满99减10", "继续领");
    }

    @Test
    public void checkoutOpensOrderConfirmWithTheSelectedLines() {
        verifiedBuyerSignedIn();
        ShopData.CartLine water = inCart(WATER, 2);
        inCart(OATS, 1);
        ShopData.CartLine toothpaste = inCart(TOOTHPASTE, 3);
        ShoppingCartActivity cart = cartActivity(WATER);
        tap(row(cart, WATER), R.id.single_check_box);
        tap(row(cart, TOOTHPASTE), R.id.single_check_box);
        viewWithText(cart.getWindow().getDecorView(), "结算").performClick();

        Intent intent = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CART", intent.getStringExtra("PARAM_SOURCE"));
        List<String> lines = new ArrayList<>();
        for (OrderConfirmParamsBean bean : intent.<OrderConfirmParamsBean>getParcelableArrayListExtra("PARAM_LIST")) {
            lines.add(bean.getId() + ":" + bean.getSkuId() + ":" + bean.getQuantity() + ":" + bean.getItemId());
        }
        // Lines go as id:skuId:quantity:itemId, newest first. The unselected OATS line is not
        // passed.
        assertEquals(Arrays.asList(toothpaste.id + ":" + toothpaste.skuId + ":3:" + goodsOf(toothpaste).itemId,
                water.id + ":" + water.skuId + ":2:" + goodsOf(water).itemId), lines);

        Activity confirm = launch(OrderConfirmActivity.class, intent);
        View root = confirm.getWindow().getDecorView();
        waitFor(() -> texts(root).contains(WATER) && texts(root).contains(TOOTHPASTE));
        // The confirm screen shows only the passed lines.
        assertFalse(texts(root).contains(OATS));
    }

    @Test
    public void aLineWhoseDeleteWasCancelledStaysOutOfTheCheckout() {
        verifiedBuyerSignedIn();
        ShopData.CartLine water = inCart(WATER, 2);
        inCart(TOOTHPASTE, 3);
        ShoppingCartActivity cart = cartActivity(WATER);
        View root = cart.getWindow().getDecorView();
        tap(row(cart, WATER), R.id.single_check_box);
        // The toothpaste line's delete is cancelled. Checkout then passes only the ticked water
        // line, and the backend keeps both lines.
        tap(row(cart, TOOTHPASTE), R.id.tv_delete);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(popup).contains("确认删除这1种商品？"));
        viewWithText(popup, "取消").performClick();
        viewWithText(root, "结算").performClick();

        Intent intent = shadowOf(cart).getNextStartedActivity();
        List<String> skuIds = new ArrayList<>();
        for (OrderConfirmParamsBean bean : intent.<OrderConfirmParamsBean>getParcelableArrayListExtra("PARAM_LIST")) {
            skuIds.add(bean.getSkuId());
        }
        assertEquals(Arrays.asList(water.skuId), skuIds);
        assertEquals(2, cartSkuIds().size());
    }

    @Test
    public void checkoutWithNothingSelectedAndMinusAtTheMinimumOnlyToast() {
        verifiedBuyerSignedIn();
        inCart(TOOTHPASTE, 1);
        ShoppingCartActivity cart = cartActivity(TOOTHPASTE);
        viewWithText(cart.getWindow().getDecorView(), "结算").performClick();
        // With nothing selected, checkout only shows a toast and starts nothing.
        assertEquals("您还没有选择商品哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        // Minus at quantity 1 is refused with a toast, and the count stays 1.
        tap(row(cart, TOOTHPASTE), com.library.common.R.id.less);
        assertEquals("最低起批量为1件", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) row(cart, TOOTHPASTE).findViewById(com.library.common.R.id.edit_count)).getText().toString());
    }

    @Test
    public void tappingALineOpensItsGoodsDetails() {
        verifiedBuyerSignedIn();
        ShopData.CartLine water = inCart(WATER, 2);
        ShoppingCartActivity cart = cartActivity(WATER);
        viewWithText(cart.getWindow().getDecorView(), WATER).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The goods details screen gets the goods id as PARAM_SPU_ID.
        assertEquals(goodsOf(water).id, intent.getStringExtra("PARAM_SPU_ID"));
    }
}
