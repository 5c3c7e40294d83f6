package com.library.ui.adapter.search.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.ui.bean.search.SearchHotBean;
import com.library.ui.widget.tagFlow.TagAdapter;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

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
        TextView textView = new TextView(mActivity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxWidth(DensityUtils.dp2px(mActivity, 200));
        int horizontal = DensityUtils.dp2px(mActivity, 12);
        int vertical = DensityUtils.dp2px(mActivity, 5);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius(DensityUtils.dp2px(mActivity, 14));
        textView.setBackground(background);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtils.dp2px(mActivity, 5);
        lp.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(lp);
        textView.setText(tagBean.getSearchName());
        return textView;
    }
}
