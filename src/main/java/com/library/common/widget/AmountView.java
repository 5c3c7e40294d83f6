/*
 * Quantity stepper made of a minus image, a number field and a plus image. Button clicks move the
 * count by one, and typed input is clamped when composing finishes. The lower bound is the minimum
 * batch; the upper bound is the purchase limit when it is positive, otherwise the stock count.
 * Most methods re-read the count from the field's text through getNumText, so the text is the real
 * state and the amount field only mirrors it. After each change the button icons are refreshed and
 * the registered listener is told the new count.
 */
package com.library.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.common.R;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.ToastHelper;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * 自定义加减控件
 */

public class AmountView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "AmountView";
    /**
     * 减
     */
    public static final String TYPE_LESS = "TYPE_LESS";
    /**
     * 加
     */
    public static final String TYPE_ADD = "TYPE_ADD";
    /**
     * 编辑输入（暂时没用）
     */
    public static final String TYPE_EDIT_VIEW = "TYPE_EDIT_VIEW";
    private ImageView tvDecrease;
    private ImageView tvIncrease;
    private MyEditText etAmount;//数量输入框
    /**
     * Mirror of the field's text, overwritten by getNumText at the start of each click and icon
     * refresh.
     */
    private int amount;//当前数量
    private int goodsStockNum;//总库存
    /**
     * Defaults to 1, so the minus button stops at 1 until a caller sets a larger minimum batch.
     */
    private int minQuantity = 1;//最小起批量
    /**
     * Zero or negative means no limit, and the stock count becomes the upper bound instead.
     */
    private int buyerLimitCount;//限购数量
    private OnAmountChangeListener mListener;

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layout_less_add_number, this);
        etAmount = (MyEditText) findViewById(R.id.edit_count);
        tvDecrease = (ImageView) findViewById(R.id.less);
        tvIncrease = (ImageView) findViewById(R.id.add);
        tvDecrease.setOnClickListener(this);
        tvIncrease.setOnClickListener(this);
        tvDecrease.setEnabled(true);
        tvIncrease.setEnabled(true);
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.AmountView);
        // Of the four styled attributes, only the text size is kept; the other three reads are
        // discarded.
        typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int tvTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        typedArray.recycle();

        if (tvTextSize != 0) {
            etAmount.setTextSize(tvTextSize);
        }
        etAmount.setOnFinishComposingListener(new MyEditText.OnFinishComposingListener() {
            @Override
            public void finishComposing() {
                String number = etAmount.getText().toString();
                // Empty input or "0" becomes 1 before clamping, not the minimum batch, so the
                // minimum check below can still raise it.
                if (TextUtils.isEmpty(number) || number.equals("0")) {
                    amount = 1;
                } else {
                    amount = Integer.parseInt(number);
                }
                setLessEnableOrAble();
                setAddEnableOrAble();
                // The lower bound is applied before the upper bound, so the upper bound wins when
                // both apply: with minimum 3, limit 5 and input "9", the count becomes 5 and the
                // toast reads "限购5件".
                if (amount < minQuantity) {
                    amount = minQuantity;
                    ToastHelper.showMsgShort(getContext(), "最低起批量为" + amount + "件");
                }
                // A positive purchase limit replaces the stock check entirely, even when stock is
                // smaller than the limit.
                if (buyerLimitCount > 0) {
                    if (amount > buyerLimitCount) {
                        amount = buyerLimitCount;
                        ToastHelper.showMsgShort(getContext(), "限购" + amount + "件");
                    }
                } else {
                    if (amount > goodsStockNum) {
                        amount = goodsStockNum;
                        ToastHelper.showMsgShort(getContext(), "库存仅" + amount + "件");
                    }
                }
                etAmount.setText("" + amount);
                etAmount.setCursorVisible(false);

                // Typed changes report the field itself as the view, while button clicks report
                // this AmountView.
                if (mListener != null) {
                    mListener.onAmountChange(etAmount, amount, TYPE_LESS);
                }
            }
        });
        etAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etAmount.setCursorVisible(true);
                    //显示keyboard
                    KeyboardUtils.showSoftInput(etAmount);
                }
                // Returning false lets the field's own touch handling still place the cursor and
                // take focus.
                return false;
            }
        });
    }

    public void setGoodsStockNum(int goodsStockNum) {
        this.goodsStockNum = goodsStockNum;
        // Zero stock locks the field and shows the disabled icons on both buttons, but it leaves
        // the buttons' enabled state unchanged, so a plus click still reaches onClick and shows
        // the stock toast.
        if (goodsStockNum == 0) {
            etAmount.setEnabled(false);
            etAmount.setFocusable(false);
            etAmount.setClickable(false);
            etAmount.setCursorVisible(false);
            ImageUtil.loadImg(getContext(), R.drawable.icon_jianhao_enable, tvDecrease);
            ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_enable, tvIncrease);
        } else {
            etAmount.setEnabled(true);
            etAmount.setFocusable(true);
            etAmount.setClickable(true);
            etAmount.setCursorVisible(false);
            ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_able, tvIncrease);
            setLessEnableOrAble();
            setAddEnableOrAble();
        }
    }

    /**
     * 设置限购数量
     *
     * @param buyerLimitCount 限购数量
     */
    public void setBuyerLimitCount(int buyerLimitCount) {
        this.buyerLimitCount = buyerLimitCount;
    }

    /**
     * 获得当前edittext的数量
     *
     * @return
     */
    public int getNumText() {
        // Writes "1" back into an empty field so later reads agree with the returned value; any
        // non-numeric text makes parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
            etAmount.setText("1");
        }
        return Integer.parseInt(etAmount.getText().toString().trim());
    }

    /**
     * 设置当前edittext的数量
     *
     * @param s
     */
    public void setCurrentNum(String s) {
        this.etAmount.setText(s);
        // Moves the cursor to the end of the new text, and the icons are then recomputed from that
        // text.
        etAmount.setSelection(etAmount.getText().toString().length());
        setLessEnableOrAble();
        setAddEnableOrAble();
    }

    /**
     * Affects only the two buttons; the number field stays editable.
     */
    public void setEnableEditNum(boolean enable) {
        tvDecrease.setEnabled(enable);
        tvIncrease.setEnabled(enable);
    }

    public void setLessEnableOrAble() {
        amount = getNumText();
        // Exactly 1 keeps the button clickable so a press can show the minimum-batch toast; below
        // 1 it is disabled. Both cases show the disabled icon.
        if (amount <= 1) {
            if (amount == 1) {
                tvDecrease.setEnabled(true);
            } else {
                tvDecrease.setEnabled(false);
            }
            ImageUtil.loadImg(getContext(), R.drawable.icon_jianhao_enable, tvDecrease);
        } else {
            tvDecrease.setEnabled(true);
            ImageUtil.loadImg(getContext(), R.drawable.icon_jianhao_able, tvDecrease);
        }
    }

    public void setAddEnableOrAble() {
        amount = getNumText();
        // Only the plus icon changes here; the plus button's enabled state is left as is.
        if (buyerLimitCount > 0) {
            if (amount >= buyerLimitCount) {
                ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_enable, tvIncrease);
            } else {
                ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_able, tvIncrease);
            }
        } else {
            if (amount >= goodsStockNum) {
                ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_enable, tvIncrease);
            } else {
                ImageUtil.loadImg(getContext(), R.drawable.icon_jiahao_able, tvIncrease);
            }
        }
    }

    /**
     * 设置最小起批量
     *
     * @param minQuantity
     */
    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    @Override
    public void onClick(View v) {
        amount = getNumText();
        Log.d(TAG, "onClick: amount =  " + amount + "/goodsStockNum = " + goodsStockNum);
        int id = v.getId();
        if (id == R.id.less) {
            // With minimum 3, a count of 3 shows the toast and returns unchanged, while a count of
            // 4 steps down to 3.
            if (amount == 1) {
                ToastHelper.showMsgShort(getContext(), "最低起批量为" + minQuantity + "件");
                return;
            } else if (amount <= minQuantity) {
                ToastHelper.showMsgShort(getContext(), "最低起批量为" + minQuantity + "件");
                return;
            }
            if (amount > 1) {
                amount -= 1;
                etAmount.setText(String.valueOf(amount));
                setLessEnableOrAble();
                setAddEnableOrAble();
            }
            if (mListener != null) {
                mListener.onAmountChange(this, amount, TYPE_LESS);
            }
        } else if (id == R.id.add) {
            if (buyerLimitCount > 0) {
                // A count above the limit, for example from text set before the limit, matches
                // neither branch, so nothing changes but the listener still fires with the old
                // count.
                if (amount == buyerLimitCount) {
                    ToastHelper.showMsgShort(getContext(), "限购" + buyerLimitCount + "件");
                    return;
                } else if (amount < buyerLimitCount) {
                    amount += 1;
                    etAmount.setText(String.valueOf(amount));
                    setLessEnableOrAble();
                    setAddEnableOrAble();
                }
            } else {
                // Zero stock is handled before the equality test, so the field never steps from 0
                // to 1.
                if (goodsStockNum == 0) {
                    ToastHelper.showMsgShort(getContext(), "库存仅" + goodsStockNum + "件");
                    return;
                } else if (amount == goodsStockNum) {
                    ToastHelper.showMsgShort(getContext(), "库存仅" + goodsStockNum + "件");
                    return;
                } else if (amount < goodsStockNum) {
                    amount += 1;
                    etAmount.setText(String.valueOf(amount));
                    setLessEnableOrAble();
                    setAddEnableOrAble();
                }
            }
            if (mListener != null) {
                mListener.onAmountChange(this, amount, TYPE_ADD);
            }
        }
        // Runs after every click that does not return early, taking focus off the field so the
        // button change is not mixed with an open edit.
        etAmount.clearFocus();
    }

    /**
     * type is TYPE_ADD or TYPE_LESS; typed edits always report TYPE_LESS, whichever way the count
     * moved.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount, String type);
    }
}
