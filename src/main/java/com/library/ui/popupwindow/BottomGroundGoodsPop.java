/*
 * A bottom pop-up for setting a markup on one goods item, either as a percentage (handleType 1) or
 * as a fixed amount (handleType 2). The user picks one of four preset values or types one. Each
 * change of value, or of the "keep earnings" choice, updates the shared request map and passes it
 * to the listener with tag "2". setYunLuAfterTaxPriceBean then takes a calculation result, shows
 * the old price, new price and earnings, and enables or greys out the save and round buttons.
 * mapLocal holds each tab's own state, so switching tabs restores it. Save sends the map with tag
 * "1".
 */
package com.library.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.KeyBoardListenerHelper;
import com.library.common.utils.ToastHelper;
import com.library.ui.R;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.TabCreateUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BottomGroundGoodsPop extends PartShadowPopupView implements View.OnClickListener {

    private EditText ed_value;
    private TextView tv_text, tv_price, tv_add_price, tv_earn, tv_title_earn,
            tv_one, tv_two, tv_three, tv_four, tv_save, tv_round, tv_tip, tv_ed_hint, tv_earn_negative;
    private CheckBox ck_percent, ck_money;
    private MagicIndicator magic_indicator;
    private ImageView iv_close;
    private RelativeLayout ll_edit, rl_profit;
    private View view_blank;
    /**
     * Four preset markups shared by both tabs. They show with a "%" or "元" suffix depending on the
     * tab, and typed text is compared against these raw strings, so typing "20" counts as a preset
     * match.
     */
    private String[] valueList = {"5", "10", "20", "30"};
    private OnPopupWindowListener onPopupWindowListener;
    /**
     * Request parameters passed to the listener: handleType (1 percent, 2 amount), changeType (1
     * keep earnings ratio, 2 keep earnings amount), beautifulPrice (0 or 1, rounding) and number
     * (the markup string).
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Current markup text, mirrored from the EditText by the text watcher and set directly by
     * setClickValue; null or empty means nothing entered.
     */
    private String value;
    /**
     * Stays false until a preset is chosen or text is typed. Until then getYunLuAfterTaxPriceBean
     * sends no request, so the empty setup passes are silent.
     */
    private boolean hasEdit = false;
    private KeyBoardListenerHelper keyBoardListenerHelper;
    /**
     * Per-tab memory: percentValue/fixedValue, magicPercentIndex/magicFixedIndex (-2 means no
     * preset), percentChangeType/fixedChangeType, and percentBeautifulPrice/valueBeautifulPrice.
     */
    private Map<String, Object> mapLocal = new HashMap<>();
    private ItemShowInfoListBean itemShowInfoListBean;
    /**
     * Computed once in the constructor; only decides whether the tax-difference label is shown.
     */
    private boolean isBondedGoods;
    private TextView tv_tax_diff;

    /**
     * itemShowInfoListBean must not be null, because isBondedGoods() reads its dealType straight
     * away.
     */
    public BottomGroundGoodsPop(Context context, ItemShowInfoListBean itemShowInfoListBean) {
        super(context);
        this.itemShowInfoListBean = itemShowInfoListBean;
        isBondedGoods = isBondedGoods();
    }

    public void setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.onPopupWindowListener = onPopupWindowListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_ground_goods;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        magic_indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        this.ed_value = findViewById(R.id.ed_value);
        tv_text = findViewById(R.id.tv_text);
        ck_percent = findViewById(R.id.ck_percent);
        ck_money = findViewById(R.id.ck_money);
        tv_tip = findViewById(R.id.tv_tip);
        tv_price = findViewById(R.id.tv_price);
        tv_add_price = findViewById(R.id.tv_add_price);
        tv_title_earn = findViewById(R.id.tv_title_earn);
        tv_tax_diff = findViewById(R.id.tv_tax_diff);
        tv_earn = findViewById(R.id.tv_earn);
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_four = findViewById(R.id.tv_four);
        tv_save = findViewById(R.id.tv_save);
        tv_round = findViewById(R.id.tv_round);
        ll_edit = findViewById(R.id.ll_edit);
        view_blank = findViewById(R.id.view_blank);
        rl_profit = findViewById(R.id.rl_profit);
        tv_earn_negative = findViewById(R.id.tv_earn_negative);
        tv_ed_hint = findViewById(R.id.tv_ed_hint);

        // All of these views share the single onClick dispatcher below, keyed on view id.
        iv_close.setOnClickListener(this);
        ll_edit.setOnClickListener(this);
        ck_percent.setOnClickListener(this);
        ck_money.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_round.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
        tv_tax_diff.setOnClickListener(this);

        //清除焦点，EditText默认获得焦点，需手动清除。
        ed_value.clearFocus();
        // The cursor stays hidden until the edit row is tapped or the keyboard listener sees the
        // keyboard open.
        ed_value.setCursorVisible(false);
        KeyboardUtils.hideSoftInput(ed_value);
        // The hint is a separate TextView laid over the field, not the EditText's own hint. The
        // text watcher toggles it and switches its text per tab.
        tv_ed_hint.setVisibility(VISIBLE);

        tv_ed_hint.setText(getResources().getString(R.string.hint_add_money));

        //标题栏
        String[] tabTitles = {"按比例加价", "按金额加价"};
        // Tab callback. It rebuilds the whole panel for the chosen mode from mapLocal and then
        // writes the saved text back into the EditText.
        TabCreateUtils.setTabWithoutViewPager(getContext(), magic_indicator, tabTitles, new TabCreateUtils.onTitleClickListener() {
            @Override
            public void onTitleClick(int position) {
                // This local shadows the field. The field is updated indirectly, when
                // ed_value.setText below fires the text watcher.
                String value;
                int index, beautifulPrice;
                if (position == 0) {
                    //按比例加价
                    map.put("handleType", 1);
                    value = null;
                    index = -2;
                    beautifulPrice = 0;
                    if (mapLocal.containsKey("percentValue")) {
                        value = (String) mapLocal.get("percentValue");
                    }

                    ck_percent.setText("保持收益比例不变");

                    // With no saved choice, the percent tab defaults to keeping the earnings ratio
                    // (1), while the amount tab defaults to keeping the earnings amount (2).
                    int percentChangeType = 1;
                    if (mapLocal.containsKey("percentChangeType")) {
                        percentChangeType = (int) mapLocal.get("percentChangeType");
                    }
                    if (percentChangeType == 2) {
                        ck_money.setChecked(true);
                        ck_percent.setChecked(false);
                        map.put("changeType", 2);
                        // The choice is written back so the key exists after the first visit and
                        // later tab switches read it back.
                        mapLocal.put("percentChangeType", 2);
                        tv_tip.setText(getResources().getString(R.string.set_amount_not_change));
                    } else {
                        ck_percent.setChecked(true);
                        ck_money.setChecked(false);
                        map.put("changeType", 1);
                        mapLocal.put("percentChangeType", 1);
                        tv_tip.setText(getResources().getString(R.string.set_percent_not_change));
                    }

                    tv_one.setText("+" + valueList[0] + "%");
                    tv_two.setText("+" + valueList[1] + "%");
                    tv_three.setText("+" + valueList[2] + "%");
                    tv_four.setText("+" + valueList[3] + "%");

                    //最近一次手输或点击value值，以后点击tab，value动态变化
                    tv_text.setTag("%");

                    // -2 is the "no preset" sentinel understood by setClickValue.
                    index = mapLocal.containsKey("magicPercentIndex") ? (int) mapLocal.get("magicPercentIndex") : -2;

                    beautifulPrice = mapLocal.containsKey("percentBeautifulPrice") ?
                            (int) mapLocal.get("percentBeautifulPrice") : 0;
                    // The rounding flag in the request is reloaded per tab, so rounding chosen on
                    // one tab does not carry over to the other.
                    map.put("beautifulPrice", beautifulPrice);
                } else {
                    //按金额加价
                    map.put("handleType", 2);
                    value = null;
                    index = -2;
                    beautifulPrice = 0;

                    if (mapLocal.containsKey("fixedValue")) {
                        value = (String) mapLocal.get("fixedValue");
                    }

                    ck_percent.setText("保持收益金额不变");


                    int fixedChangeType = 2;
                    if (mapLocal.containsKey("fixedChangeType")) {
                        fixedChangeType = (int) mapLocal.get("fixedChangeType");
                    }
                    if (fixedChangeType == 2) {
                        ck_money.setChecked(true);
                        ck_percent.setChecked(false);
                        map.put("changeType", 2);
                        mapLocal.put("fixedChangeType", 2);
                        tv_tip.setText(getResources().getString(R.string.set_amount_not_change));
                    } else {
                        ck_percent.setChecked(true);
                        ck_money.setChecked(false);
                        map.put("changeType", 1);
                        mapLocal.put("fixedChangeType", 1);
                        tv_tip.setText(getResources().getString(R.string.set_percent_not_change2));
                    }

                    tv_one.setText("+" + valueList[0] + "元");
                    tv_two.setText("+" + valueList[1] + "元");
                    tv_three.setText("+" + valueList[2] + "元");
                    tv_four.setText("+" + valueList[3] + "元");

                    tv_text.setTag("元");

                    index = mapLocal.containsKey("magicFixedIndex") ? (int) mapLocal.get("magicFixedIndex") : -2;

                    beautifulPrice = mapLocal.containsKey("valueBeautifulPrice") ?
                            (int) mapLocal.get("valueBeautifulPrice") : 0;
                    map.put("beautifulPrice", beautifulPrice);
                }
                // handleType was set at the top of this branch, so setClickValue stores the index
                // under this tab's key. Example: percent tab with saved index 1 gives value "10"
                // and text "10". With index -2 the highlight is cleared and the field value is
                // emptied, but the EditText is left alone.
                setClickValue(index);

                // Restores the tab's saved text; null clears the field. Either way the text
                // watcher fires and a new request follows if hasEdit is set.
                ed_value.setText(value);

            }
        }, 1, 0, 0, 0.0F, null);

        //默认选中元按钮
        tv_text.setTag("元");
        map.put("changeType", 2);
        //保存类型，1：按比例加价；2：按金额加价
        map.put("handleType", 2);
        map.put("beautifulPrice", 0);

        mapLocal.put("fixedChangeType", 2);
        mapLocal.put("valueBeautifulPrice", 0);

        // value is still null here, so both buttons start greyed and the prices show "--".
        changeSaveUI(false);

        ed_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is kept equal to the EditText on every change, typed or programmatic.
                value = ed_value.getText().toString();

                if (TextUtils.isEmpty(value)) {
                    tv_ed_hint.setVisibility(VISIBLE);

                    // Relies on handleType already being in map; it is put before this watcher is
                    // attached.
                    if ((int) map.get("handleType") == 1) {
                        //按比例加价
                        tv_ed_hint.setText(getResources().getString(R.string.hint_percent));
                    } else {
                        tv_ed_hint.setText(getResources().getString(R.string.hint_add_money));
                    }

                    tv_text.setText("");
                    // setClickValue(-2) clears the preset highlight and the saved index but skips
                    // setText, so it does not re-enter this watcher.
                    setClickValue(-2);
                } else {
                    hasEdit = true;
                    tv_ed_hint.setVisibility(GONE);

                    String text = (String) tv_text.getTag();
                    tv_text.setText(text);

                    // Text equal to a preset leaves the current highlight as it is. Any other
                    // text, e.g. "15", clears the highlight and forgets the tab's preset index.
                    if (!Arrays.asList(valueList).contains(value)) {
                        tv_one.setSelected(false);
                        tv_two.setSelected(false);
                        tv_three.setSelected(false);
                        tv_four.setSelected(false);

                        //刷新所选的index
                        int handleType = (int) map.get("handleType");
                        if (handleType == 1) {
                            //按比例加价
                            mapLocal.put("magicPercentIndex", -2);
                        } else {
                            mapLocal.put("magicFixedIndex", -2);
                        }
                    }
                }

                // Every text change triggers a request, then sets the buttons by emptiness only. A
                // negative earning is applied later, in setYunLuAfterTaxPriceBean.
                getYunLuAfterTaxPriceBean();
                changeSaveUI(false);
            }
        });

        // The context must be an Activity, or this cast throws.
        keyBoardListenerHelper = new KeyBoardListenerHelper((Activity) getContext());
        keyBoardListenerHelper.setOnKeyBoardChangeListener(new KeyBoardListenerHelper.OnKeyBoardChangeListener() {
            @Override
            public void OnKeyBoardChange(boolean isShow, int keyBoardHeight) {
                if (isShow) {
                    // When the keyboard opens over existing text, the cursor is placed at its end.
                    if (!TextUtils.isEmpty(value)) {
                        //光标聚焦到EditText文字末端
                        ed_value.setSelection(value.length());
                        ed_value.setCursorVisible(true);
                    }
                } else {
                    ed_value.setCursorVisible(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.ck_percent) {
            //保持收益比例不变
            map.put("changeType", 1);
            ck_percent.setChecked(true);
            ck_money.setChecked(false);
            tv_tip.setText(getResources().getString((int) map.get("handleType") == 1 ?
                    R.string.set_percent_not_change : R.string.set_percent_not_change2));

            // The button state is reset before the new request. The choice is saved under the
            // current tab's key, so switching tabs restores it.
            changeSaveUI(false);
            getYunLuAfterTaxPriceBean();
            if ((int) map.get("handleType") == 1) {
                //按比例加价
                mapLocal.put("percentChangeType", 1);
            } else {
                mapLocal.put("fixedChangeType", 1);
            }

        } else if (id == R.id.ck_money) {
            //保持收益金额不变
            map.put("changeType", 2);
            ck_percent.setChecked(false);
            ck_money.setChecked(true);
            tv_tip.setText(getResources().getString(R.string.set_amount_not_change));

            changeSaveUI(false);
            getYunLuAfterTaxPriceBean();

            if ((int) map.get("handleType") == 1) {
                //按比例加价
                mapLocal.put("percentChangeType", 2);
            } else {
                mapLocal.put("fixedChangeType", 2);
            }
        } else if (id == R.id.ll_edit) {
            // The whole edit row acts as a tap target that focuses the field and opens the
            // keyboard.
            ed_value.requestFocus();
            ed_value.setCursorVisible(true);
            KeyboardUtils.showSoftInput(ed_value);
        } else if (id == R.id.tv_one) {
            // Preset taps go through setClickValue, whose setText fires the text watcher, which
            // sends the request.
            setClickValue(0);
        } else if (id == R.id.tv_two) {
            setClickValue(1);
        } else if (id == R.id.tv_three) {
            setClickValue(2);
        } else if (id == R.id.tv_four) {
            setClickValue(3);
        } else if (id == R.id.tv_save) {
            // With no value, save does nothing. Otherwise it sends the map with tag "1" and the
            // current number.
            if (TextUtils.isEmpty(value)) {
                return;
            }
            map.put("number", value);
            if (onPopupWindowListener != null) {
                onPopupWindowListener.onPopupWindowResult(v, map, "1");
            }
        } else if (id == R.id.tv_tax_diff) {
            BusinessUtils.showTaxTipPop((Activity) getContext());
        } else if (id == R.id.tv_round) {
            if (TextUtils.isEmpty(value)) {
                return;
            }
            // Rounding needs a value. It sets beautifulPrice to 1, which stays in map for later
            // requests on this tab, and records it for the tab before notifying with tag "2".
            ToastHelper.showMsglong(getContext(), "已将售价四舍五入取整，后续即使售价变更，商品售价仍然保持取整");

            map.put("beautifulPrice", 1);

            if ((int) map.get("handleType") == 1) {
                //按比例加价
                mapLocal.put("percentBeautifulPrice", 1);
            } else {
                mapLocal.put("valueBeautifulPrice", 1);
            }

            if (onPopupWindowListener != null) {
                onPopupWindowListener.onPopupWindowResult(v, map, "2");
            }
        }
    }

    /**
     * Indexes 0 to 3 highlight one preset in the accent colour and load its value. Any other index
     * clears the highlights and empties the field value. Every call stores the index under the
     * current tab's key.
     */
    private void setClickValue(int index) {
        switch (index) {
            case 0:
                hasEdit = true;
                tv_one.setSelected(true);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);

                tv_one.setTextColor(getResources().getColor(R.color.color_656EFE));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                break;
            case 1:
                hasEdit = true;
                tv_one.setSelected(false);
                tv_two.setSelected(true);
                tv_three.setSelected(false);
                tv_four.setSelected(false);

                tv_two.setTextColor(getResources().getColor(R.color.color_656EFE));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));

                break;
            case 2:
                hasEdit = true;
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(true);
                tv_four.setSelected(false);

                tv_three.setTextColor(getResources().getColor(R.color.color_656EFE));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                break;
            case 3:
                hasEdit = true;
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(true);

                tv_four.setTextColor(getResources().getColor(R.color.color_656EFE));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                break;
            default:
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);

                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                // The EditText is not touched here for -2, so callers decide whether the text
                // changes.
                value = "";
                break;
        }

        // The index maps to a preset string. Example: index 2 gives "20", shown as "+20%" or
        // "+20元".
        if (index >= 0) {
            value = valueList[index];
        }

        int handleType = (int) map.get("handleType");
        if (handleType == 1) {
            //按比例加价
            mapLocal.put("magicPercentIndex", index);
        } else {
            mapLocal.put("magicFixedIndex", index);
        }

        // For a preset this writes the text, which fires the text watcher and sends a request.
        if (index != -2) {
            ed_value.setText(value);
        }
    }

    /**
     * isNegativeValue greys both buttons even when a value exists. The price placeholders are
     * reset only when the value is empty, so a negative result keeps its computed prices on
     * screen.
     */
    private void changeSaveUI(boolean isNegativeValue) {
        if (TextUtils.isEmpty(value) || isNegativeValue) {
            //保存、取整按钮置灰
            tv_save.setBackground(getResources().getDrawable(R.drawable.bg_common_no_edit));
            tv_save.setClickable(false);

            tv_round.setBackground(getResources().getDrawable(R.drawable.bg_common_no_edit));
            tv_round.setTextColor(getResources().getColor(R.color.white));
            tv_round.setClickable(false);

            if (TextUtils.isEmpty(value)) {
                //售价恢复--显示
                tv_add_price.setText("¥ --");
                tv_tax_diff.setText("");

                tv_earn.setText("赚¥ --");
            }
        } else {
            //保存按钮设置
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
            tv_save.setClickable(true);
            tv_round.setBackground(getResources().getDrawable(R.drawable.goods_details_btn_buy_now_bg));
            tv_round.setTextColor(getResources().getColor(R.color.color_656EFE));
            tv_round.setClickable(true);
        }
    }

    /**
     * Builds the request from the current value and passes it to the listener; it does not compute
     * any price itself. The negative-earnings warning is hidden until setYunLuAfterTaxPriceBean
     * decides again.
     */
    private void getYunLuAfterTaxPriceBean() {
        //隐藏负收益
        tv_earn_negative.setVisibility(GONE);

        int handleType = (int) map.get("handleType");
        if (!TextUtils.isEmpty(value)) {
            // A non-preset value clears the highlights and resets their text colours as well. The
            // text watcher clears only the selected state.
            if (!Arrays.asList(valueList).contains(value)) {
                if (handleType == 1) {
                    //按比例加价
                    mapLocal.put("magicPercentIndex", -2);
                } else {
                    //按金额加价
                    mapLocal.put("magicFixedIndex", -2);
                }

                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);

                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
            }

            // Saves the value under the current tab so a tab switch can restore it.
            if (handleType == 1) {
                //按比例加价
                mapLocal.put("percentValue", value);
            } else {
                mapLocal.put("fixedValue", value);
            }
        }

        // Nothing is sent before the first edit. After that, an emptied field is sent as "0".
        if (hasEdit) {
            if (TextUtils.isEmpty(value)) {
                map.put("number", "0");
            } else {
                map.put("number", value);
            }
            if (onPopupWindowListener != null) {
                // A null view and tag "2" mark this request as coming from a value change rather
                // than a button.
                onPopupWindowListener.onPopupWindowResult(null, map, "2");
            }
        }
    }

    /**
     * Only dealType "1" or "2" counts as bonded; any other value, including null, does not.
     */
    private boolean isBondedGoods() {
        String dealType = itemShowInfoListBean.getDealType();
        return "1".equals(dealType) || "2".equals(dealType);
    }

    /**
     * Fills the price panel from a calculation result and replaces the blank placeholder with the
     * profit row.
     */
    public void setYunLuAfterTaxPriceBean(YlEarnPriceCalForSetResultDTO bean) {
        String oldSalePrice = bean.getOldSalePrice();
        String newSalePrice = bean.getNewSalePrice();
        String surplus = bean.getTaxDiffPrice();
        String orPrice = bean.getEarnPrice();

        tv_price.setText("¥ " + oldSalePrice);
        tv_add_price.setText("¥ " + newSalePrice);
        tv_earn.setText("赚 ¥ " + orPrice);

        rl_profit.setVisibility(VISIBLE);
        view_blank.setVisibility(GONE);

        // The tax difference is shown only for bonded goods.
        if (isBondedGoods) {
            tv_tax_diff.setText("(已扣税差¥" + surplus + ")");
            tv_tax_diff.setVisibility(VISIBLE);
        } else {
            tv_tax_diff.setVisibility(GONE);
        }

        // When CompuUtils.compareTo reports the earnings below "0" and a value is entered, both
        // buttons are greyed and the warning shows. Example: earnings "-1.50" with value "5". With
        // an empty value the buttons stay greyed anyway, through changeSaveUI(false).
        if (CompuUtils.compareTo(orPrice, "0") < 0 && !TextUtils.isEmpty(value)) {
            changeSaveUI(true);
            tv_earn_negative.setVisibility(VISIBLE);
        } else {
            changeSaveUI(false);
            tv_earn_negative.setVisibility(GONE);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Hides the keyboard opened for the field so it does not stay up once the pop-up closes.
        KeyboardUtils.hideSoftInput(ed_value);

    }
}
