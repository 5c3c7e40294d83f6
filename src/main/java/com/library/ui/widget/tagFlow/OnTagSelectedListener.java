/*
 * A callback pair reporting that the tag at a position was selected or deselected, with the
 * current list of selected TagBeans.
 */
package com.library.ui.widget.tagFlow;

import android.view.View;

import com.library.ui.widget.tagFlow.bean.TagBean;

import java.util.List;

public interface OnTagSelectedListener {

    void selected(View view ,int position, List<TagBean> selectedList);

    void unSelected(View view ,int position, List<TagBean> selectedList);
}
