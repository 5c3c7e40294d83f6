package com.library.ui.adapter.search.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.widget.tagFlow.TagAdapter;

/**
 * Hot search keywords as tags, showing each keyword's search name. Each tag is a grey rounded
 * chip on one line.
 */
public class HotSearchAdapter extends TagAdapter<SearchHotBean> {

    private final Activity mActivity;

    public HotSearchAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected View getView(ViewGroup parent, int position, SearchHotBean tagBean) {
        return HistorySearchAdapter.chip(mActivity, tagBean.getSearchName());
    }
}
