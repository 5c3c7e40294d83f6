/*
 * Two tag adapters turn search keywords into chip TextViews built in code rather than inflated.
 * HistorySearchAdapter and HotSearchAdapter each pass their keyword text to the static chip()
 * here, so both lists share one look.
 */
package com.library.ui.adapter.search.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.ui.bean.search.SearchHistoryBean;
import com.library.ui.widget.tagFlow.TagAdapter;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

/**
 * Search history keywords as tags, showing each keyword's title. Each tag is a grey rounded chip
 * on one line.
 */
public class HistorySearchAdapter extends TagAdapter<SearchHistoryBean> {

    private final Activity mActivity;

    public HistorySearchAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected View getView(ViewGroup parent, int position, SearchHistoryBean tagBean) {
        // A new chip is built on every call; no earlier view is reused.
        return chip(mActivity, tagBean.getTitle());
    }

    /**
     * The chip of one search keyword (history and hot words look alike).
     */
    static TextView chip(Activity activity, String text) {
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        // Single line, end ellipsis and a 200dp cap together cut a long keyword with an ellipsis
        // instead of letting it wrap or widen the flow.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxWidth(DensityUtils.dp2px(activity, 200));
        int horizontal = DensityUtils.dp2px(activity, 12);
        int vertical = DensityUtils.dp2px(activity, 5);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        // Each chip gets its own GradientDrawable, so the backgrounds share no drawable state.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius(DensityUtils.dp2px(activity, 14));
        textView.setBackground(background);
        // MarginLayoutParams carry the 5dp margin on every side to the tag flow parent, leaving a
        // 10dp gap between neighbouring chips.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtils.dp2px(activity, 5);
        lp.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(lp);
        textView.setText(text);
        return textView;
    }
}
