/*
 * Drives the classify, search, goods list and goods details screens under Robolectric against an
 * in-process backend whose data the tests seed through backend.data(). Each test launches an
 * activity, taps views and then checks three things: the rendered texts, the requests the app
 * recorded (read with requests(path)), and the backend state afterwards. Many flows end in a
 * started intent, which started() takes from Robolectric's queue in order. The @Before and @After
 * pair saves and restores process-wide app state that some tests replace. Every direct access to
 * backend.data() happens while holding the backend's monitor.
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
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvilio.commerce.testing.AppTestCase;
import com.google.gson.JsonObject;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.activities.GoodsDetailsActivity;
import com.library.ui.activities.GoodsListActivity;
import com.library.ui.activities.H5WebActivity;
import com.library.ui.activities.LoginActivity;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.activities.SearchActivity;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.confirmorder.OrderConfirmParamsBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.UserInfoUtils;
import com.module.main.activities.FrameActivity;
import com.module.main.activities.SplashActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;
import shop.backend.CatalogueApi;
import shop.backend.CatalogueData;
import shop.backend.ShopData;
import shop.backend.ShopRequest;
import xy.rn.configs.RequestModuleEnv;

/** Classify (native; the classify tab's RN page is in RnH5Test), search, goods list and goods details. */
@Config(qualifiers = "w360dp-h1400dp")
public class GoodsTest extends AppTestCase {

    /**
     * Prefix of the RN page routes that the app starts as intent actions. Tests append a page path
     * and a query, and the whole action string must match exactly, for example RN +
     * "pages/search/index?mainEntry=1&title=..." for a search suggestion.
     */
    private static final String RN = "bbmall://union.com/rn/bbmall/";

    // process-wide app state some tests change: the search config of the start, the YunLu session
    private SearchConfigResVO config;
    private HashMap<String, Object> commonHeaders;

    @Before
    public void rememberProcessWideState() {
        config = BaseAppLoader.getInstance().configResVO;
        commonHeaders = RequestModuleEnv.INSTANCE.getCommonHeaders();
    }

    /**
     * JUnit runs this after every test, whether it passed or failed, so a failed assertion cannot
     * leave a replaced config or header map behind.
     */
    @After
    public void restoreProcessWideState() {
        BaseAppLoader.getInstance().configResVO = config;
        RequestModuleEnv.INSTANCE.setCommonHeader(commonHeaders);
    }

    /**
     * Looks up a category's id by its display name in the seeded catalogue. Tests can then compare
     * request parameters with ids instead of hard-coding them. The lock is held because the app's
     * requests reach the same data.
     */
    private String categoryId(String name) {
        synchronized (backend) {
            return CatalogueData.categoryByName(backend.data(), name).id;
        }
    }

    /**
     * The window's root view, used as the search root for texts(), viewWithText() and findViewById
     * on an activity. Dialogs are found separately through shownDialog() and dialogShowing().
     */
    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Waits until some activity start has been recorded, then removes it and returns it. Because
     * getNextStartedActivity pops the queue, successive calls return the starts in order. An
     * earlier start that nobody consumed would be returned first, which is why the cspu test
     * clears the queue.
     */
    private Intent started() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The list item (direct child of a RecyclerView) showing this text. */
    private static View row(View root, String text) {
        // Climbs from the matched text view until its parent is the RecyclerView, so the returned
        // view is the whole item that carries the click listener. The text must lie inside some
        // RecyclerView, because the loop has no other stop.
        View view = viewWithText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static EditText keyField(Activity activity) {
        // The search field has the same id on the search page and in the goods list header, so one
        // helper serves both activities.
        return decor(activity).findViewById(R.id.key_word_content);
    }

    // ---- search page ----

    @Test
    public void searchShowsHistoryAndHotWordsAndASuggestionOpensTheRnResult() {
        signIn();
        synchronized (backend) {
            ShopData d = backend.data();
            // Seeds two history words for the demo user directly in the backend, keyed by the
            // user's id. The page then shows them without any earlier searches.
            d.catalogue.searchHistory.put(d.userByAccount(ShopData.DEMO_PHONE).id, new ArrayList<>(Arrays.asList("燕麦", "牙膏")));
        }
        SearchActivity search = launch(SearchActivity.class);
        View root = decor(search);
        // The wait covers one seeded history word and one word outside the history, so neither
        // list is still loading when containsAll runs.
        waitFor(() -> texts(root).contains("鱼油") && texts(root).contains("燕麦"));
        assertTrue(texts(root).containsAll(Arrays.asList("燕麦", "牙膏", "坚果", "咖啡", "奶粉")));

        keyField(search).setText("咖啡");
        // Right after setText no completion request has been recorded yet. It only appears during
        // the following wait, so the query is sent asynchronously after the text changes.
        assertTrue(requests("searchKeywordCompletion").isEmpty());
        waitFor(() -> texts(root).contains("晨光 挂耳咖啡 10g*50袋"));
        assertEquals("咖啡", requests("indexPageShow/app/searchKeywordCompletion").get(0).param("title"));
        assertFalse(root.findViewById(R.id.scroll_view).isShown());

        // Tapping a suggestion row hands over to the RN search page. The tapped title goes into
        // the title parameter unencoded, and the native search page finishes itself.
        row(root, "晨光 挂耳咖啡 10g*50袋").performClick();
        assertEquals(RN + "pages/search/index?mainEntry=1&title=晨光 挂耳咖啡 10g*50袋", started().getAction());
        assertTrue(search.isFinishing());
    }

    @Test
    public void clearingTheHistoryEmptiesItInTheBackendAndOnScreen() {
        signIn();
        synchronized (backend) {
            ShopData d = backend.data();
            d.catalogue.searchHistory.put(d.userByAccount(ShopData.DEMO_PHONE).id, new ArrayList<>(Arrays.asList("燕麦", "牙膏")));
        }
        SearchActivity search = launch(SearchActivity.class);
        View root = decor(search);
        waitFor(() -> texts(root).contains("燕麦"));
        // The toast marks the end of the clear. The test then checks the screen (the word is gone
        // and the empty-history view is shown) and the backend, where the demo phone's history
        // must now be empty.
        root.findViewById(R.id.img_clear_history).performClick();
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(root).contains("燕麦"));
        assertTrue(root.findViewById(R.id.tv_empty_his).isShown());
        assertTrue(backend.api(CatalogueApi.class).searchHistory(ShopData.DEMO_PHONE).isEmpty());
    }

    @Test
    public void searchingWithoutAKeywordOnlyToasts() {
        SearchActivity search = launch(SearchActivity.class);
        // The button with id cancel is the one tested as the search action here. With an empty box
        // it only shows the input_search toast, starts nothing and keeps the page open.
        decor(search).findViewById(R.id.cancel).performClick();
        assertEquals(search.getString(R.string.input_search), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(search.isFinishing());
    }

    // ---- goods list ----

    private GoodsListActivity goodsList(Bundle extras, String waitForText) {
        // Sets up the agreement state, opens the list with the given extras, and returns only once
        // waitForText is on screen, so the first page has rendered. Extras come either from
        // keyword() or from an intent that the app itself started, such as a category or brand
        // tap.
        agreedOnEarlierStart();
        Intent intent = new Intent(app, GoodsListActivity.class);
        intent.putExtras(extras);
        GoodsListActivity list = launch(GoodsListActivity.class, intent);
        waitFor(() -> texts(decor(list)).contains(waitForText));
        return list;
    }

    private static Bundle keyword(String keyword) {
        Bundle extras = new Bundle();
        // PARAM_STRING carries the keyword the list searches for. An empty string is passed below
        // to list goods without a keyword.
        extras.putString("PARAM_STRING", keyword);
        return extras;
    }

    private static List<String> titles(GoodsListActivity list) {
        // Reads titles from the adapter's data rather than from the screen, so rows that are not
        // laid out yet are included. The casts assume the list's RecyclerView holds a
        // GoodsListAdapter of GoodsListBean items.
        List<String> titles = new ArrayList<>();
        RecyclerView view = decor(list).findViewById(R.id.recycler_view);
        for (Object bean : ((com.library.ui.adapter.GoodsListAdapter) view.getAdapter()).getData()) {
            titles.add(((com.library.ui.bean.goodslist.GoodsListBean) bean).getTitleZh());
        }
        return titles;
    }

    @Test
    public void keywordListSortsByPriceAndOpensTheTappedGoods() {
        GoodsListActivity list = goodsList(keyword("麦香"), "麦香 坚果燕麦片 1kg");
        View root = decor(list);
        // The first search asks for page 1 with size 16 and sortType 0. The keyword 麦香 matches 5
        // goods, so that one page holds all of them.
        ShopRequest first = requests("indexPageShow/app/appSearchItemShowList").get(0);
        assertEquals(Arrays.asList("麦香", "1", "16", "true", "0"), Arrays.asList(first.param("title"),
                first.param("current"), first.param("size"), first.param("openPage"), first.param("sortType")));
        assertEquals(5, titles(list).size());

        // Tapping the price tab sends a second search, recorded at index 1, with sortType 2 and
        // sortOrder 0. The same five titles must then come back in exactly the asserted order.
        root.findViewById(R.id.tab_price_layout).performClick();
        waitFor(() -> titles(list).get(0).equals("麦香 黄油曲奇 908g 礼盒装"));
        ShopRequest sorted = requests("appSearchItemShowList").get(1);
        assertEquals(Arrays.asList("2", "0"), Arrays.asList(sorted.param("sortType"), sorted.param("sortOrder")));
        assertEquals(Arrays.asList("麦香 黄油曲奇 908g 礼盒装", "麦香 坚果燕麦片 1kg", "麦香 全麦吐司面包 1kg",
                "麦香 水果麦片 500g", "麦香 全麦苏打饼干 400g"), titles(list));

        row(root, "麦香 坚果燕麦片 1kg").performClick();
        // The tapped row opens details with the goods' spu id and its first sku's cspu id as
        // extras.
        Intent details = started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        ShopData.Goods oats = goods("麦香 坚果燕麦片 1kg");
        assertEquals(oats.id, details.getStringExtra("PARAM_SPU_ID"));
        assertEquals(oats.skus.get(0).cspuId, details.getStringExtra("PARAM_C_SPU_ID"));
    }

    @Test
    public void filterSheetNarrowsTheListByTheChosenBrandAndCategory() {
        GoodsListActivity list = goodsList(keyword("水"), "山泉 天然饮用水 整箱装");
        assertTrue(titles(list).contains("洁雅 氨基酸洗发水 500ml"));
        // The filter options come from a separate searchShowList request. The sheet is opened only
        // after that request is recorded, so its brand, category and origin sections have
        // something to show.
        waitFor(() -> !requests("indexPageShow/app/searchShowList").isEmpty());
        viewWithText(decor(list), "筛选").performClick();
        View popup = popupOn(list);
        waitFor(() -> texts(popup).contains("山泉"));
        assertTrue(texts(popup).containsAll(Arrays.asList("品牌", "山泉", "洁雅", "分类", "饮用水", "洗发水", "产地", "中国")));
        viewWithText(popup, "山泉").performClick();
        viewWithText(popup, "饮用水").performClick();
        // Confirming one brand and one category sends a new search. Only the two 山泉 goods remain,
        // and the shampoo that had matched the keyword 水 drops out.
        popup.findViewById(R.id.btn_confirm).performClick();

        waitFor(() -> titles(list).size() == 2);
        assertEquals(Arrays.asList("山泉 天然饮用水 整箱装", "山泉 天然矿泉水 1.5L*12瓶"), titles(list));
        ShopRequest filtered = requests("appSearchItemShowList").get(1);
        // Filters travel in the JSON body as arrays. Only the first element of each array is
        // checked against the seeded brand id and category id.
        assertEquals(goods("山泉 天然饮用水 整箱装").brandId, filtered.json().get("brandIds").getAsJsonArray().get(0).getAsString());
        assertEquals(categoryId("饮用水"), filtered.json().get("categoryIds").getAsJsonArray().get(0).getAsString());
    }

    @Test
    public void loadingMoreAppendsTheNextPageAndANewKeywordStartsAgainAtTheFirst() {
        GoodsListActivity list = goodsList(keyword(""), "山泉 天然饮用水 整箱装");
        // Without a keyword the first page is full at 16 titles, so any count above 16 after the
        // load-more means page 2 has arrived.
        assertEquals(16, titles(list).size());
        SmartRefreshLayout refresh = decor(list).findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        waitFor(() -> titles(list).size() > 16);
        // Request index 1 is the load-more and asks for current page 2. Afterwards the list length
        // equals the backend's goods count, so the two pages together hold every goods.
        assertEquals("2", requests("appSearchItemShowList").get(1).param("current"));
        synchronized (backend) {
            assertEquals(backend.data().goods.size(), titles(list).size());
        }

        keyField(list).setText("腰果");
        // The keyboard's search action replaces the list. With a single match, the list is exactly
        // that one title.
        keyField(list).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> titles(list).equals(Arrays.asList("果园 原味腰果 500g")));
        waitFor(refresh::autoLoadMore);   // once the last load has settled
        // Passing autoLoadMore as the condition keeps calling it until the layout accepts a
        // load-more. By now four searches have been made: pages 1 and 2 without a keyword, page 1
        // of 腰果, and this load-more. The suggestion search below is therefore index 4.
        waitFor(() -> requests("appSearchItemShowList").size() == 4);
        EditText field = keyField(list);
        // A synthetic ACTION_DOWN is fed straight to the field's touch listener before typing, as
        // both suggestion tests here do, so that the key_pop suggestion list can show.
        shadowOf(field).getOnTouchListener().onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        field.setText("麦片");
        View pop = decor(list).findViewById(R.id.key_pop);
        waitFor(() -> pop.isShown() && texts(pop).contains("麦香 水果麦片 500g"));
        row(pop, "麦香 水果麦片 500g").performClick();
        waitFor(() -> titles(list).equals(Arrays.asList("麦香 水果麦片 500g")));
        // A new keyword restarts paging, so its request asks for page 1 again rather than
        // continuing from the previous keyword's page.
        assertEquals("1", requests("appSearchItemShowList").get(4).param("current"));
    }

    @Test
    public void typingShowsSuggestionsAndTappingOneSearchesIt() {
        GoodsListActivity list = goodsList(keyword("麦香"), "麦香 坚果燕麦片 1kg");
        View root = decor(list);
        EditText field = keyField(list);
        shadowOf(field).getOnTouchListener().onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        field.setText("腰果");
        View pop = root.findViewById(R.id.key_pop);
        waitFor(() -> pop.isShown() && texts(pop).contains("果园 原味腰果 500g"));
        // The suggestion query carries the typed text as its title, the same parameter the search
        // page uses.
        assertEquals("腰果", requests("indexPageShow/app/searchKeywordCompletion").get(0).param("title"));

        row(pop, "果园 原味腰果 500g").performClick();
        waitFor(() -> titles(list).equals(Arrays.asList("果园 原味腰果 500g")));
        // Tapping a suggestion searches its full title, recorded as the second list search, and
        // hides the popup.
        assertEquals("果园 原味腰果 500g", requests("appSearchItemShowList").get(1).param("title"));
        assertFalse(pop.isShown());
    }

    @Test
    public void aSingleResultKeepsItsLayoutAndNoResultShowsTheEmptyView() {
        GoodsListActivity list = goodsList(keyword("腰果"), "果园 原味腰果 500g");
        RecyclerView goods = decor(list).findViewById(R.id.recycler_view);
        // With one result, tapping the columns toggle still leaves a GridLayoutManager on the
        // list.
        decor(list).findViewById(R.id.columns).performClick();
        assertTrue(goods.getLayoutManager() instanceof GridLayoutManager);

        keyField(list).setText("榴莲");
        keyField(list).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unmatched keyword shows the empty text, and the adapter data is cleared, not just
        // hidden.
        waitFor(() -> texts(decor(list)).contains("暂无数据"));
        assertEquals("榴莲", requests("appSearchItemShowList").get(1).param("title"));
        assertTrue(titles(list).isEmpty());
    }

    @Test
    public void cspuConfigListsEachSpecAndOpensTheTappedOne() {
        synchronized (backend) {
            // searchShowListType 2 changes the search config that the splash loads into
            // BaseAppLoader; the @After puts the old one back. With this config the list shows one
            // row per spec, with the spec appended to the title, and no appSearchItemShowList
            // request is made.
            backend.data().searchShowListType = 2;
        }
        agreedOnEarlierStart();
        launch(SplashActivity.class);
        waitFor(() -> BaseAppLoader.getInstance().configResVO != null);
        GoodsListActivity list = goodsList(keyword("饮用水"), "山泉 天然饮用水 整箱装 380ml*24瓶");
        assertEquals(Arrays.asList("山泉 天然饮用水 整箱装 550ml*24瓶", "山泉 天然饮用水 整箱装 380ml*24瓶",
                "山泉 天然矿泉水 1.5L*12瓶 1.5L*12瓶"), titles(list));
        assertTrue(requests("indexPageShow/app/appSearchItemShowList").isEmpty());
        // Drops any starts made by the splash, so started() below returns the intent from the row
        // tap.
        shadowOf(app).clearNextStartedActivities();

        row(decor(list), "山泉 天然饮用水 整箱装 380ml*24瓶").performClick();
        Intent details = started();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The 380ml row belongs to the water's second sku (index 1), so details receives that
        // sku's cspu id.
        assertEquals(goods(WATER).skus.get(1).cspuId, details.getStringExtra("PARAM_C_SPU_ID"));
    }

    // ---- native classify ----

    /** The routed classify fragment, mounted in the frame's container (nothing in the app mounts it). */
    private View classify() {
        agreedOnEarlierStart();
        FrameActivity frame = launch(FrameActivity.class);
        Fragment classify = (Fragment) ARouterUtils.build("/fragment2/ClassifyFragment");
        // commitNow adds the fragment synchronously, so its view exists when this returns. Its
        // data still loads afterwards, which is why callers wait for texts.
        frame.getSupportFragmentManager().beginTransaction().add(com.module.main.R.id.container, classify).commitNow();
        return classify.getView();
    }

    @Test
    public void categoryTabListsTheTreeAndAHeaderOpensItsGoodsListWhoseSearchBoxOpensTheSearch() {
        View root = classify();
        waitFor(() -> texts(root).contains("饮用水"));
        assertTrue(texts(root).containsAll(Arrays.asList("食品饮料", "个护清洁", "母婴用品", "饮料冲调", "饮用水", "鱼油")));
        row(root, "个护清洁").performClick();
        // Tapping another top category replaces the shown subtree, so the test waits for a leaf of
        // the first category to disappear before checking the new one.
        waitFor(() -> !texts(root).contains("饮用水"));
        assertTrue(texts(root).containsAll(Arrays.asList("洗发护发", "护发素", "口腔护理", "漱口水")));

        row(root, "口腔护理").performClick();
        // Reuses the extras the app put in the started intent, so the list opens exactly as the
        // tap asked. Its first search must carry that category's id in categoryIds.
        GoodsListActivity list = goodsList(started().getExtras(), "齿白 含氟牙膏 120g*3支");
        assertEquals(Arrays.asList("齿白 声波电动牙刷", "齿白 含氟牙膏 120g*3支", "齿白 软毛牙刷 4支装", "齿白 清新漱口水 500ml"),
                titles(list));
        synchronized (backend) {
            assertEquals(categoryId("口腔护理"), requests("appSearchItemShowList").get(0).json().get("categoryIds").getAsJsonArray().get(0).getAsString());
        }

        // The list's search box does not search in place. It starts SearchActivity with PAGE_FROM
        // set to searchResult.
        list.findViewById(R.id.ll_edit_search_layout).performClick();
        Intent search = started();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("searchResult", search.getStringExtra("PAGE_FROM"));
    }

    @Test
    public void brandTabListsTheCategorysBrandsAndABrandOpensItsGoodsList() {
        View root = classify();
        viewWithText(root, "品牌").performClick();
        waitFor(() -> texts(root).contains("山泉"));
        // Brands are grouped under letter headers, each header followed by its brands, for example
        // C then 晨光. After the category tap, the second brands request (index 1) carries that
        // category's id.
        assertTrue(texts(root).containsAll(Arrays.asList("C", "晨光", "G", "果园", "M", "麦香", "S", "山泉")));
        row(root, "个护清洁").performClick();
        waitFor(() -> texts(root).contains("洁雅") && !texts(root).contains("山泉"));
        assertEquals(categoryId("个护清洁"), requests("item/app/manager/brands").get(1).param("categoryId"));

        row(root, "洁雅").performClick();
        GoodsListActivity list = goodsList(started().getExtras(), "洁雅 氨基酸洗发水 500ml");
        assertEquals(Arrays.asList("洁雅 氨基酸洗发水 500ml", "洁雅 丝滑护发素 500ml", "洁雅 洗发水 旅行装 100ml*3"), titles(list));
        // The brand's name also appears on the opened list, not only in the titles.
        assertTrue(texts(decor(list)).contains("洁雅"));
    }

    // ---- goods details ----

    private void verifiedBuyerSignedIn() {
        synchronized (backend) {
            // Sets the demo user's buyerVerifyStatus to 3 before signing in. It then copies the
            // backend user id and phone into the locally saved user; the share test expects that
            // id as uid in the short link, and the listing test without a phone clears the saved
            // phone.
            backend.data().userByAccount(ShopData.DEMO_PHONE).buyerVerifyStatus = 3;
        }
        agreedOnEarlierStart();
        signIn();
        UserBean user = UserInfoUtils.getUser();
        synchronized (backend) {
            user.setUserId(backend.data().userByAccount(ShopData.DEMO_PHONE).id);
        }
        user.setPhone(ShopData.DEMO_PHONE);
        UserInfoUtils.saveUser(user);
    }

    private GoodsDetailsActivity details(String goodsName) {
        ShopData.Goods g = goods(goodsName);
        Intent intent = new Intent(app, GoodsDetailsActivity.class);
        intent.putExtra("PARAM_SPU_ID", g.id);
        intent.putExtra("PARAM_C_SPU_ID", g.skus.get(0).cspuId);
        intent.putExtra("GOODS_DETAIL_FROM", "searchResult");
        GoodsDetailsActivity details = launch(GoodsDetailsActivity.class, intent);
        // Waits in two steps: first for the main info (the guarantee row and the goods name), then
        // for the sku answer, which the trade logo's drawable signals.
        waitFor(() -> texts(decor(details)).contains("保障") && texts(decor(details)).toString().contains(goodsName));
        // The skus and their prices come by a request of their own, whose answer sets the trade logo.
        waitFor(() -> ((ImageView) decor(details).findViewById(R.id.goods_trade_logo)).getDrawable() != null);
        return details;
    }

    private static final String OATS = "麦香 坚果燕麦片 1kg";
    private static final String WATER = "山泉 天然饮用水 整箱装";

    @Test
    public void detailsShowTheGoodsSkusGuaranteesAndCounts() {
        verifiedBuyerSignedIn();
        synchronized (backend) {
            ShopData.User buyer = backend.data().userByAccount(ShopData.DEMO_PHONE);
            for (int i = 0; i < 3; i++) {
                // Three adds of quantity 1 alternate between the water's first two skus (i % 2
                // gives 0, 1, 0), and three messages are added, so both badges are expected to
                // read 3.
                addToCart(goods(WATER).skus.get(i % 2).id, 1);
                ShopData.Message m = new ShopData.Message();
                m.id = backend.data().newId();
                m.title = "通知" + i;
                buyer.messages.add(m);
            }
        }
        GoodsDetailsActivity details = details(OATS);
        View root = decor(details);
        waitFor(() -> texts(root).contains("满99减10") && texts(root).contains("，运费13元") && root.findViewById(R.id.tv_msg_num).isShown()
                && root.findViewById(R.id.tv_goods_num).isShown());
        // assertInOrder checks the relative order of these texts on the page, covering price,
        // stock, countdown, title, coupons, freight, spec, guarantees and attributes.
        assertInOrder(texts(root), "29.90", "¥35.00", "仅剩50件", "距结束还剩", "麦香 坚果燕麦片 1kg 1kg", "麦香", "一般贸易",
                "热度 860", "优惠", "满199减20", "满99减10", "付款后48小时内", "，运费13元", "选择", "1kg", "保障", "正品保障",
                "极速发货", "售后无忧", "商品详情", "产地", "中国", "保质期", "12个月");
        assertEquals("3", ((TextView) root.findViewById(R.id.tv_goods_num)).getText().toString());
        assertEquals("3", ((TextView) root.findViewById(R.id.tv_msg_num)).getText().toString());
        // The details request is keyed by spu id, and the sku list request by the first sku's cspu
        // id.
        assertEquals(goods(OATS).id, requests("viewItemsInfo").get(0).param("spuId"));
        assertEquals(goods(OATS).skus.get(0).cspuId, requests("viewItemsInfoDetailList").get(0).param("cspuId"));
    }

    private View specSheet(GoodsDetailsActivity details, int button) {
        // The sheet is opened only once isVerified is true in SpUtils, so the tap takes the
        // verified path instead of the verify popup.
        waitFor(() -> SpUtils.getInstance(details).getBoolean("isVerified", false));   // the verify status answered
        decor(details).findViewById(button).performClick();
        // Returns the dialog that contains the quantity label 采购数量, whichever button opened it.
        return dialogShowing(dialog -> texts(dialog).contains("采购数量"));
    }

    @Test
    public void specSheetEstimatesTheFreightOfTheChosenQuantity() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(OATS);
        View sheet = specSheet(details, R.id.rl_choose_layout);
        waitFor(() -> texts(sheet).contains("运费13元"));
        assertInOrder(texts(sheet), "库存:50件", "1kg", "平台自营", "¥29.90", "运费13元", "广州市发货", "采购数量", "1", "¥29.90");
        sheet.findViewById(com.library.common.R.id.add).performClick();
        // Raising the quantity from 1 to 2 re-estimates the freight from 13 to 15 yuan, and the
        // total becomes 2 × 29.90 = 59.80. The last viewFeeMap request carries buyNum 2 with the
        // sku id and the province and city ids.
        waitFor(() -> texts(sheet).contains("运费15元"));
        assertInOrder(texts(sheet), "运费15元", "采购数量", "2", "¥59.80");
        ShopRequest fee = requests("viewFeeMap").get(requests("viewFeeMap").size() - 1);
        JsonObject line = fee.json().get("infoDTOList").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(Arrays.asList("2", goods(OATS).skus.get(0).id, "310000", "310100"), Arrays.asList(line.get("buyNum").getAsString(),
                line.get("skuId").getAsString(), line.get("provinceId").getAsString(), line.get("cityId").getAsString()));
    }

    @Test
    public void signedOutBuyerGoesToLoginAndAnUnverifiedOneGetsTheVerifyPopup() {
        agreedOnEarlierStart();
        GoodsDetailsActivity details = details(OATS);
        decor(details).findViewById(R.id.rl_choose_layout).performClick();
        // Without sign-in, the choose row goes straight to LoginActivity.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        signIn();
        // After a plain signIn, without the status change made by verifiedBuyerSignedIn, the cart
        // button shows the verify popup. It starts nothing and sends no addToCart request.
        decor(details).findViewById(R.id.btn_add_shopping_cart).performClick();
        waitFor(() -> shownDialog() != null);
        assertTrue(texts(shownDialog()).contains("您还未完成认证，认证通过后才能使用该功能"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(requests("addToCart").isEmpty());
    }

    @Test
    public void lowStockForTheCheapestTierShowsTheRestockTip() {
        verifiedBuyerSignedIn();
        synchronized (backend) {
            // Stock 30 on the first sku is below the 50-piece minimum of its cheapest tier, ¥26.90
            // from 50 pieces, and that shortfall is what the tip dialog reports.
            goods(WATER).skus.get(0).stock = 30;
        }
        GoodsDetailsActivity details = details(WATER);
        assertInOrder(texts(decor(details)), "28.50", "≥10件", "¥26.90", "/50件起");
        decor(details).findViewById(R.id.iv_lowest_tip).performClick();
        waitFor(() -> shownDialog() != null);
        assertEquals(Arrays.asList("库存不足", "若需购买该品50件及以上，需联系客服申请补货", "我知道了"), texts(shownDialog()));
    }

    @Test
    public void addingToTheCartStoresTheLineAndRefreshesTheBadge() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(OATS);
        View sheet = specSheet(details, R.id.btn_add_shopping_cart);
        // One tap raises the quantity to 2. The toast, the cart badge of 1 for one line, the
        // request body and the backend cart line all reflect that single line of quantity 2.
        sheet.findViewById(com.library.common.R.id.add).performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(details.getString(R.string.goods_details_add_shopping), ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) decor(details).findViewById(R.id.tv_goods_num)).getText().toString());
        ShopData.Goods oats = goods(OATS);
        JsonObject line = requests("addToCart").get(0).json().get("addCartGoodsList").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(Arrays.asList(oats.itemId, "2", oats.skus.get(0).id, oats.shopId), Arrays.asList(line.get("itemId").getAsString(),
                line.get("quantity").getAsString(), line.get("skuId").getAsString(), line.get("sellerShopId").getAsString()));
        synchronized (backend) {
            ShopData.CartLine inCart = backend.data().userByAccount(ShopData.DEMO_PHONE).cart.get(0);
            assertEquals(oats.skus.get(0).id + ":2", inCart.skuId + ":" + inCart.quantity);
        }
    }

    @Test
    public void buyingNowOpensOrderConfirmWithTheChosenSku() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(WATER);
        View sheet = specSheet(details, R.id.btn_buy_now);
        // Buy-now on the water starts at its 50-piece minimum, so the total is 50 × 26.90 =
        // 1345.00.
        assertInOrder(texts(sheet), "550ml*24瓶", "¥26.90", "/50件起批", "采购数量", "50", "¥1345.00", "确定");
        sheet.findViewById(R.id.btn_confirm).performClick();
        Intent intent = started();
        assertEquals(OrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PDP", intent.getStringExtra("PARAM_SOURCE"));
        // The chosen sku travels both as a parcelable list and as a JSON products string that
        // contains its sku code. Launching OrderConfirmActivity with the same intent checks that
        // the page renders the goods and the total.
        OrderConfirmParamsBean bean = intent.<OrderConfirmParamsBean>getParcelableArrayListExtra("PARAM_LIST").get(0);
        ShopData.Goods water = goods(WATER);
        assertEquals(Arrays.asList(water.itemId, "50", water.skus.get(0).id), Arrays.asList(bean.getItemId(), bean.getQuantity(), bean.getSkuId()));
        assertTrue(intent.getStringExtra("products").contains("\"sku_code\":\"" + water.skus.get(0).skuCode + "\""));

        Activity confirm = launch(OrderConfirmActivity.class, intent);
        waitFor(() -> texts(decor(confirm)).toString().contains(WATER));
        assertTrue(texts(decor(confirm)).contains("¥1345.00"));
    }

    // ---- coupons ----

    @Test
    public void couponRowListsTheGoodsCouponsAndClaimsOne() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(OATS);
        waitFor(() -> texts(decor(details)).contains("满99减10"));
        decor(details).findViewById(R.id.item_coupon_ll).performClick();
        View dialog = shownDialog();
        waitFor(() -> texts(dialog).contains("食品店满99减10"));
        assertInOrder(texts(dialog), "平台满199减20", "领取", "食品店满99减10", "领取");
        ShopData.Sku sku = goods(OATS).skus.get(0);
        // The coupon lookup sends the sku id, the sku code and a sellerId of 0 in skuList.
        JsonObject line = requests("listBySku").get(0).json().get("skuList").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(Arrays.asList(sku.id, sku.skuCode, "0"), Arrays.asList(line.get("skuId").getAsString(),
                line.get("skuCode").getAsString(), line.get("sellerId").getAsString()));

        row(dialog, "食品店满99减10").findViewById(R.id.cou_receive_tv).performClick();
        // After the claim, only the claimed coupon's button text changes, and the backend lists
        // that coupon as the demo phone's first claimed one.
        waitFor(() -> "优惠券领取成功".equals(ShadowToast.getTextOfLatestToast()) && texts(dialog).contains("继续领"));
        assertInOrder(texts(dialog), "平台满199减20", "领取", "食品店满99减10", "继续领");
        assertEquals("食品店满99减10",
                backend.api(CatalogueApi.class).coupons.claimedCoupons(ShopData.DEMO_PHONE).get(0).coupon.name);
    }

    // ---- share ----

    @Test
    public void shareBuildsTheMiniProgramLinksAndMeetsTheMissingWeChat() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(OATS);
        View share = decor(details).findViewById(R.id.iv_share);
        share.performClick();
        // The share icon is disabled right after the tap and enabled again once the sheet is up
        // and both link requests are recorded.
        assertFalse(share.isEnabled());
        View sheet = dialogShowing(dialog -> texts(dialog).contains("微信好友"));
        ShopData.Goods oats = goods(OATS);
        // Both mini program links carry the spu id and the first sku's cspu id. The QR code
        // parameter adds origin=6, and the short link adds the backend user id as uid.
        String ids = "spuId=" + oats.id + "&cspuId=" + oats.skus.get(0).cspuId;
        ShopRequest code = requests("getMiniQrCodeUrl").get(0);
        assertEquals(Arrays.asList(ids + "&origin=6", "pages/goods/detail/index"),
                Arrays.asList(code.param("miniQrCodeParam"), code.param("miniQrCodeUrl")));
        synchronized (backend) {
            assertEquals("pages/goods/detail/index?" + ids + "&uid=" + backend.data().userByAccount(ShopData.DEMO_PHONE).id,
                    requests("genWxaShortLink").get(0).param("pageUrl"));
        }
        assertTrue(share.isEnabled());
        viewWithText(sheet, "微信好友").performClick();
        // With no WeChat in the test environment, picking WeChat friends ends in this toast.
        waitFor(() -> "您还没有安装微信，无法使用微信分享".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- list the goods on the buyer's YunLu shop ----

    @Test
    public void listingOnTheShopCreatesItSetsTheMarkupAndOpensTheSharePage() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(OATS);
        View root = decor(details);
        // The listing button is shown only after the page's data arrives, so the test waits for
        // it. The flow is then the create-shop confirm, followed by the markup popup.
        waitFor(() -> root.findViewById(R.id.custom_share).isShown());
        root.findViewById(R.id.custom_share).performClick();
        viewWithText(dialogShowing(dialog -> texts(dialog).contains("创建云麓好店")), "确认").performClick();
        View pop = dialogShowing(dialog -> dialog.findViewById(R.id.ed_value) != null);
        ((EditText) pop.findViewById(R.id.ed_value)).setText("5");
        // A markup of 5 on the 35.00 original price gives 40.00, with an expected profit of 5.00.
        waitFor(() -> texts(pop).contains("¥ 40.00"));
        assertInOrder(texts(pop), "原售价 ", "¥ 35.00", "新售价 ", "¥ 40.00", "预计收益 ", "赚 ¥ 5.00");
        pop.findViewById(R.id.tv_save).performClick();

        String action = started().getAction();
        CatalogueData.MiniShop shop = backend.api(CatalogueApi.class).miniShop.miniShop(ShopData.DEMO_PHONE);
        String spuId = requests("goodsOperate").get(0).json().get("spuIds").getAsJsonArray().get(0).getAsString();
        // Saving ends on the RN share page for the listed spu with source=2. The shop shelf stores
        // 40.00 at index 1 of prices together with the first sku id, and exactly one mini account
        // login was made.
        assertEquals(RN + "pages/goods/share/index?mainEntry=1&from=warehouse_goodsDetail&type=1&spuId=" + spuId + "&source=2", action);
        assertEquals(new BigDecimal("40.00"), shop.shelf.get(spuId).prices.get(1));
        assertEquals(goods(OATS).skus.get(0).id, shop.shelf.get(spuId).skuId);
        assertEquals(1, requests("mini/account/login").size());
    }

    @Test
    public void listingWithoutAPhoneNumberAsksToBindOne() {
        verifiedBuyerSignedIn();
        UserBean user = UserInfoUtils.getUser();
        // The phone is cleared only in the locally saved user, not in the backend. That is enough
        // to stop the listing at the bind-phone dialog before any mini account login.
        user.setPhone(null);
        UserInfoUtils.saveUser(user);
        GoodsDetailsActivity details = details(OATS);
        waitFor(() -> decor(details).findViewById(R.id.custom_share).isShown());
        decor(details).findViewById(R.id.custom_share).performClick();
        viewWithText(dialogShowing(dialog -> texts(dialog).contains("创建云麓好店")), "确认").performClick();
        dialogShowing(dialog -> texts(dialog).contains("您的账号还未绑定手机号，请先绑定手机号"));
        assertTrue(requests("mini/account/login").isEmpty());
    }

    // ---- restock or batch purchase, bargain ----

    /** The spec sheet's "ask for a price" link; for goods with bargaining it first asks which. */
    private View applyFromTheSpecSheet(GoodsDetailsActivity details, String choice) {
        // count_prompt opens either the application form directly or, when a choice is given, a
        // picker whose tv_sure confirms the named option. The result is the dialog that holds
        // tv_confirm (the application form) or tv_save (the bargain form).
        View sheet = specSheet(details, R.id.rl_choose_layout);
        sheet.findViewById(R.id.count_prompt).performClick();
        if (choice != null) {
            View which = dialogShowing(dialog -> dialog.findViewById(R.id.tv_sure) != null);
            viewWithText(which, choice).performClick();
            which.findViewById(R.id.tv_sure).performClick();
        }
        return dialogShowing(dialog -> dialog.findViewById(R.id.tv_confirm) != null
                || dialog.findViewById(R.id.tv_save) != null);
    }

    /**
     * Sets all three form fields at once. One test calls it repeatedly to move the form between
     * valid and invalid states.
     */
    private static void fill(View pop, String price, String contact, String phone) {
        ((EditText) pop.findViewById(R.id.et_expect_price)).setText(price);
        ((EditText) pop.findViewById(R.id.et_contact)).setText(contact);
        ((EditText) pop.findViewById(R.id.et_phone)).setText(phone);
    }

    @Test
    public void batchPurchaseApplicationIsSubmittedWithTheSkuAndContact() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(OATS);
        View pop = applyFromTheSpecSheet(details, null);
        // Without a picker step, the form keeps its type row hidden.
        assertFalse(pop.findViewById(R.id.rl_type).isShown());
        pop.findViewById(com.library.common.R.id.add).performClick();
        fill(pop, "30.5", "王经理", "13912345678");
        pop.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && shownDialog() == null);
        ShopData.Sku sku = goods(OATS).skus.get(0);
        // The sku lookup body is compared as exact JSON, including orderType 1.
        assertEquals("{\"cspuIdList\":[\"" + sku.cspuId + "\"],\"orderType\":1}", requests("queryGoodsSkuListByCspuIdList").get(0).body);
        CatalogueData.DemandApply apply = backend.api(CatalogueApi.class).demandApplies().get(0);
        // One add raises the expected count from 1 to 2. The stored application keeps the contact,
        // the phone, purchase type COMBINED_MINING, trade type 1, and a single sku line with
        // expectPrice 30.5.
        assertEquals(Arrays.asList("王经理", "13912345678", "COMBINED_MINING", 1),
                Arrays.asList(apply.contactName, apply.contactPhone, apply.purchaseType, apply.tradeType));
        assertEquals("[{skuId=" + sku.id + ", cspuId=" + sku.cspuId + ", skuCode=" + sku.skuCode
                + ", expectPrice=30.5, expectInventoryCount=2}]", apply.skuInfoList.toString());
    }

    @Test
    public void batchPurchaseNeedsContactPriceAboveZeroAndALockDate() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(WATER);
        View pop = applyFromTheSpecSheet(details, "一键开采");
        View confirm = pop.findViewById(R.id.tv_confirm);
        // An empty contact leaves confirm disabled, so the click does nothing.
        fill(pop, "20", "", "13912345678");
        assertFalse(confirm.isEnabled());
        confirm.performClick();

        // Price 0 enables confirm, but confirming only shows the price toast.
        fill(pop, "0", "王经理", "13912345678");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());

        fill(pop, "20", "王经理", "13912345678");
        // Choosing 一键开采 shows the time row and disables confirm again until a lock date is picked.
        // No submit request is recorded in any of the three states.
        viewWithText(pop, "一键开采").performClick();
        assertTrue(pop.findViewById(R.id.rl_time).isShown());
        assertFalse(confirm.isEnabled());
        waitFor(() -> true);
        assertTrue(requests("demandInventoryApply/submit").isEmpty());
    }

    @Test
    public void anExpectedPriceFarBelowThePlatformPriceIsWarnedOfWhenTyped() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(OATS);
        View pop = applyFromTheSpecSheet(details, null);
        EditText price = pop.findViewById(R.id.et_expect_price);
        price.setText("5");
        // Ending the composition on a fresh input connection is the point at which the price is
        // checked. For 5 against the 35.00 platform price, this sends a cost-price query for the
        // cspu and shows the low-price tip.
        price.onCreateInputConnection(new EditorInfo()).finishComposingText();
        TextView tip = pop.findViewById(R.id.tv_tip);
        waitFor(() -> tip.getText().length() > 0);
        assertEquals("您的期望价格过低，建议适当提高价格哦~（参考平台售价￥35.00）", tip.getText().toString());
        assertEquals(goods(OATS).skus.get(0).cspuId, requests("queryCostPrice").get(0).param("cspuId"));

        price.setText("6");
        price.onCreateInputConnection(new EditorInfo()).finishComposingText();
        // At 6 a second query is made and the tip is cleared, so for this goods the warning
        // threshold lies between 5 and 6.
        waitFor(() -> requests("queryCostPrice").size() == 2 && tip.getText().length() == 0);
    }

    @Test
    public void bargainOffersTheExpectedPriceForTheChosenSku() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(WATER);
        View pop = applyFromTheSpecSheet(details, "合并开采");
        ((EditText) pop.findViewById(R.id.ed_value)).setText("25.5");
        pop.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        CatalogueData.Negotiation offer = backend.api(CatalogueApi.class).negotiations().get(0);
        ShopData.Sku sku = goods(WATER).skus.get(0);
        // The bargain price typed as 25.5 is stored as BigDecimal 25.50 with the water's first
        // sku, and the request carries goodsDetailTag true.
        assertEquals(Arrays.asList(sku.id, sku.skuCode, new BigDecimal("25.50")), Arrays.asList(offer.skuId, offer.skuCode, offer.expectPrice));
        assertEquals("true", requests("submitNegotiation").get(0).param("goodsDetailTag"));
    }

    // ---- other details actions (the service chat is in ServicesTest) ----

    @Test
    public void guaranteeRowOpensTheGuaranteeSheet() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(OATS);
        decor(details).findViewById(R.id.rl_platform_assure).performClick();
        waitFor(() -> shownDialog() != null);
        // The guarantee sheet's texts are compared as the exact full list, in order, ending with
        // its close button.
        assertEquals(Arrays.asList("服务说明", "正品保障", "平台商品均由品牌方或正规渠道供货，假一赔十。", "极速发货", "现货商品付款后48小时内发货。",
                "售后无忧", "支持7天无理由退换货（特殊商品除外）。", "我知道了"), texts(shownDialog()));
    }

    @Test
    public void sellerLicenceOpensTheSellersPage() {
        verifiedBuyerSignedIn();
        String toothpaste = "齿白 含氟牙膏 120g*3支";
        GoodsDetailsActivity details = details(toothpaste);
        View sheet = specSheet(details, R.id.rl_choose_layout);
        // The toothpaste's seller is shown as a platform seller, and the licence icon opens
        // H5_SELLER_INFO_URL followed by its shop id.
        assertTrue(texts(sheet).contains("平台商家"));
        sheet.findViewById(R.id.iv_licence).performClick();
        Intent intent = started();
        assertEquals(H5WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(HttpApi.H5_SELLER_INFO_URL + goods(toothpaste).shopId, intent.getStringExtra("GET_URL"));
    }

    /** The details page's link to the running group buy, then buying the group-buy goods now. */
    @Test
    public void runningGroupBuyOpensItsDetailsWhereBuyingPaysTheDepositInRn() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details("牧场 婴儿配方奶粉 800g");
        View link = decor(details).findViewById(R.id.rl_combining_goods);
        waitFor(link::isShown);
        assertTrue(texts(link).contains("该商品有进行中的拼采，税前价¥196.00"));
        link.performClick();
        CatalogueData.CombinedMining running;
        synchronized (backend) {
            running = backend.data().catalogue.combinedMinings.get(0);
        }
        Intent intent = started();
        // The link's intent carries the running combined mining's id and sku id. Opening details
        // with that same intent shows the group-buy version of the page.
        assertEquals(Arrays.asList(running.id, running.skuId),
                Arrays.asList(intent.getStringExtra("PARAM_COMBINED_ID"), intent.getStringExtra("PARAM_SKU_ID")));

        GoodsDetailsActivity group = launch(GoodsDetailsActivity.class, intent);
        waitFor(() -> texts(decor(group)).contains("立即付保证金"));
        assertInOrder(texts(decor(group)), "196.00", "6件起拼", "60%", "立即付保证金", "拼采说明");
        View sheet = specSheet(group, R.id.btn_buy_now);
        // The deposit is 196.00 × 20% × 6 = 235.20 for the 6-piece minimum.
        assertInOrder(texts(sheet), "保证金比例20%", "¥196.00*20%*6=¥235.20", "采购数量", "6", "支付保证金：", "¥235.20");
        sheet.findViewById(R.id.btn_confirm).performClick();
        ShopData.Goods milk = goods("牧场 婴儿配方奶粉 800g");
        // Confirming goes to the RN group-buy order confirm page with the sku list as raw JSON in
        // the query, and the group page finishes.
        assertEquals(RN + "pages/combinePurchase/orderConfirm/index?mainEntry=1&combinedMiningActivityId=" + running.id
                + "&skuList=[{\"itemId\":\"" + milk.itemId + "\",\"quantity\":\"6\",\"skuId\":\"" + running.skuId + "\"}]",
                started().getAction());
        assertTrue(group.isFinishing());
        assertEquals(running.skuId, requests("combinedMining/activity/detail").get(0).param("skuId"));
    }

    @Test
    public void titleCopiesOnLongPressCartIconOpensTheCartAndBackGoesToTheFrame() {
        verifiedBuyerSignedIn();
        GoodsDetailsActivity details = details(OATS);
        View root = decor(details);
        root.findViewById(R.id.goods_name).performLongClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the displayed title, which is the name followed by the spec, so 1kg
        // appears twice.
        assertEquals("麦香 坚果燕麦片 1kg 1kg", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        root.findViewById(R.id.goods_details_btn_add_collection).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), started().getComponent().getClassName());
        root.findViewById(R.id.back).performClick();
        // back starts FrameActivity and finishes the details page, rather than only finishing it.
        assertEquals(FrameActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(details.isFinishing());
    }
}
