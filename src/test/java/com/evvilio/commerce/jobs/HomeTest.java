/*
 * Robolectric tests drive the home tab of the main frame against the test case's in-process shop
 * backend. Each test first edits the backend data while holding the backend's monitor, then opens
 * the frame as the signed-in buyer and waits for the home list to fill. It then taps views and
 * checks the intent or activity the app asked for, the texts shown and the requests the backend
 * recorded. The open frame is kept in one field, and closeFrame tears it down after every test.
 */
package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.drakeet.multitype.MultiTypeAdapter;
import com.evvilio.commerce.testing.AppTestCase;
import com.google.gson.JsonObject;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.utils.SpUtils;
import com.library.ui.activities.GoodsDetailsActivity;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.activities.H5WebHasTitleActivity;
import com.library.ui.activities.SearchActivity;
import com.library.ui.activities.VerifiedWebActivity;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.activities.FrameActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.BannerBean;
import module.bbmalls.home.bean.FloorActivityGoodsListBean;
import module.bbmalls.home.bean.HomePageNavigationBean;
import module.bbmalls.home.bean.HomePageNewUserBean;
import module.bbmalls.home.bean.HomePageNewsBean;
import module.bbmalls.home.bean.HomePageSecKillBean;
import module.bbmalls.home.bean.HomePageTangramBean;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.fragment.HomeFragment;
import module.bbmalls.me.activities.RNCommonActivity;
import shop.backend.CatalogueData;
import shop.backend.CatalogueApi;
import shop.backend.ShopBackend;
import shop.backend.ShopData;
import shop.backend.ShopRequest;

/** The home tab, the first tab of the main frame. */
public class HomeTest extends AppTestCase {

    /**
     * Common prefix of the RN page actions the tests expect; a route follows it, e.g. RN +
     * "pages/bargain/index?mainEntry=1".
     */
    private static final String RN = "bbmall://union.com/rn/bbmall/";
    /**
     * Milliseconds in a day, 86,400,000. The 24L makes it a long, so products such as 90 * DAY
     * (7,776,000,000) do not overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Set by openHome and destroyed by closeFrame; a test that destroys the frame itself sets this
     * to null so closeFrame does not destroy it twice.
     */
    private ActivityController<FrameActivity> frame;

    /** The signed-in buyer opens the main frame (consent given on an earlier start); its first tab is home. */
    private HomeFragment openHome() {
        // Consent and sign-in are stored before setup(), because setup() runs the frame through
        // create, start and resume, and the first requests go out then.
        agreedOnEarlierStart();
        signIn();
        frame = Robolectric.buildActivity(FrameActivity.class).setup();
        // The home fragment is looked up by its tag, not its position.
        HomeFragment home = (HomeFragment) frame.get().getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Waiting for at least one component means callers can read the component list at once.
        waitFor(() -> components(home).getItemCount() > 0);
        return home;
    }

    private static BaseBinderAdapter components(HomeFragment home) {
        // The cast holds only while the home list uses a BaseBinderAdapter; any other adapter
        // throws ClassCastException here.
        return (BaseBinderAdapter) ((RecyclerView) home.getView().findViewById(R.id.main_recycler_view)).getAdapter();
    }

    private static List<Class<?>> componentTypes(HomeFragment home) {
        // Each item's class is listed in adapter order, so tests compare the page layout as a list
        // and find a component's position with indexOf.
        List<Class<?>> types = new ArrayList<>();
        for (Object o : components(home).getData()) {
            types.add(o.getClass());
        }
        return types;
    }

    /**
     * Runs after every test; the null check covers tests that never opened the frame or already
     * closed it.
     */
    @After
    public void closeFrame() {
        if (frame != null) {
            // Lifecycle steps run in order, pause, then stop, then destroy, as a real frame would
            // leave.
            frame.pause().stop().destroy();
        }
    }

    private static List<String> bannerNames(HomeFragment home) {
        List<String> names = new ArrayList<>();
        // Assumes the banner is the first component; if another component came first the cast
        // would throw.
        for (HomePagerDataListBean entry : ((BannerBean) components(home).getData().get(0)).getDataList()) {
            names.add(entry.getName());
        }
        return names;
    }

    private ShopData.User demo() {
        // The buyer found by DEMO_PHONE; tests change this record's fields to shape the buyer the
        // app sees.
        return backend.data().userByAccount(ShopData.DEMO_PHONE);
    }

    private List<CatalogueData.HomeComponent> page() {
        // The component list stored for HOME_PAGE_ID; tests edit its entries before opening home
        // to change what is served.
        return backend.data().catalogue.homePages.get(CatalogueData.HOME_PAGE_ID);
    }

    private CatalogueData.HomeComponent component(String type) {
        // Returns the first component of that type, in page order.
        for (CatalogueData.HomeComponent c : page()) {
            if (c.componentType.equals(type)) {
                return c;
            }
        }
        // Fails the test with the missing type as the message, instead of returning null.
        throw new AssertionError(type);
    }

    private List<ShopRequest> requestsTo(String path) {
        List<ShopRequest> found = new ArrayList<>();
        for (ShopRequest r : backend.requests()) {
            // Exact path match; results keep the order of backend.requests(), so get(0) and get(1)
            // are read as the first and second calls.
            if (r.path.equals(path)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The next activity the app asked for (not launched). */
    private Intent started() {
        // getNextStartedActivity removes the intent it returns, so successive calls step through
        // the queue; this is why tests clear the queue before tapping.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Taps the list item showing this view. */
    private static void tap(View inItem) {
        ((View) inItem.getParent()).performClick();
    }

    /** The home pop-up (a dialog) once it shows the view with this id. */
    private static Dialog popupWith(int id) {
        // All three checks are needed: a dialog may exist but be hidden, or a different dialog may
        // be the latest while this one is still pending.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String encodedToken() {
        // Expected URLs are built with the same encoded token the app uses, so they match whatever
        // form the encoding takes.
        return UserInfoUtils.getEncodeToken();
    }

    // ---- browse the home page ----

    @Test
    public void homeBuildsTheComponentsOfTheServedPage() {
        // The backend data is only read or changed while holding the backend's monitor, here and
        // in every test.
        synchronized (backend) {
            // Ninety days before now, i.e. now minus 7,776,000,000 ms.
            demo().createdAt = System.currentTimeMillis() - 90 * DAY; // a regular buyer
            // The string carries no alpha, so the button color is expected as 0xFFE53935, fully
            // opaque.
            component(CatalogueData.COMPONENT_SEARCH_BAR).themeColor = "#E53935";
            component(CatalogueData.COMPONENT_NAVIGATION).entries.get(0).name = "粮油速食";
            // With customerType 0, the new-user component is expected in the list even for this
            // regular buyer.
            component(CatalogueData.COMPONENT_NEW_USER).entries.get(0).customerType = 0;
        }
        HomeFragment home = openHome();
        // the search words come by a request of their own
        waitFor(() -> texts(home.getView()).containsAll(Arrays.asList("限时特价", "天然矿泉水")));

        // Six components in this exact order; any reordering or extra component fails the test.
        assertEquals(Arrays.<Class<?>>asList(BannerBean.class, HomePageNavigationBean.class, HomePageNewsBean.class,
                HomePageNewUserBean.class, HomePageTangramBean.class, HomePageSecKillBean.class), componentTypes(home));
        // the advert for new buyers is left out of the banner of a regular buyer
        assertEquals(Arrays.asList("夏日饮品节", "山泉品牌日", "采购指南"), bannerNames(home));
        // Texts gathered from the whole home view, including the navigation name edited above.
        List<String> texts = texts(home.getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("天然矿泉水", "粮油速食", "个护清洁", "母婴用品")));
        // The camera button's background is a GradientDrawable whose fill takes the search bar's
        // theme color.
        GradientDrawable button = (GradientDrawable) home.getView().findViewById(R.id.main_search_camera).getBackground();
        assertEquals(0xFFE53935, button.getColor().getDefaultColor());
        // The first page-config request must ask for HOME_PAGE_ID in its query.
        assertEquals(CatalogueData.HOME_PAGE_ID, requestsTo("/page/getNativeConfig").get(0).query().get("id"));
    }

    @Test
    public void newBuyerSeesTheNewBuyerAdvertsOnPullToRefresh() {
        // Opened with the demo buyer unchanged, unlike the regular buyer of the test above.
        HomeFragment home = openHome();
        // Waiting for this text means the first load is done before the backend is edited.
        waitFor(() -> texts(home.getView()).contains("限时特价"));
        synchronized (backend) {
            // The rename happens after the first load, so the new name can only arrive through the
            // refresh request.
            component(CatalogueData.COMPONENT_BANNER).entries.get(2).name = "新人首单立减";
        }

        ((SmartRefreshLayout) home.getView().findViewById(R.id.smart_refresh)).autoRefresh();

        // Waits on the new name because the refresh completes asynchronously after autoRefresh.
        waitFor(() -> bannerNames(home).contains("新人首单立减"));
        // Expected in served order, with the new-buyer advert kept third.
        assertEquals(Arrays.asList("夏日饮品节", "山泉品牌日", "新人首单立减", "采购指南"), bannerNames(home));
        assertTrue(componentTypes(home).contains(HomePageNewUserBean.class));
    }

    // ---- tap a home component ----

    @Test
    public void tappingComponentsOpensTheirTargets() {
        String food;
        String gift;
        synchronized (backend) {
            // Model ids are read while holding the monitor and kept in locals for building the
            // expected actions.
            food = component(CatalogueData.COMPONENT_NAVIGATION).entries.get(0).modelId;
            CatalogueData.HomeEntry giftEntry = component(CatalogueData.COMPONENT_NEW_USER).entries.get(0);
            giftEntry.customerType = 0;
            gift = giftEntry.modelId;
        }
        HomeFragment home = openHome();
        // Both the navigation entry and the new-user component must be drawn before they can be
        // tapped.
        waitFor(() -> viewWithText(home.getView(), "食品饮料") != null && componentTypes(home).contains(HomePageNewUserBean.class));
        // Drops intents queued during startup so started() returns only what the taps ask for.
        shadowOf(app).clearNextStartedActivities();

        // a navigation entry of a category: the RN search of that category
        tap(viewWithText(home.getView(), "食品饮料"));
        Intent search = started();
        assertEquals(RNCommonActivity.class.getName(), search.getComponent().getClassName());
        // The category id and name of the tapped entry go into the RN search route's query.
        assertEquals(RN + "pages/search/index?mainEntry=1&categoryId=" + food + "&categoryName=食品饮料", search.getAction());

        // the news picture: an article in the H5 host
        RecyclerView list = home.getView().findViewById(R.id.main_recycler_view);
        // The news component's position in the list locates its view holder.
        int news = componentTypes(home).indexOf(HomePageNewsBean.class);
        list.findViewHolderForAdapterPosition(news).itemView.findViewById(R.id.notice_view_logo).performClick();
        // The tap launches the host activity, which is checked as an Activity so its web view can
        // be read.
        Activity article = next();
        assertEquals(H5WebActivity.class, article.getClass());
        WebView page = article.findViewById(com.library.ui.R.id.x5_web_view);
        // A prefix check, since further query parameters follow the "&".
        assertTrue(page.getUrl(), page.getUrl().startsWith(HttpApi.H5_ARTICLE_URL + "9102&"));

        // the new-user picture: the featured page of its setting, with the buyer's token
        int newUser = componentTypes(home).indexOf(HomePageNewUserBean.class);
        // The whole new-user item is the click target, not a child view.
        list.findViewHolderForAdapterPosition(newUser).itemView.performClick();
        Intent featured = started();
        assertEquals(H5WebHasTitleActivity.class.getName(), featured.getComponent().getClassName());
        // The featured-page URL goes in the "GET_URL" extra: the base, the encoded token, then the
        // entry's model id as settingId.
        assertEquals(HttpApi.H5_URL_FEATURED_PAGE + encodedToken() + "&settingId=" + gift, featured.getStringExtra("GET_URL"));
    }

    @Test
    public void newRetailBuyerGetsTheRetailEntryInPlaceOfTheRest() {
        UserInfoBean stored = new UserInfoBean(); // as the login stores it
        // Marks the stored user as a new-retail buyer before home opens, so home reads it on its
        // first load.
        stored.newretailStatus = true;
        SpUtils.getInstance(app).put("USER_INFO", stored);
        HomeFragment home = openHome();
        waitFor(() -> viewWithText(home.getView(), "零售订货") != null);

        List<String> nav = new ArrayList<>();
        // The navigation component is expected at index 1, right after the banner.
        for (HomePagerDataListBean entry : ((HomePageNavigationBean) components(home).getData().get(1)).getDataList()) {
            nav.add(entry.getName());
        }
        // The retail entry is expected last, after the served category entries.
        assertEquals(Arrays.asList("食品饮料", "个护清洁", "母婴用品", "饮料冲调", "零售订货"), nav);
        shadowOf(app).clearNextStartedActivities();

        tap(viewWithText(home.getView(), "零售订货"));

        Activity retail = next();
        assertEquals(RNCommonActivity.class, retail.getClass());
        // This action uses the newRetail scheme, not the RN prefix.
        assertEquals("newRetail://union.com/rn/newRetail/pages/home/index/index?mainEntry=1", retail.getIntent().getAction());
    }

    @Test
    public void inertEntriesAndEntriesWithoutIdOpenNothing() {
        synchronized (backend) {
            List<CatalogueData.HomeEntry> nav = component(CatalogueData.COMPONENT_NAVIGATION).entries;
            // Entry 0 keeps its id but gets click type "none"; entry 1 keeps its click type but
            // loses its id.
            nav.get(0).clickType = "none";
            nav.get(1).modelId = "";
        }
        HomeFragment home = openHome();
        waitFor(() -> viewWithText(home.getView(), "个护清洁") != null);
        shadowOf(app).clearNextStartedActivities();

        tap(viewWithText(home.getView(), "食品饮料"));
        tap(viewWithText(home.getView(), "个护清洁"));

        // Null means neither tap queued any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // ---- flash sale ----

    /** The skus on sale, whose sale now ends in a minute. */
    private List<ShopData.Sku> saleEndingInAMinute() {
        // Every sku whose promotion runs now is moved to end one minute later; they are returned
        // in goods order, then sku order.
        List<ShopData.Sku> onSale = new ArrayList<>();
        synchronized (backend) {
            long now = System.currentTimeMillis();
            for (ShopData.Goods g : backend.data().goods) {
                for (ShopData.Sku s : g.skus) {
                    if (s.promotionRunning(now)) {
                        // 60,000 ms from now, so 61 seconds of looper time is enough to pass the
                        // end.
                        s.promotionEnd = now + 60_000;
                        onSale.add(s);
                    }
                }
            }
        }
        return onSale;
    }

    /** Takes the app's events, as a page does. */
    public static class Events {
        /**
         * Codes of received events, in arrival order.
         */
        final List<Integer> codes = new ArrayList<>();

        /**
         * EventBus calls this for each BaseEvent posted while the instance is registered.
         */
        @Subscribe
        public void onEvent(BaseEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void flashSaleShowsItsGoodsOpensThemAndGoesWhenItEnds() {
        List<ShopData.Sku> onSale = saleEndingInAMinute();
        // The seeded data has three skus on sale; the test relies on their order, with the cashew
        // third.
        assertEquals(3, onSale.size());
        HomeFragment home = openHome();
        // The "更多 >" link appears with the flash-sale block, so it marks the block as drawn.
        waitFor(() -> texts(home.getView()).contains("更多 >"));
        List<String> texts = texts(home.getView());
        // Each sku's name and sale price, plus the "¥12.8" text, must all be present.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("麦香 全麦苏打饼干 400g 原味", "9.9", "¥12.8",
                "麦香 坚果燕麦片 1kg 1kg", "29.9", "果园 原味腰果 500g 500g", "49.9")));
        shadowOf(app).clearNextStartedActivities();

        viewWithText(home.getView(), "更多 >").performClick();
        // The "more" link opens the RN bargain page.
        assertEquals(RN + "pages/bargain/index?mainEntry=1", started().getAction());

        ((View) viewWithText(home.getView(), "果园 原味腰果 500g 500g").getParent()).performClick();
        // Tapping a sku's name row opens the goods details screen.
        Intent details = started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        ShopData.Sku cashew = onSale.get(2);
        synchronized (backend) {
            // Confirms that index 2 is the cashew goods before its ids are compared.
            assertTrue(backend.data().goods(cashew.goodsId).name.contains("腰果"));
        }
        // Details get the sku's goods id as the spu id and its cspuId as the c-spu id.
        assertEquals(cashew.goodsId, details.getStringExtra("PARAM_SPU_ID"));
        assertEquals(cashew.cspuId, details.getStringExtra("PARAM_C_SPU_ID"));
        // The intent is then launched for real, to show that the details screen loads this goods.
        Activity opened = launch(GoodsDetailsActivity.class, details);
        waitFor(() -> texts(opened.getWindow().getDecorView()).toString().contains("腰果"));

        // the sale ends: the countdown runs out, the block reloads and, empty, goes
        synchronized (backend) {
            for (ShopData.Sku s : onSale) {
                // Ended one millisecond ago, so the reload finds no running promotion.
                s.promotionEnd = System.currentTimeMillis() - 1;
            }
        }
        // Moves the main looper's clock 61 seconds forward, running the countdown's delayed tasks
        // past its 60-second end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Once empty, the flash-sale component is removed from the list.
        waitFor(() -> !componentTypes(home).contains(HomePageSecKillBean.class));
    }

    @Test
    public void theSaleCountdownStopsWithTheHomePage() {
        saleEndingInAMinute();
        HomeFragment home = openHome();
        waitFor(() -> texts(home.getView()).contains("更多 >"));
        // The frame is destroyed while the countdown still has about a minute left.
        frame.pause().stop().destroy();
        // Cleared so closeFrame does not destroy the frame a second time.
        frame = null;
        Events events = new Events();
        // Registered only after the frame is gone, so any update event seen here comes from a
        // countdown still running.
        EventBusUtils.register(events);
        try {
            // Runs past the point where the live countdown would have fired.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertFalse(events.codes.contains(EventCode.HOME_SEC_KILL_UPDATE));
        } finally {
            // Unregistered in finally so a failed assertion does not leave the listener on the bus
            // for later tests.
            EventBusUtils.unregister(events);
        }
    }

    // ---- category floor tabs and the goods grid ----

    private static final String FLOOR_PAGE = "mall/bbmall-buyer-application/indexPageShow/app/searchShowList";

    /**
     * Titles of the items from index from to the end; an item that is not a GoodsListBean throws
     * ClassCastException.
     */
    private static List<String> titles(List<Object> items, int from) {
        List<String> titles = new ArrayList<>();
        for (Object o : items.subList(from, items.size())) {
            titles.add(((GoodsListBean) o).getTitleZh());
        }
        return titles;
    }

    @Test
    public void firstFloorShowsActivityPinnedAndPagedGoods() {
        CatalogueData.Floor food;
        synchronized (backend) {
            // Floor 0 is the tab selected when home opens.
            food = backend.data().catalogue.floors.get(0);
        }
        HomeFragment home = openHome();
        RecyclerView grid = home.getView().findViewById(R.id.recycler_view);
        List<Object> items = ((MultiTypeAdapter) grid.getAdapter()).getItems();
        // Waits for the first page request and for 13 items, the activity block first and goods
        // after it.
        waitFor(() -> requestsTo(FLOOR_PAGE).size() == 1 && items.size() == 13);

        assertEquals(Arrays.asList("食品饮料", "个护清洁", "母婴用品"), texts(home.getView().findViewById(R.id.magic_indicator)));
        FloorActivityGoodsListBean activity = (FloorActivityGoodsListBean) items.get(0);
        assertEquals(3, activity.getGoodsListBeanList().size());
        assertEquals(Arrays.asList("山泉 天然饮用水 整箱装", "山泉 无糖气泡水 480ml*15瓶"), titles(items, 1).subList(0, 2));
        // The page request's JSON body asks for the floor's category, page 1, 10 per page.
        JsonObject page = requestsTo(FLOOR_PAGE).get(0).json();
        assertEquals(food.categoryId, page.get("categoryId").getAsString());
        assertEquals(1, page.get("current").getAsInt());
        assertEquals(10, page.get("size").getAsInt());

        // scrolled to the end: page 2, shorter than 10, is the last
        grid.scrollBy(0, 100000);
        // Page 2 adds a single item, which is shorter than the page size of 10.
        waitFor(() -> items.size() == 14);
        // The second page request asks for current 2.
        assertEquals(2, requestsTo(FLOOR_PAGE).get(1).json().get("current").getAsInt());
        // A second scroll to the end must not request a page 3, because the short page 2 ended
        // paging.
        grid.scrollBy(0, 100000);
        // Idling lets any request the scroll would trigger be issued before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, requestsTo(FLOOR_PAGE).size());

        shadowOf(app).clearNextStartedActivities();
        // Scrolling and idling lay out item 1, so its view holder exists for the click.
        grid.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Item 1 is the first pinned spu, and the details screen is told it came from "homepage".
        assertEquals(food.pinnedSpuIds.get(0), details.getStringExtra("PARAM_SPU_ID"));
        assertEquals("homepage", details.getStringExtra("GOODS_DETAIL_FROM"));

        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the activity image inside item 0, not the item itself.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_activity).performClick();
        Intent featured = started();
        assertEquals(H5WebActivity.class.getName(), featured.getComponent().getClassName());
        // The activity opens the newer featured-page URL: base, encoded token, then the floor's
        // activity id.
        assertEquals(HttpApi.H5_URL_FEATURED_PAGE_NEW + encodedToken() + "&id=" + food.activityId,
                featured.getStringExtra("GET_URL"));
    }

    @Test
    public void anotherFloorTabShowsThatCategorysGoods() {
        CatalogueData.Floor care;
        synchronized (backend) {
            care = backend.data().catalogue.floors.get(1);
        }
        HomeFragment home = openHome();
        RecyclerView grid = home.getView().findViewById(R.id.recycler_view);
        List<Object> items = ((MultiTypeAdapter) grid.getAdapter()).getItems();
        // The first tab's goods are loaded before switching.
        waitFor(() -> requestsTo(FLOOR_PAGE).size() == 1 && items.size() == 13);

        // The tab is found by its text inside the tab indicator.
        viewWithText(home.getView().findViewById(R.id.magic_indicator), "个护清洁").performClick();

        // The second tab's 7 items replace the first tab's 13.
        waitFor(() -> requestsTo(FLOOR_PAGE).size() >= 2 && items.size() == 7);
        assertEquals("齿白 声波电动牙刷", titles(items, 0).get(0));
        // get(1) is the second settingId request; the first belongs to the first tab.
        ShopRequest placed = requestsTo("mall/bbmall-buyer-application/indexPageShow/showSpuBySettingId").get(1);
        assertEquals(care.settingId, placed.query().get("settingId"));
        // The second tab's page request starts again at page 1, for the care category.
        JsonObject page = requestsTo(FLOOR_PAGE).get(1).json();
        assertEquals(care.categoryId, page.get("categoryId").getAsString());
        assertEquals(1, page.get("current").getAsInt());
    }

    @Test
    public void aTabsLateGoodsDoNotReachTheNextTab() {
        CatalogueData.Floor food;
        synchronized (backend) {
            food = backend.data().catalogue.floors.get(0);
        }
        String placed = "mall/bbmall-buyer-application/indexPageShow/showSpuBySettingId";
        // The existing handler is kept so the new route can wrap it.
        ShopBackend.Handler answer = backend.handler("GET", placed);
        // Replies for the first floor's settingId are delayed by 2 seconds; every other reply
        // passes through unchanged.
        backend.route("GET", placed, r -> food.settingId.equals(r.query().get("settingId"))
                ? answer.handle(r).setHeadersDelay(2, TimeUnit.SECONDS) : answer.handle(r));
        HomeFragment home = openHome();
        RecyclerView grid = home.getView().findViewById(R.id.recycler_view);
        List<Object> items = ((MultiTypeAdapter) grid.getAdapter()).getItems();
        // The first tab's slow request has gone out but not yet been answered.
        waitFor(() -> requestsTo(placed).size() == 1);

        // Switches tabs while the first tab's reply is still pending.
        viewWithText(home.getView().findViewById(R.id.magic_indicator), "个护清洁").performClick();
        waitFor(() -> !requestsTo(FLOOR_PAGE).isEmpty() && items.size() == 7);
        // Sleeps 3 seconds, longer than the 2-second delay, so the late reply arrives.
        sleep(3000);
        // Idling runs any callback that reply queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        // Still 7 items, and still the second tab's goods first: the late reply was not added.
        assertEquals(7, items.size());
        assertEquals("齿白 声波电动牙刷", titles(items, 0).get(0));
    }

    // ---- search entry ----

    @Test
    public void searchBarAndWordsOpenTheSearch() {
        synchronized (backend) {
            // With word 1 hidden, the marquee is expected to hold three words.
            backend.data().catalogue.defaultWords.get(1).show = false;
        }
        HomeFragment home = openHome();
        ViewFlipper marquee = home.getView().findViewById(R.id.marqueenView);
        waitFor(() -> marquee.getChildCount() > 0);
        assertEquals(3, marquee.getChildCount());
        shadowOf(app).clearNextStartedActivities();

        home.getView().findViewById(R.id.main_search_layout).performClick();
        // The search bar opens the RN search with the first word as its title.
        assertEquals(RN + "pages/search/index?mainEntry=1&title=天然矿泉水", started().getAction());

        // The marquee's current word opens the native search screen with that word as its hot key.
        marquee.getCurrentView().performClick();
        Intent search = started();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("天然矿泉水", search.getStringExtra("PARAM_HOT_KEY"));
    }

    @Test
    public void searchBarWithoutWordsShowsTheHintAndIgnoresTaps() {
        synchronized (backend) {
            // With no words, only the hint can show.
            backend.data().catalogue.defaultWords.clear();
        }
        HomeFragment home = openHome();
        // Waits for the word-list request itself, so the empty reply has been handled before the
        // tap.
        waitFor(() -> requestsTo("mall/bbmall-buyer-application/indexPageShow/app/defaultWordlist").size() == 1);
        waitFor(() -> home.getView().findViewById(R.id.tv_default_word).isShown());
        shadowOf(app).clearNextStartedActivities();

        home.getView().findViewById(R.id.main_search_layout).performClick();

        // The bar tap starts nothing when there is no word.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(texts(home.getView()).contains("搜索商品"));
    }

    // ---- message centre ----

    @Test
    public void messageBadgeCountsUnreadAndRefreshesOnReturn() {
        synchronized (backend) {
            // Creates 120 messages, M0 to M119; those with i % 10 == 0 are read, so 12 are read
            // and 108 unread.
            for (int i = 0; i < 120; i++) {
                ShopData.Message m = new ShopData.Message();
                m.id = "M" + i;
                m.title = "订单通知";
                m.read = i % 10 == 0;
                demo().messages.add(m);
            }
        }
        HomeFragment home = openHome();
        View badge = home.getView().findViewById(R.id.tv_msg_num);
        waitFor(badge::isShown);
        // 108 unread messages are expected to show as "99+".
        assertEquals("99+", ((TextView) badge).getText().toString());
        shadowOf(app).clearNextStartedActivities();

        home.getView().findViewById(R.id.frame_msg).performClick();
        // The badge's frame opens the RN message centre with notifications enabled.
        assertEquals(RN + "pages/mine/message/index?mainEntry=1&enableNotification=1", started().getAction());

        synchronized (backend) {
            for (ShopData.Message m : demo().messages) {
                m.read = true;
            }
        }
        // Pausing and resuming the frame must fetch the count again; with none unread the badge
        // hides.
        frame.pause().resume();
        waitFor(() -> !badge.isShown());
    }

    // ---- home pop-ups ----

    @Test
    public void verificationTipShowsOnceAndLeadsToVerification() {
        openHome();
        // With the demo buyer as seeded, the verification tip is the pop-up expected.
        Dialog tip = popupWith(com.library.ui.R.id.iv_verify);
        shadowOf(app).clearNextStartedActivities();

        tip.findViewById(com.library.ui.R.id.iv_verify).performClick();

        Activity verify = next();
        assertEquals(VerifiedWebActivity.class, verify.getClass());
        WebView page = verify.findViewById(com.library.ui.R.id.x5_web_view);
        // The verification page gets the encoded token as its first parameter.
        assertTrue(page.getUrl(), page.getUrl().startsWith(HttpApi.H5_URL_USER_VERIFY + "?token=" + encodedToken() + "&"));
        // Waits for exactly one pop-up sign recorded by the backend.
        waitFor(() -> backend.api(CatalogueApi.class).home.popupSigns().size() == 1);
        CatalogueData.PopupSign sign = backend.api(CatalogueApi.class).home.popupSigns().get(0);
        synchronized (backend) {
            assertEquals(backend.data().catalogue.popups.get(0).id, sign.popupId);
            assertEquals(demo().id, sign.userId);
        }
        // Tapping the picture is recorded as not closed by the button.
        assertFalse(sign.closeByButton);
    }

    @Test
    public void pictureAdvertOpensItsCategoryForAVerifiedBuyer() {
        CatalogueData.Popup picture;
        synchronized (backend) {
            // With this status, the picture advert, popup 1, is the pop-up expected instead of the
            // tip.
            demo().buyerVerifyStatus = 3;
            picture = backend.data().catalogue.popups.get(1);
        }
        openHome();
        Dialog advert = popupWith(com.library.ui.R.id.iv_advert);
        shadowOf(app).clearNextStartedActivities();

        advert.findViewById(com.library.ui.R.id.iv_advert).performClick();

        // The picture's link id and description become the category id and name of the RN search.
        assertEquals(RN + "pages/search/index?mainEntry=1&categoryId=" + picture.linkId + "&categoryName=" + picture.linkDesc,
                started().getAction());
        waitFor(() -> backend.api(CatalogueApi.class).home.popupSigns().size() == 1);
        // The recorded sign names the picture advert.
        assertEquals(picture.id, backend.api(CatalogueApi.class).home.popupSigns().get(0).popupId);
    }

    @Test
    public void goodsAdvertListsItsGoodsAndOpensOne() {
        CatalogueData.Popup goods;
        synchronized (backend) {
            // A sign for popup 1 by the demo buyer is recorded beforehand, so popup 2, the goods
            // advert, is the one expected.
            CatalogueData.PopupSign seen = new CatalogueData.PopupSign();
            seen.userId = demo().id;
            seen.popupId = backend.data().catalogue.popups.get(1).id;
            backend.data().catalogue.popupSigns.add(seen);
            demo().buyerVerifyStatus = 3;
            goods = backend.data().catalogue.popups.get(2);
        }
        openHome();
        // The dialog's decor view holds the goods list shown in the pop-up.
        View popup = popupWith(com.library.ui.R.id.ll_goods).getWindow().getDecorView();
        // Each goods name is followed by its price with two decimals, in the advert's order.
        assertEquals(Arrays.asList("麦香 坚果燕麦片 1kg 1kg", "29.90", "麦香 全麦苏打饼干 400g 原味", "9.90",
                "果园 原味腰果 500g 500g", "49.90"), texts(popup));
        shadowOf(app).clearNextStartedActivities();

        RecyclerView list = popup.findViewById(com.library.ui.R.id.recycler_view);
        // Item 1 is the second goods of the advert.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent details = started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the advert's second c-spu id.
        assertEquals(goods.cspuIds.get(1), details.getStringExtra("PARAM_C_SPU_ID"));
        // Two signs: the one recorded beforehand plus the one from this tap.
        waitFor(() -> backend.api(CatalogueApi.class).home.popupSigns().size() == 2);
    }

    // ---- buyer verification status ----

    @Test
    public void verifiedBuyerIsRememberedAsVerified() {
        synchronized (backend) {
            demo().buyerVerifyStatus = 3;
        }
        // The flag is checked first, so a true value at the end must come from this home load.
        assertFalse(SpUtils.getInstance(app).getBoolean("isVerified", false));

        openHome();

        // Home writes the flag once it learns the buyer's status; the wait covers that load
        // finishing asynchronously.
        waitFor(() -> SpUtils.getInstance(app).getBoolean("isVerified", false));
    }
}
