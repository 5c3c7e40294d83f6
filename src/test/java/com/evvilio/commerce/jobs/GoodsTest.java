package com.evvilio.commerce.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvilio.commerce.testing.AppTestCase;
import com.library.ui.R;
import com.library.ui.activities.GoodsDetailsActivity;
import com.library.ui.activities.GoodsListActivity;
import com.library.ui.activities.SearchActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shop.backend.CatalogueApi;
import shop.backend.ShopData;
import shop.backend.ShopRequest;

/** Jobs D0b-D12: classify, search, goods list and goods details. */
@Config(qualifiers = "w360dp-h1400dp")
public class GoodsTest extends AppTestCase {

    private static final String RN = "bbmall://union.com/rn/bbmall/";

    private List<ShopRequest> requests(String pathEnd) {
        List<ShopRequest> found = new ArrayList<>();
        for (ShopRequest r : backend.requests()) {
            if (r.path.endsWith(pathEnd)) {
                found.add(r);
            }
        }
        return found;
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private Intent started() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The list item (direct child of a RecyclerView) showing this text. */
    private static View row(View root, String text) {
        View view = viewWithText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static EditText keyField(Activity activity) {
        return decor(activity).findViewById(R.id.key_word_content);
    }

    // ---- D1: search page ----

    @Test
    public void searchShowsHistoryAndHotWordsAndASuggestionOpensTheRnResult() {
        signIn();
        synchronized (backend) {
            ShopData d = backend.data();
            d.catalogue.searchHistory.put(d.userByAccount(ShopData.DEMO_PHONE).id, new ArrayList<>(Arrays.asList("燕麦", "牙膏")));
        }
        SearchActivity search = launch(SearchActivity.class);
        View root = decor(search);
        waitFor(() -> texts(root).contains("鱼油") && texts(root).contains("燕麦"));
        assertTrue(texts(root).containsAll(Arrays.asList("燕麦", "牙膏", "坚果", "咖啡", "奶粉")));

        keyField(search).setText("咖啡");
        assertTrue(requests("searchKeywordCompletion").isEmpty());
        waitFor(() -> texts(root).contains("晨光 挂耳咖啡 10g*50袋"));
        assertEquals("咖啡", requests("indexPageShow/app/searchKeywordCompletion").get(0).param("title"));
        assertFalse(root.findViewById(R.id.scroll_view).isShown());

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
        root.findViewById(R.id.img_clear_history).performClick();
        waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(root).contains("燕麦"));
        assertTrue(root.findViewById(R.id.tv_empty_his).isShown());
        assertTrue(backend.api(CatalogueApi.class).searchHistory(ShopData.DEMO_PHONE).isEmpty());
    }

    @Test
    public void searchingWithoutAKeywordOnlyToasts() {
        SearchActivity search = launch(SearchActivity.class);
        decor(search).findViewById(R.id.cancel).performClick();
        assertEquals(search.getString(R.string.input_search), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(search.isFinishing());
    }
}
