/*
 * setmSourceDatas fills each row's pinyin and tag and sorts the caller's list in place, and with
 * isNeedRealIndex also rebuilds the letter list from the tags found, so setNeedRealIndex must come
 * first to have effect. onDraw and onTouchEvent split the padded height evenly among the letters
 * in mIndexDatas. A touch maps its y to a letter, shows it in the hint view and scrolls the layout
 * manager to the first row with that tag, which relies on the sort keeping each tag's rows
 * together. drawCurrentIndex lets outside code, such as a SuspensionDecoration listener, highlight
 * the group at the top of the list.
 */
package com.library.common.widget.indexbar.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.library.common.widget.indexbar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Letter index beside a list. setmSourceDatas gives every row its pinyin and index letter and
 * sorts the list in place by them (rows whose text starts with no letter go last under "#").
 * Touching a letter shows it in the pressed hint view and scrolls the list to the first row
 * under it.
 */
public class IndexBar extends View {

    /**
     * "#" comes last, as the sort puts rows under "#" after every lettered row.
     */
    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final String OTHER_TAG = "#";
    /**
     * Created on first use and then shared by every IndexBar.
     */
    private static Transliterator sTransliterator;

    /**
     * Starts as the full A-Z and "#" list; only setmSourceDatas with isNeedRealIndex replaces it.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    /**
     * True shows only the letters the rows use; false always shows A-Z and #.
     */
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set by drawCurrentIndex and drawn highlighted, alongside any pressed letter.
     */
    private String mCurrentIndex;
    /**
     * -1 while no finger is down; otherwise an index into mIndexDatas.
     */
    private int mPressedIndex = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNormalColor = Color.parseColor("#666666");
    private int mCurrentColor = Color.parseColor("#656EFE");

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        initSourceDatas();
        return this;
    }

    /**
     * Highlights the letter of the group now at the top of the list.
     */
    public void drawCurrentIndex(String tag) {
        mCurrentIndex = tag;
        invalidate();
    }

    private void initSourceDatas() {
        if (mSourceDatas == null) {
            return;
        }
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            String pinyin = toPinyin(bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            // An empty pinyin, from a null or empty target, fails the letter test, as do digits
            // and symbols, so all such rows go under "#".
            String first = pinyin.length() > 0 ? pinyin.substring(0, 1) : "";
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : OTHER_TAG);
        }
        // Collections.sort reorders the caller's own list, so any positions held elsewhere for
        // these rows change.
        Collections.sort(mSourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean o1, BaseIndexPinyinBean o2) {
                boolean other1 = OTHER_TAG.equals(o1.getBaseIndexTag());
                boolean other2 = OTHER_TAG.equals(o2.getBaseIndexTag());
                // "#" rows sort after all lettered rows, and within each side rows compare by
                // pinyin, for example "BEIJING" before "CHENGDU" and "123" after both; since the
                // tag is the pinyin's first letter, rows of one letter end up together.
                if (other1 != other2) {
                    return other1 ? 1 : -1;
                }
                return o1.getBaseIndexPinyin().compareTo(o2.getBaseIndexPinyin());
            }
        });
        // Tags are collected in sorted row order, so this index comes out alphabetical with "#"
        // last; with no rows it is empty, and the view then draws nothing and ignores touches.
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (!mIndexDatas.contains(bean.getBaseIndexTag())) {
                    mIndexDatas.add(bean.getBaseIndexTag());
                }
            }
        }
    }

    /**
     * Upper-case Latin spelling of the text; Chinese characters become their pinyin without tones,
     * for example "工商银行" gives "GONGSHANGYINHANG". The transliterator exists from Android 10
     * (API 29); before that the text is only upper-cased, so Chinese rows go under "#".
     */
    private static String toPinyin(String target) {
        if (TextUtils.isEmpty(target)) {
            return "";
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return target.toUpperCase(Locale.ROOT);
        }
        if (sTransliterator == null) {
            // "Han-Latin" gives pinyin with tone marks and "Latin-ASCII" reduces them to plain
            // letters; spaces between syllables are removed afterwards.
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator.transliterate(target).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) {
            return;
        }
        // Even slots: a 540 px bar with no padding and 27 letters gives each letter 20 px.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Moves the baseline so the middle of the glyphs sits on the centre of the slot.
        float baselineOffset = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String index = mIndexDatas.get(i);
            mPaint.setColor(i == mPressedIndex || index.equals(mCurrentIndex) ? mCurrentColor : mNormalColor);
            canvas.drawText(index, getWidth() / 2f, getPaddingTop() + itemHeight * i + itemHeight / 2 + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
                // Uses the same slot height as onDraw: y 205 with 20 px slots gives index 10, "K"
                // in the full list; the clamp below lets a finger dragged past either end pick the
                // first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                // Only a change of letter scrolls and redraws, so moving within one slot does
                // nothing more.
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(mIndexDatas.get(index));
                    invalidate();
                }
                // Returning true for the down event keeps the following move and up events coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Letting go clears the press highlight and hides the hint, while the list stays
                // where it was scrolled to.
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager != null && mSourceDatas != null) {
            for (int i = 0; i < mSourceDatas.size(); i++) {
                // The first row with that tag is the top of its group in the sorted list; a letter
                // with no rows, possible in the full list, matches nothing and the list does not
                // move.
                if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                    // Offset 0 puts that row at the top edge of the list.
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }
}
