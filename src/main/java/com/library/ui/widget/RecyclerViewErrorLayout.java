/*
 * An error or empty-state panel built from the custom_network_error_view layout, with an icon, a
 * title, a description and a button. Each setter first stores its value in a field. When the
 * matching public view reference is non-null, the setter also pushes the value to that view and
 * makes the view visible, so the getters report stored values even if no view is attached. Two
 * private helpers search the direct children of a SmartRefreshLayout for a RecyclerView and for
 * its BaseQuickAdapter.
 */
package com.library.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.base.BaseLinearLayout;
import com.library.ui.databinding.CustomNetworkErrorViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecyclerViewErrorLayout extends BaseLinearLayout<CustomNetworkErrorViewBinding> implements View.OnClickListener {

    private static final String TAG = "RecyclerViewErrorLayout";

    private SmartRefreshLayout mBaseSwipeRefreshLayout = null;

    /**
     * Stored icon resource id; only positive ids are ever applied to the logo view.
     */
    private int resId;

    private String title = "";

    private String description = "";

    private boolean isShowButton = false;

    public ImageView expressionLogo;

    public TextView expressionTitle;

    public TextView expressionDescription;

    public ImageButton expressionBtn;


    public RecyclerViewErrorLayout(Context context) {
        super(context);
    }

    public RecyclerViewErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resourceId) {
        resId = resourceId;
        // A zero or negative id is stored but not applied, so the logo keeps its current image and
        // visibility. For example, setResId(0) on a GONE logo leaves it hidden.
        if (expressionLogo != null && resourceId > 0) {
            if (expressionLogo.getVisibility() == GONE) {
                expressionLogo.setVisibility(VISIBLE);
            }
            expressionLogo.setImageResource(resourceId);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        title = mTitle;
        // A title that StringUtils treats as empty is stored but not pushed, so the view keeps its
        // previous text instead of being cleared or hidden.
        if (expressionTitle != null && !StringUtils.isEmpty(mTitle)) {
            expressionTitle.setText(mTitle);
            if (expressionTitle.getVisibility() == GONE) {
                expressionTitle.setVisibility(VISIBLE);
            }
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String mDescription) {
        description = mDescription;
        // Same rule as the title: empty descriptions update the field only.
        if (expressionDescription != null && !StringUtils.isEmpty(mDescription)) {
            expressionDescription.setText(mDescription);
            if (expressionDescription.getVisibility() == GONE) {
                expressionDescription.setVisibility(VISIBLE);
            }
        }
    }

    public boolean isShowButton() {
        return isShowButton;
    }

    public void setShowButton(boolean showButton) {
        isShowButton = showButton;
        // Unlike the text setters, false actively hides a VISIBLE button. Only GONE and VISIBLE
        // are switched, so an INVISIBLE button stays INVISIBLE for either argument.
        if (expressionBtn != null && showButton) {
            if (expressionBtn.getVisibility() == GONE) {
                expressionBtn.setVisibility(VISIBLE);
            }
        } else if (expressionBtn != null && expressionBtn.getVisibility() == VISIBLE) {
            expressionBtn.setVisibility(GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        // Supplies the layout that the BaseLinearLayout binding is built from.
        return R.layout.custom_network_error_view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }


    /**
     * Scans only direct children and returns the adapter of the first RecyclerView whose adapter
     * is a BaseQuickAdapter, skipping RecyclerViews with other adapters. Any exception, such as
     * one from a null argument, is printed and the method returns null.
     */
    private BaseQuickAdapter getBaseQuickAdapter(SmartRefreshLayout mBaseSwipeRefreshLayout) {
        try {
            if (mBaseSwipeRefreshLayout.getChildCount() > 0) {
                for (int i = 0; i < mBaseSwipeRefreshLayout.getChildCount(); i++) {
                    View view = mBaseSwipeRefreshLayout.getChildAt(i);
                    if (view instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) view;
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter instanceof BaseQuickAdapter) {
                            return (BaseQuickAdapter) adapter;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first direct RecyclerView child whatever its adapter, or null if there is none
     * or an exception is caught.
     */
    private RecyclerView getRecyclerView(SmartRefreshLayout mBaseSwipeRefreshLayout) {
        try {
            if (mBaseSwipeRefreshLayout.getChildCount() > 0) {
                for (int i = 0; i < mBaseSwipeRefreshLayout.getChildCount(); i++) {
                    View view = mBaseSwipeRefreshLayout.getChildAt(i);
                    if (view instanceof RecyclerView) {
                        return (RecyclerView) view;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View v) {

    }

}
