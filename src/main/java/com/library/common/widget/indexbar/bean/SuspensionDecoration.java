/*
 * Finds group boundaries from the index tags in the data list: getItemOffsets reserves a
 * title-high gap above the first row of each group, onDraw paints titles into those gaps behind
 * the rows, and onDrawOver paints the pinned title of the first visible row on top. List indexes
 * are used directly as layout positions, so the list must be in the adapter's order with equal
 * tags next to each other. mCurrentTag is kept between frames so the listener hears only changes.
 */
package com.library.common.widget.indexbar.bean;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Group titles for a list sorted by index letter (see IndexBar): a title bar is drawn above the
 * first row of each letter, and the title of the group at the top stays pinned to the top of the
 * list, pushed up by the next group's title. Each time the pinned letter changes it is passed to
 * the OnTagCurrentListener.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * The same rows the adapter shows; setmDatas swaps the list but does not relayout, so gaps
     * change only on the next layout.
     */
    private List<? extends BaseIndexPinyinBean> mDatas;
    private final OnTagCurrentListener mOnTagCurrentListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * 30dp in pixels, for example 90 px at density 3; used both as the gap height and as the
     * height of every title bar.
     */
    private final int mTitleHeight;
    private final int mTitlePaddingLeft;
    private int mColorTitleBg = Color.parseColor("#F6F6F6");
    private int mColorTitleFont = Color.parseColor("#999999");
    /**
     * Last tag sent to the listener; it starts null, so the first drawn frame with a tag always
     * reports it.
     */
    private String mCurrentTag;

    public SuspensionDecoration(Activity context, List<? extends BaseIndexPinyinBean> datas, OnTagCurrentListener onTagCurrentListener) {
        mDatas = datas;
        mOnTagCurrentListener = onTagCurrentListener;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTitlePaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    /**
     * True for the first row of a group: the first row, or a row whose letter differs from the
     * row before it.
     */
    private boolean isGroupStart(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        if (position == 0) {
            return true;
        }
        String tag = mDatas.get(position).getBaseIndexTag();
        // A null tag never starts a group after position 0, so such rows join the group above; a
        // tagged row after a null-tagged row does start one.
        return tag != null && !tag.equals(mDatas.get(position - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isGroupStart(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // Decoration insets lie outside the child's margins, so the title ends where the
                // top margin begins and fills exactly the reserved gap.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, mDatas.get(position).getBaseIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only a LinearLayoutManager gives a first visible position here; with any other layout
        // manager no pinned title is drawn.
        if (mDatas == null || mDatas.isEmpty() || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        String tag = mDatas.get(position).getBaseIndexTag();
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        boolean pushed = false;
        // Pushing happens only when the first visible row is the last of its group and its bottom
        // has risen above the title height; with a 90 px title and the row's bottom at 40, the
        // title is moved up by 50 so its bottom stays on the row's bottom while the next group's
        // title follows below it.
        if (holder != null && position + 1 < mDatas.size() && tag != null
                && !tag.equals(mDatas.get(position + 1).getBaseIndexTag())
                && holder.itemView.getBottom() < mTitleHeight) {
            // The next group's title is reaching the pinned one: move it up with the last row.
            c.save();
            c.translate(0, holder.itemView.getBottom() - mTitleHeight);
            pushed = true;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, tag);
        if (pushed) {
            c.restore();
        }
        // The listener fires only when the pinned tag changes, so scrolling within one group
        // reports it once.
        if (tag != null && !tag.equals(mCurrentTag)) {
            mCurrentTag = tag;
            if (mOnTagCurrentListener != null) {
                mOnTagCurrentListener.onTagCurrentListener(tag);
            }
        }
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        if (tag == null) {
            return;
        }
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline is the bar's middle plus half the measured glyph height, for example top 0,
        // bottom 90 and glyphs 30 high give a baseline at 60, which centres capital letters.
        c.drawText(tag, left + mTitlePaddingLeft, top + (bottom - top) / 2f + mBounds.height() / 2f, mPaint);
    }

    public interface OnTagCurrentListener {
        void onTagCurrentListener(String tag);
    }
}
