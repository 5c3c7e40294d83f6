package com.library.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.library.ui.R;
import com.library.ui.interfac.TaskCallBackListener;

/**
 * Sort tab bar with four tabs. Sales and price switch between two orders on repeated taps and pass
 * the order as the clicked view's tag; complex and promotions only report the tap.
 */
public class GoodsListTabBarLayout extends LinearLayout implements View.OnClickListener {
    public RelativeLayout mTabComplexLayout;
    public TextView mTabComplex;
    public RelativeLayout mTabSaleLayout;
    public TextView mTabSales;
    public RelativeLayout mTabPriceLayout;
    public TextView mTabPrice;
    public TextView mTabPromotions;
    public LinearLayout mTabBarLayout;
    public static final String TAG_COMPLEX = "TAG_COMPLEX";
    public static final String TAG_SALES = "TAG_SALES";
    public static final String TAG_PRICE = "TAG_PRICE";
    public static final String TAG_PROMOTIONS = "TAG_PROMOTIONS";
    /**
     * The order must match the textView array filled in initWidget, since switchTextViewStyle
     * pairs tags and views by index.
     */
    private String[] mTabBarTags = {TAG_COMPLEX, TAG_SALES, TAG_PRICE, TAG_PROMOTIONS};
    private Context mContext;
    private int fromYDelta = 0;
    private TextView[] textView = new TextView[0];
    private boolean isComplex = false;
    private boolean isSales = false;
    private boolean isPrice = false;
    private boolean isPromotions = false;
    private TaskCallBackListener mTaskCallBackListener;
    private String sortOrder;
    private static final String TAG = "GoodsListTabBarLayout";

    public GoodsListTabBarLayout(Context context) {
        super(context);
        mContext = context;
        initWidget();
    }

    public GoodsListTabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initWidget();
    }

    public void setTaskCallBackListener(TaskCallBackListener taskCallBackListener) {
        mTaskCallBackListener = taskCallBackListener;
    }

    private void initWidget() {


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inflated with a null root, so the layout's own root params are ignored and MATCH_PARENT
        // in both directions is applied instead.
        addView(LayoutInflater.from(mContext).inflate(R.layout.layout_goods_list_tab_bar, null), layoutParams);

        mTabComplexLayout = (RelativeLayout) findViewById(R.id.tab_complex_layout);
        mTabComplex = (TextView) findViewById(R.id.tab_complex);
        mTabSaleLayout = (RelativeLayout) findViewById(R.id.tab_sales_layout);
        mTabSales = (TextView) findViewById(R.id.tab_sales);
        mTabPriceLayout = (RelativeLayout) findViewById(R.id.tab_price_layout);
        mTabPrice = (TextView) findViewById(R.id.tab_price);
        mTabPromotions = (TextView) findViewById(R.id.tab_promotions);

        mTabComplex.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        mTabComplexLayout.setOnClickListener(this);
        mTabSaleLayout.setOnClickListener(this);
        mTabPriceLayout.setOnClickListener(this);
        mTabPromotions.setOnClickListener(this);

        textView = new TextView[4];

        textView[0] = mTabComplex;
        textView[1] = mTabSales;
        textView[2] = mTabPrice;
        textView[3] = mTabPromotions;

        // The complex tab starts highlighted.
        switchTextViewStyle(TAG_COMPLEX);

    }

    /**
     * Only sales and price get arrows; selecting one resets the other's arrow to the neutral icon.
     * The arrow reflects the flag before onClick flips it.
     */
    private void switchTextViewStyle(String tab) {
        if (tab.equals(TAG_SALES)) {
            Drawable start = getResources().getDrawable(R.drawable.goods_tab_bar_icon_arrows_normal);
            mTabPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, start, null);

            if (isSales) {
                Drawable end = getResources().getDrawable(R.drawable.goods_tab_bar_icon_arrows_up);
                mTabSales.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);

            } else {
                Drawable end = getResources().getDrawable(R.drawable.goods_tab_bar_icon_arrows_down);
                mTabSales.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);

            }
        }
        if (tab.equals(TAG_PRICE)) {
            Drawable start = getResources().getDrawable(R.drawable.goods_tab_bar_icon_arrows_normal);
            mTabSales.setCompoundDrawablesWithIntrinsicBounds(null, null, start, null);

            if (isPrice) {

                Drawable end = getResources().getDrawable(R.drawable.goods_tab_bar_icon_arrows_up);
                mTabPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
            } else {

                Drawable end = getResources().getDrawable(R.drawable.goods_tab_bar_icon_arrows_down);
                mTabPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
            }
        }

        // Highlights the tab whose tag matches and greys the others; an unknown tag greys all
        // four.
        for (int i = 0; i < mTabBarTags.length; i++) {

            if (tab.equals(mTabBarTags[i])) {
                textView[i].setTextColor(ContextCompat.getColor(mContext, R.color.color_656EFE));
            } else {
                textView[i].setTextColor(ContextCompat.getColor(mContext, R.color.color_ff666666));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tab_complex_layout) {
            switchTextViewStyle(TAG_COMPLEX);
            if (!isComplex) {
                isComplex = true;
            } else {
                isComplex = false;
            }
            if (mTaskCallBackListener != null) {
                // Complex and promotions set no tag. The int passed is 0 for complex, 1 for sales,
                // 2 for price and -1 for promotions.
                mTaskCallBackListener.onTaskCallBack(v, TAG_COMPLEX, 0, false);
            }

        } else if (id == R.id.tab_sales_layout) {
            // The arrow is drawn before the flag flips. The first tap shows down with sortOrder
            // "0", the second shows up with "1", and the cycle repeats.
            switchTextViewStyle(TAG_SALES);
            if (!isSales) {
                sortOrder = "0";
                isSales = true;
            } else {
                isSales = false;
                sortOrder = "1";
            }
            // Listeners read the order from the view's tag. The flag survives a switch to another
            // tab, so coming back here continues the alternation rather than restarting at "0".
            v.setTag(sortOrder);
            if (mTaskCallBackListener != null) {
                mTaskCallBackListener.onTaskCallBack(v, TAG_SALES, 1, false);
            }

        } else if (id == R.id.tab_price_layout) {
            switchTextViewStyle(TAG_PRICE);
            if (!isPrice) {
                isPrice = true;
                sortOrder = "0";
            } else {
                isPrice = false;
                sortOrder = "1";
            }
            v.setTag(sortOrder);
            if (mTaskCallBackListener != null) {
                mTaskCallBackListener.onTaskCallBack(v, TAG_PRICE, 2, false);
            }

        } else if (id == R.id.tab_promotions) {
            switchTextViewStyle(TAG_PROMOTIONS);
            if (!isPromotions) {
                isPromotions = true;
            } else {
                isPromotions = false;
            }
            if (mTaskCallBackListener != null) {
                mTaskCallBackListener.onTaskCallBack(v, TAG_PROMOTIONS, -1, false);
            }

        }
    }
}
