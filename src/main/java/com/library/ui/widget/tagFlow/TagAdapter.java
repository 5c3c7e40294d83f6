package com.library.ui.widget.tagFlow;

import android.view.View;
import android.view.ViewGroup;

import com.library.ui.widget.tagFlow.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tags of a TagFlowLayout and makes one view per tag. Changes to the list show once
 * notifyDataSetChanged is called.
 */
public abstract class TagAdapter<T extends TagBean> {

    private final List<T> mTagBeans = new ArrayList<>();
    private TagFlowLayout mTagFlowLayout;

    /**
     * The live list: clearing or changing it changes the adapter's tags.
     */
    public List<T> getTagBeans() {
        return mTagBeans;
    }

    /**
     * Appends the tags after those already held.
     */
    public void addAllTags(List<T> tags) {
        mTagBeans.addAll(tags);
    }

    public void notifyDataSetChanged() {
        if (mTagFlowLayout != null) {
            mTagFlowLayout.onDataChanged();
        }
    }

    void attach(TagFlowLayout tagFlowLayout) {
        mTagFlowLayout = tagFlowLayout;
    }

    /**
     * The view of the tag at position, laid out inside parent.
     */
    protected abstract View getView(ViewGroup parent, int position, T tagBean);
}
