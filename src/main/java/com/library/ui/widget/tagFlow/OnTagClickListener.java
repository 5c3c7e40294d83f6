/*
 * A callback pair reporting a click or long click on a tag view, with its position.
 */
package com.library.ui.widget.tagFlow;

import android.view.View;

public interface OnTagClickListener {

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
