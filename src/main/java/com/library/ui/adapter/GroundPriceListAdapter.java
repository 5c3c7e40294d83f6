/*
 * Renders each price tier of a markup popup as a row with its quantity range, an input for a
 * per-item markup (percentage or fixed amount), and the old price, new price, earnings and tax
 * difference. A typed value is committed only when the input loses focus: the row's item is
 * updated, the row is rebound and the popup listener receives the item with code "3". Gaining
 * focus attaches a layout listener that watches the soft keyboard, and when the keyboard closes
 * after having been open it clears focus, which drives the commit. One keyBoardFlag field on the
 * adapter is shared by the listeners of every row.
 */
package com.library.ui.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.StringUtils;
import com.library.common.widget.MyEditText;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.utils.BusinessUtils;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.List;

/**
 * description ：地价弹框展示列表适配器
 */
public class GroundPriceListAdapter extends BaseQuickAdapter<YlEarnPriceCalForSetResultDTO , BaseViewHolder > {
    /**
     * Receives each committed edit; it is called without a null check, so it must be non-null by
     * the time an edit is committed.
     */
    private OnPopupWindowListener onPopupWindowListener;
    public GroundPriceListAdapter(List<YlEarnPriceCalForSetResultDTO> data ,OnPopupWindowListener onPopupWindowListener) {
        super(R.layout.pop_ground_price_item ,data);
        this.onPopupWindowListener = onPopupWindowListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, YlEarnPriceCalForSetResultDTO item) {
        TextView titleNumberView = helper.getView(R.id.tv_title_number);
        RelativeLayout editLayout = helper.getView(R.id.rl_edit);
        TextView tv_text = helper.getView(R.id.tv_text);
        TextView wrongMoneyView = helper.getView(R.id.tv_wrong_money);
        View lineView = helper.getView(R.id.view_line);
        MyEditText ed_value = helper.getView(R.id.ed_value);

        TextView priceView = helper.getView(R.id.tv_price);
        TextView addPriceView = helper.getView(R.id.tv_add_price);
        TextView taxDiffView = helper.getView(R.id.tv_tax_diff);
        TextView earnView = helper.getView(R.id.tv_earn);

        boolean isBondedGoods = item.isBondedGoods();
        String lastSize = item.getMinSize();
        String firstSize = item.getMaxSize();
        int position = helper.getLayoutPosition();
        // The divider is shown only on the first row, position 0.
        lineView.setVisibility(position ==0 ? View.VISIBLE : View.GONE );
        wrongMoneyView.setVisibility(item.isHasLargerPrice() ? View.VISIBLE : View.GONE);
        //设置阶梯文本
        if (TextUtils.isEmpty(firstSize)){
            // With no upper bound, the last row reads as open-ended, e.g. min 100 gives "数量≥100件";
            // any other row shows the single quantity.
            if (position ==  getData().size()-1 )
                titleNumberView.setText("数量≥" + lastSize+"件");
             else
                titleNumberView.setText("数量" + lastSize+"件" );
        }else{
            // Equal bounds give one number; otherwise a range is shown, e.g. min 10 and max 49
            // give "数量10-49件".
            if (firstSize.equals(lastSize))
                titleNumberView.setText("数量"+lastSize+"件");
            else
                titleNumberView.setText("数量"+lastSize+"-"+firstSize+"件" );
        }
        //设置类型：文本和提示
        int handleType = item.getHandleType();
        // Type 2 asks for an amount and every other type asks for a ratio.
        ed_value.setHint( handleType == 2 ? "请输入单件加价金额" : "请输入单件加价比例");
        // Type 1 reads the percentage field with a "%" unit; any other type reads edValue with
        // "元". The unit is cleared when there is no value, so it never shows on its own.
        String edValue = handleType == 1 ? item.getPercentValue(): item.getEdValue();
        if (TextUtils.isEmpty(edValue)){
            tv_text.setText("");
        }else{
            tv_text.setText( handleType == 1 ? "%" :"元");
        }
        ed_value.setText(edValue);
        // Puts the cursor after the restored text.
        if (!TextUtils.isEmpty(edValue)) ed_value.setSelection(edValue.length());

        String oldSalePrice = item.getOldSalePrice();
        priceView.setText(TextUtils.isEmpty(oldSalePrice)? "":"¥"+oldSalePrice);
        String newSalePrice = item.getNewSalePrice();
        // A missing new price or missing earnings show a "--" placeholder instead of a blank.
        addPriceView.setText(TextUtils.isEmpty(newSalePrice)? "¥ --" :"¥"+ StringUtils.formatPrice(newSalePrice));
        String earnPrice = item.getEarnPrice();
        earnView.setText(TextUtils.isEmpty(earnPrice)? "赚¥ --" :"赚¥"+earnPrice);
        String taxDiffPrice = item.getTaxDiffPrice();
        taxDiffView.setText(!TextUtils.isEmpty(taxDiffPrice)? "(已扣税差¥"+taxDiffPrice+")":"" );
        // The tax difference appears only for bonded goods that carry a non-empty value.
        taxDiffView.setVisibility(isBondedGoods && !TextUtils.isEmpty(taxDiffPrice)? View.VISIBLE : View.GONE );

        // On press, re-enables the cursor and moves it to the end; returning false lets the edit
        // text still handle the touch and take focus.
        ed_value.setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_value.setCursorVisible(true);
                    String etStr = ed_value.getText().toString();
                    if (!TextUtils.isEmpty(etStr)) ed_value.setSelection(etStr.length());
                }
                return false;
            }
        });

        // Tapping anywhere in the edit area opens the keyboard for the input and puts the cursor
        // at the end.
        editLayout.setOnClickListener(view -> {
            KeyboardUtils.showSoftInput(ed_value);
            ed_value.setCursorVisible(true);
            String etStr = ed_value.getText().toString();
            if (!TextUtils.isEmpty(etStr)) ed_value.setSelection(etStr.length());
        });
        // Casts the adapter's context, so the list must run in an Activity context or this tap
        // throws a ClassCastException.
        taxDiffView.setOnClickListener(view -> BusinessUtils.showTaxTipPop((Activity) getContext()));
        //添加软键盘高度监听
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                ed_value.getWindowVisibleDisplayFrame(r);
                int screenHeight = ed_value.getRootView().getHeight();
                // The keyboard height is the root view's height minus the bottom of the visible
                // frame, e.g. 2000 - 1200 = 800, which is above 200 and counts as shown.
                int keyHeight = screenHeight - r.bottom;
                //当keyHeight的值大于200 ，表示软键盘显示,当keyHeight小于这个值，表示软键盘隐藏
                if (keyHeight > 200) {
                    // Records that the keyboard was seen open, so a later close can be told apart
                    // from layouts that happen before it opens.
                    keyBoardFlag = 1;
                    //编辑框文字为空时，单位文本为空
                    if (TextUtils.isEmpty(ed_value.getText().toString())) {
                        tv_text.setText("");
                    }
                } else {
                    ed_value.getViewTreeObserver().removeOnGlobalLayoutListener(this::onGlobalLayout);
                    // Layouts before the keyboard has opened are ignored; after a close, the flag
                    // is reset and clearing focus runs the commit in the focus listener.
                    if (keyBoardFlag == 0)  return;
                    keyBoardFlag = 0;
                    ed_value.clearFocus();
                }
            }
        };

        ed_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                try{
                    if (focus){
                        // The keyboard watcher runs only while this input has focus.
                        ed_value.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                    }else{
                        ed_value.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                        String valueStr = ed_value.getText().toString();
                        String oldStr = handleType == 1? item.getPercentValue() :item.getEdValue();
                        // Only a changed value is committed; TextUtils.equals treats two nulls as
                        // equal.
                        if (!TextUtils.equals(valueStr ,oldStr)  ) {
                            // The item's current position is looked up and stored on it, and the
                            // item is then passed to the listener.
                            int index =getItemPosition(item);
                            item.setIndex(index);
                            if (handleType == 1 ){
                                item.setPercentValue(valueStr);
                            }else {
                                item.setEdValue(valueStr);
                            }
                            // The item is updated before notifyItemChanged, so the rebind shows
                            // the new value.
                            notifyItemChanged(index);
                            onPopupWindowListener.onPopupWindowResult(ed_value ,item , "3");
                        }
                    }
                }catch (Exception e){

                }

            }
        });
    }
    /**
     * 1 after the keyboard was detected open and 0 otherwise; a single value for the whole
     * adapter.
     */
    int keyBoardFlag = 0;

}
