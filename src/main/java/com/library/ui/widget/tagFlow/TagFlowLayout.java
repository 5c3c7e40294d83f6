/*
 * setTagAdapter links adapter and layout both ways, after which the adapter's notifyDataSetChanged
 * calls onDataChanged to drop every child and build one view per tag in list order. The handlers
 * set on each view read mTagListener when fired, so setTagListener may come before or after the
 * views exist.
 */
package com.library.ui.widget.tagFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.library.ui.widget.SKUViewGroup;
import com.library.ui.widget.tagFlow.bean.TagBean;

/**
 * Lays its tags out as the spec chips are laid out (wrapping lines). The tags come from a
 * TagAdapter; taps and long presses are reported with the tag's position.
 */
public class TagFlowLayout extends SKUViewGroup {

    private TagAdapter<?> mTagAdapter;
    private OnTagClickListener mTagListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagAdapter(TagAdapter<?> tagAdapter) {
        mTagAdapter = tagAdapter;
        // attach must come before onDataChanged so later notifyDataSetChanged calls reach this
        // layout.
        mTagAdapter.attach(this);
        onDataChanged();
    }

    public void setTagListener(OnTagClickListener tagListener) {
        mTagListener = tagListener;
    }

    /**
     * Rebuilds every tag view from the adapter.
     */
    void onDataChanged() {
        // Views are never reused; old tag views and their handlers are dropped on each change.
        removeAllViews();
        addTagViews(mTagAdapter);
    }

    private <T extends TagBean> void addTagViews(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getTagBeans().size(); i++) {
            // Each handler keeps the position from its build, which matches the list as of the
            // last rebuild.
            final int position = i;
            View tagView = adapter.getView(this, position, adapter.getTagBeans().get(position));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTagListener != null) {
                        mTagListener.onClick(v, position);
                    }
                }
            });
            tagView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mTagListener != null) {
                        mTagListener.onLongClick(v, position);
                        return true;
                    }
                    return false;
                }
            });
            addView(tagView);
        }
    }
}
