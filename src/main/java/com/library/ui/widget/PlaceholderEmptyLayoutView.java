package com.library.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.ui.R;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

/**
 * Empty-list placeholders for adapters. Each call makes a new view, since a view can sit in only
 * one list.
 */
public class PlaceholderEmptyLayoutView {

    private static final PlaceholderEmptyLayoutView INSTANCE = new PlaceholderEmptyLayoutView();

    private PlaceholderEmptyLayoutView() {
    }

    public static PlaceholderEmptyLayoutView getInstance() {
        return INSTANCE;
    }

    /**
     * The "no data" placeholder.
     */
    public View getNotDataView(Activity activity) {
        return activity.getLayoutInflater().inflate(R.layout.layout_empty_not_data, null);
    }

    /**
     * The placeholder of an order list without orders.
     */
    public View getNotOrderView(Activity activity) {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(activity, 40);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("暂无相关订单");
        return textView;
    }
}
