/*
 * Search screen. On start it loads the user's search history and the hot keywords into two tag
 * flows. As the user types, it fetches keyword completions 500 ms after each change and swaps the
 * tag area for a suggestion list. Each way of picking a keyword writes mSearchKeyWord and then
 * calls searchToGoodsList, which hands the keyword to NativeRnUtils and closes the screen: the
 * search button or Enter after typing, a history or hot tag, or a suggestion row. Requests go
 * through SearchPresenter, and results come back through the SearchUiView callbacks further down.
 */
package com.library.ui.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.base.BaseActivity;
import com.library.common.https.Response;
import com.library.common.utils.AndroidUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.TextWatcherListener;
import com.library.common.utils.ToastHelper;
import com.library.ui.R;
import com.library.ui.adapter.search.adapter.HistorySearchAdapter;
import com.library.ui.adapter.search.adapter.HotSearchAdapter;
import com.library.ui.adapter.search.adapter.KeyWordListAdapter;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.bean.search.SearchHistoryBean;
import com.library.ui.bean.search.SearchHistoryMangerBean;
import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.bean.search.SearchKeysWordsListBean;
import com.library.ui.databinding.ActivitySearchDataBinding;
import com.library.ui.mvvm_presenter.SearchPresenter;
import com.library.ui.mvvm_view.SearchUiView;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.widget.tagFlow.OnTagClickListener;

import java.util.List;
import java.util.TreeMap;

// 搜索页
public class SearchActivity extends BaseActivity<SearchUiView, SearchPresenter, ActivitySearchDataBinding> implements View.OnClickListener, SearchUiView, OnItemClickListener {

    /**
     * Read from the PAGE_FROM value in saved state or intent extras; stays empty when neither has
     * it.
     */
    private String mPageFrom = "";
    private HistorySearchAdapter mHistorySearchAdapter;
    private HotSearchAdapter mHotSearchAdapter;
    private KeyWordListAdapter mKeyWordListAdapter;
    /**
     * Keyword in effect. It is set from the PARAM_HOT_KEY extra, then overwritten by each text
     * change, tag tap or suggestion tap. searchToGoodsList and requestKeyWordsCompletion read it
     * at the moment they run.
     */
    private String mSearchKeyWord;

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        // Saved state is preferred over the intent extras when the activity is being recreated.
        if (savedInstanceState != null) {
            mPageFrom = savedInstanceState.getString("PAGE_FROM", "");
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                mPageFrom = getIntent().getExtras().getString("PAGE_FROM", "");
            }
        }
        initToolBar();
        // Adapters must exist before the two requests below, because their success callbacks use
        // mHistorySearchAdapter and mHotSearchAdapter without a null check.
        initAdapter();
        initWidget();
        requestSearchHistory();
        requestHotKeyWords();
        BaseAppLoader.getInstance().setReferUrl("search");
    }

    private void initToolBar() {
        getViewDataBinding().searchBarLayout.toolbar.setTitle("");
        getViewDataBinding().searchBarLayout.toolbar.setNavigationIcon(null);
        getViewDataBinding().searchBarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getViewDataBinding().searchBarLayout.leftTitle.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.search.setVisibility(View.VISIBLE);
        getViewDataBinding().searchBarLayout.columns.setVisibility(View.GONE);
        getViewDataBinding().searchBarLayout.cancel.setVisibility(View.VISIBLE);
        // The bar's cancel view is relabelled as the search action, and onClick routes it to
        // searchToGoodsList.
        getViewDataBinding().searchBarLayout.cancel.setText(R.string.search);
        getViewDataBinding().searchBarLayout.cancel.setTypeface(Typeface.DEFAULT_BOLD);
        getViewDataBinding().searchBarLayout.cancel.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.color_656EFE));
        getViewDataBinding().searchBarLayout.keyWordContent.setHint(R.string.search_hint);

        getViewDataBinding().searchBarLayout.cancel.setOnClickListener(this);
        getViewDataBinding().searchBarLayout.close.setOnClickListener(this);
    }

    private void initWidget() {
        // A hot keyword passed in becomes both the hint and the pending keyword, so tapping search
        // with an empty field searches for it. Typing replaces it.
        mSearchKeyWord = getIntent().getStringExtra("PARAM_HOT_KEY");
        if (!TextUtils.isEmpty(mSearchKeyWord)) {
            getViewDataBinding().searchBarLayout.keyWordContent.setHint(mSearchKeyWord);
            getViewDataBinding().searchBarLayout.keyWordContent.setCursorVisible(true);
            getViewDataBinding().searchBarLayout.keyWordContent.requestFocus();
        }
        getViewDataBinding().searchBarLayout.keyWordContent.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                mSearchKeyWord = getViewDataBinding().searchBarLayout.keyWordContent.getText().toString();
                if (mSearchKeyWord.length() > 0) {
                    getViewDataBinding().searchBarLayout.close.setVisibility(View.VISIBLE);
                    // Each change posts its own call. Each call reads mSearchKeyWord when it
                    // fires, so a burst of typing sends several requests, all for the latest text.
                    getViewDataBinding().searchBarLayout.keyWordContent.postDelayed(() -> {
                        requestKeyWordsCompletion();
                    }, 500);
                } else {
                    // An empty field hides the clear button and the suggestions and shows the
                    // history/hot area again.
                    getViewDataBinding().searchBarLayout.close.setVisibility(View.GONE);
                    getViewDataBinding().recyclerView.setVisibility(View.GONE);
                    getViewDataBinding().scrollView.setVisibility(View.VISIBLE);
                }

            }
        });

        getViewDataBinding().searchBarLayout.keyWordContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A SEND action from the keyboard and a hardware Enter key both count as submit.
                // Other actions return false so the framework handles them.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken() != null) {
                        AndroidUtils.editLoseFocus(getViewDataBinding().searchBarLayout.keyWordContent.getWindowToken());
                    }
                    // Only search once per key press (on key up); IME actions come without an event
                    if (event != null && event.getAction() != 1) {
                        // The key-down is consumed too, so it does not reach other handlers.
                        return true;
                    }
                    searchToGoodsList();
                    return true;
                }
                return false;
            }
        });

        getViewDataBinding().tagFlowHistory.setTagListener(new OnTagClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (mHistorySearchAdapter != null) {
                    // position indexes the adapter's tag list, and the cast requires that list to
                    // hold SearchHistoryBean items.
                    SearchHistoryBean historyBean = (SearchHistoryBean) mHistorySearchAdapter.getTagBeans().get(position);
                    mSearchKeyWord = historyBean.getTitle();
                    searchToGoodsList();
                }
            }

            @Override
            public void onLongClick(View view, int postion) {

            }
        });
        getViewDataBinding().tagFlowHot.setTagListener(new OnTagClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (mHotSearchAdapter != null) {
                    // Same pattern as the history tags, but the keyword comes from the hot bean's
                    // search name.
                    SearchHotBean hotBean = (SearchHotBean) mHotSearchAdapter.getTagBeans().get(position);
                    mSearchKeyWord = hotBean.getSearchName();
                    searchToGoodsList();
                }
            }

            @Override
            public void onLongClick(View view, int postion) {

            }
        });

        getViewDataBinding().imgClearHistory.setOnClickListener(this);
    }

    private void initAdapter() {
        // Both tag adapters back a tag flow view. The keyword list sits in a vertical linear
        // RecyclerView and reports row taps to onItemClick.
        mHistorySearchAdapter = new HistorySearchAdapter(mActivity);
        getViewDataBinding().tagFlowHistory.setTagAdapter(mHistorySearchAdapter);

        mHotSearchAdapter = new HotSearchAdapter(mActivity);
        getViewDataBinding().tagFlowHot.setTagAdapter(mHotSearchAdapter);
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(mActivity, getViewDataBinding().recyclerView);
        mKeyWordListAdapter = new KeyWordListAdapter();
        getViewDataBinding().recyclerView.setAdapter(mKeyWordListAdapter);
        mKeyWordListAdapter.setOnItemClickListener(this);
    }

    // 搜索
    public void searchToGoodsList() {
        // An empty keyword only shows a toast and keeps the screen open. Otherwise the keyword
        // goes to NativeRnUtils.native2Search and this activity finishes.
        if (StringUtils.isEmpty(mSearchKeyWord)) {
            ToastHelper.showMsgShort(this, R.string.input_search);
            return;
        }
        NativeRnUtils.INSTANCE.native2Search(mSearchKeyWord);
        finish();
    }

    /**
     * Requests keyword completion suggestions for the current input.
     */
    private void requestKeyWordsCompletion() {
        // These guards exist because the call runs 500 ms after a keystroke, when the screen may
        // be destroyed or the field cleared.
        if (mActivity == null) {
            return;
        }
        if (mActivity.isDestroyed()) {
            return;
        }
        if (StringUtils.isEmpty(mSearchKeyWord)) {
            return;
        }
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("title", mSearchKeyWord + "");
        SearchConfigResVO resVO = BaseAppLoader.getInstance().configResVO;
        // Without a loaded config the type defaults to 1. Any value other than 2, such as 1 or 0,
        // selects the indexPageShow endpoint.
        int searchShowListType = resVO != null ? resVO.getSearchShowListType() : 1;
        String url;
        if (searchShowListType == 2) {
            // list type 2 uses the cSpu completion endpoint
            url = "mall/bbmall-buyer-application/search/app/cSpu/searchKeywordCompletion";
        } else {
            url = "mall/bbmall-buyer-application/indexPageShow/app/searchKeywordCompletion";
        }

        getMVVMPresenter().requestSearchKeyWordComplete(param, url);
    }

    private void requestSearchHistory() {
        // History is requested for the current user id from UserInfoUtils. The result arrives in
        // onSearchHistoryListSuccess or onSearchHistoryListError.
        String userId = UserInfoUtils.getUserId();
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("userId", userId);
        getMVVMPresenter().requestSearchHistory(param);
    }

    private void requestHotKeyWords() {
        TreeMap<String, Object> param = new TreeMap<>();
        // Hot keywords are requested with no parameters. Results arrive in onKeyWordsListSuccess
        // or onKeyWordsListError.
        getMVVMPresenter().requestHotKeyWords(param);
    }

    private void requestDeleteHistory() {
        // The result arrives in onDeleteHistorySuccess or onDeleteHistoryError.
        getMVVMPresenter().requestDeleteHistory();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            searchToGoodsList();
        } else if (id == R.id.close) {
            // Clearing the text runs the text watcher's empty branch, which hides the suggestion
            // list and the clear button. The suggestion data is emptied as well.
            getViewDataBinding().searchBarLayout.keyWordContent.setText("");
            getViewDataBinding().searchBarLayout.keyWordContent.requestFocus();
            mKeyWordListAdapter.getData().clear();
        } else if (id == R.id.img_clear_history) {
            requestDeleteHistory();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped suggestion's toString() is taken as the keyword.
        mSearchKeyWord = adapter.getData().get(position).toString();
        searchToGoodsList();
    }

    @Override
    public void onSearchHistoryListSuccess(SearchHistoryMangerBean data) {
        // A null bean or null list leaves the current history tags as they are.
        if (data != null && data.getList() != null) {
            mHistorySearchAdapter.addAllTags(data.getList());
            mHistorySearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchHistoryListError(Object errCode, String errMsg) {
        ToastHelper.showMsgShort(mActivity, errMsg);
    }

    @Override
    public void onSearchKeyWordCompleteSuccess(SearchKeysWordsListBean data) {
        // A null response or list, or a cleared field, returns to the history/hot area. Otherwise a
        // non-null list, even an empty one, shows the suggestion list.
        if (data != null && data.getList() != null && !StringUtils.isEmpty(mSearchKeyWord)) {
            mKeyWordListAdapter.setList(data.getList());
            getViewDataBinding().recyclerView.setVisibility(View.VISIBLE);
            getViewDataBinding().scrollView.setVisibility(View.GONE);
        } else {
            getViewDataBinding().recyclerView.setVisibility(View.GONE);
            getViewDataBinding().scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchKeyWordCompleteError(Object errCode, String errMsg) {
        // A failed completion falls back to the history/hot area before showing the error.
        getViewDataBinding().recyclerView.setVisibility(View.GONE);
        getViewDataBinding().scrollView.setVisibility(View.VISIBLE);
        ToastHelper.showMsgShort(mActivity, errMsg);
    }

    @Override
    public void onKeyWordsListSuccess(List<SearchHotBean> data) {
        // A null or empty list leaves the hot tags unchanged.
        if (data != null && data.size() > 0) {
            mHotSearchAdapter.addAllTags(data);
            mHotSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onKeyWordsListError(Object errCode, String errMsg) {
        ToastHelper.showMsgShort(mActivity, errMsg);
    }

    @Override
    public void onDeleteHistorySuccess(Response data) {
        // Only a successful response clears the tags and shows the empty-history label. Any other
        // response changes nothing and shows no message.
        if (data.isSuccess()) {
            ToastHelper.showMsgShort(mActivity, data.getMsg());
            mHistorySearchAdapter.getTagBeans().clear();
            mHistorySearchAdapter.notifyDataSetChanged();
            getViewDataBinding().tvEmptyHis.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteHistoryError(Object errCode, String err) {
        ToastHelper.showMsgShort(mActivity, err);
        getViewDataBinding().tvEmptyHis.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden both here and in onDestroy, so it is dismissed whether the screen
        // closes through finish() or is destroyed some other way.
        hideSoftKeyBoard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyBoard();
    }
}
