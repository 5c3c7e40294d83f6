/*
 * Shows a partial-shadow popup where every quantity price range of an item gets a markup, either
 * by percentage or by a fixed amount. The list can be changed through quick preset buttons or row
 * by row in the list. onCreate builds one YlEarnPriceCalForSetResultDTO per MiniGoodsWholePrice,
 * wires the two-tab indicator and the buttons, and gives the list to GroundPriceListAdapter. Tab
 * changes, checkbox, preset and rounding clicks write handleType, changeType, the markup value and
 * the rounding flag into the DTOs. getYunLuAfterTaxPriceBean then passes each filled DTO to the
 * OnPopupWindowListener with "2". updateYunLuAfterTaxPriceBeanItem writes computed prices back by
 * index, checks for negative earnings and range order, and enables or disables saving. mapLocal
 * keeps separate state per tab, so switching tabs restores that tab's choices, and save sends the
 * whole list with "1".
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.CompuUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToastHelper;
import com.library.ui.R;
import com.library.ui.adapter.GroundPriceListAdapter;
import com.library.ui.bean.goodsdetails.sku.ItemShowInfoListBean;
import com.library.ui.bean.goodsdetails.sku.MiniGoodsWholePrice;
import com.library.ui.bean.goodsdetails.sku.YlEarnPriceCalForSetResultDTO;
import com.library.ui.widget.TabCreateUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BottomGroundGoodsListPricePop extends PartShadowPopupView implements View.OnClickListener {

    /**
     * Source ranges, one per DTO at the same index; getYunLuAfterTaxPriceBean reads the original
     * price back from here by index when a row has no markup value.
     */
    private List<MiniGoodsWholePrice> priceRangeBeanList;
    /**
     * Gets single-row calculation requests (operate type "2") and the final save (operate type
     * "1"); the same reference is also handed to the adapter in initAdapter.
     */
    private OnPopupWindowListener onPopupWindowListener;
    private ItemShowInfoListBean itemShowInfoListBean;
    private MagicIndicator magic_indicator;
    private ImageView iv_close;
    private RecyclerView rv_list;
    /**
     * One DTO per price range in source order, so index i matches priceRangeBeanList index i and
     * adapter position i.
     */
    private List<YlEarnPriceCalForSetResultDTO> earnPriceCalForSetResultDTOList;
    private GroundPriceListAdapter adapter;
    private CheckBox ck_percent;
    private CheckBox ck_money;
    private TextView tv_tip;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private TextView tv_four;
    private TextView tv_save;
    private TextView tv_round;
    /**
     * Steps for the four quick buttons. Both tabs use the same numbers and only the shown suffix
     * differs. setClickValue indexes into this array, so only indexes 0 to 3 select a value.
     */
    private String[] valueList = new String[]{"5", "10", "20", "30"};
    /**
     * Counts results written back since the last request round; getYunLuAfterTaxPriceBean sets it
     * to 0, and the range-order check runs only once it equals the list size.
     */
    int updateSize;
    /**
     * Per-tab state with boxed Integer values read through casts: percentChangeType and
     * fixedChangeType hold which checkbox is on (1 or 2). percentBeautifulPrice and
     * valueBeautifulPrice become 1 once rounding is chosen. magicPercentIndex and magicFixedIndex
     * hold the chosen preset, negative for none.
     */
    private Map<String, Object> mapLocal = new HashMap<>();
    private int handleType = 2; //1代表百分比  2代表固定金额(默认)


    /**
     * itemShowInfoListBean is assigned before isBondedGoods() runs because that method reads it;
     * the result is later copied into every DTO.
     */
    public BottomGroundGoodsListPricePop(Context context, ItemShowInfoListBean itemShowInfoListBean, List<MiniGoodsWholePrice> tempList) {
        super(context);
        this.itemShowInfoListBean = itemShowInfoListBean;
        this.priceRangeBeanList = tempList;
        isBondedGoods = isBondedGoods();
    }


    /**
     * Set this before the popup is created: initAdapter passes the value held at that moment to
     * the adapter, and getYunLuAfterTaxPriceBean calls it without a null check.
     */
    public void setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.onPopupWindowListener = onPopupWindowListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_ground_goods_list_price;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        magic_indicator = findViewById(R.id.magic_indicator);
        iv_close = findViewById(R.id.iv_close);
        rv_list = findViewById(R.id.rv_list);
        ck_percent = findViewById(R.id.ck_percent);
        ck_money = findViewById(R.id.ck_money);
        tv_tip = findViewById(R.id.tv_tip);
        tv_earn_negative = findViewById(R.id.tv_earn_negative);
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_four = findViewById(R.id.tv_four);
        tv_save = findViewById(R.id.tv_save);
        tv_round = findViewById(R.id.tv_round);

        iv_close.setOnClickListener(this);
        ck_percent.setOnClickListener(this);
        ck_money.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_round.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);

        // Tab index 0 is the percentage tab and index 1 the amount tab; handleType = index + 1
        // maps them to 1 and 2.
        String[] lists = new String[]{"按比例加价", "按金额加价"};
        TabCreateUtils.setTabWithoutViewPager(getContext(), magic_indicator, lists, new TabCreateUtils.onTitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                KeyboardUtils.hideSoftInput(magic_indicator);
                handleType = index + 1;
                int changeType;
                // -2 stays when this tab has never stored a preset; setClickValue then only clears
                // the highlights and writes no values.
                int selectIndex = -2;

                if (index == 0) {
                    ck_percent.setText("保持收益比例不变");
                    // The unboxing cast needs the change-type keys that are seeded just after this
                    // tab setup.
                    changeType = (Integer) mapLocal.get("percentChangeType");
                    if (changeType == 2) {
                        ck_money.setChecked(true);
                        ck_percent.setChecked(false);
                        mapLocal.put("percentChangeType", 2);
                        tv_tip.setText(getResources().getString(R.string.set_amount_not_change));
                    } else {
                        ck_percent.setChecked(true);
                        ck_money.setChecked(false);
                        mapLocal.put("percentChangeType", 1);
                        tv_tip.setText(getResources().getString(R.string.set_percent_not_change));
                    }
                    // Quick buttons are relabelled with a percent suffix, e.g. "+20%" for
                    // valueList[2].
                    tv_one.setText("+" + valueList[0] + "%");
                    tv_two.setText("+" + valueList[1] + "%");
                    tv_three.setText("+" + valueList[2] + "%");
                    tv_four.setText("+" + valueList[3] + "%");

                    // Restores the preset this tab last had, or -1 if it was cleared by a row
                    // edit.
                    if (mapLocal.containsKey("magicPercentIndex")) {
                        selectIndex = (int) mapLocal.get("magicPercentIndex");
                    }

                } else {
                    ck_percent.setText("保持收益金额不变");
                    // Same restore for the amount tab, whose seeded default is 2 rather than 1.
                    changeType = (Integer) mapLocal.get("fixedChangeType");
                    if (changeType == 2) {
                        ck_money.setChecked(true);
                        ck_percent.setChecked(false);
                        mapLocal.put("fixedChangeType", 2);
                        tv_tip.setText(getResources().getString(R.string.set_amount_not_change));
                    } else {
                        ck_percent.setChecked(true);
                        ck_money.setChecked(false);
                        mapLocal.put("fixedChangeType", 1);
                        tv_tip.setText(getResources().getString(R.string.set_percent_not_change2));
                    }

                    // Amount labels use the yuan suffix, e.g. "+5元".
                    tv_one.setText("+" + valueList[0] + "元");
                    tv_two.setText("+" + valueList[1] + "元");
                    tv_three.setText("+" + valueList[2] + "元");
                    tv_four.setText("+" + valueList[3] + "元");
                    if (mapLocal.containsKey("magicFixedIndex")) {
                        selectIndex = (int) mapLocal.get("magicFixedIndex");
                    }
                }

                // Every DTO carries one handleType and changeType shared by both tabs, so they are
                // overwritten with the tab just selected before recalculating.
                for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
                    YlEarnPriceCalForSetResultDTO dto = earnPriceCalForSetResultDTOList.get(i);
                    dto.setHandleType(handleType);
                    dto.setChangeType(changeType);
                }
                // Re-applying this tab's preset rewrites this tab's value field in every DTO; a
                // negative index leaves the values the rows already hold.
                setClickValue(selectIndex);
                getYunLuAfterTaxPriceBean("2");
            }
        }, 1, 0, 0, 0, null);
        // Seeds: amount tab starts without rounding, the percentage tab keeps the percentage (1)
        // and the amount tab keeps the amount (2). percentBeautifulPrice is not seeded; readers
        // default it to 0 through containsKey.
        mapLocal.put("valueBeautifulPrice", 0);
        mapLocal.put("percentChangeType", 1);
        mapLocal.put("fixedChangeType", 2);

        // Save and round start disabled until every range has a value and a computed price.
        changeSaveUI(false, false, false);


        // Each DTO starts in amount mode with change type 2, matching handleType's default and
        // fixedChangeType's seed, and with no markup value, so rows show only the old price at
        // first.
        earnPriceCalForSetResultDTOList = new ArrayList<>();
        for (int i = 0; i < priceRangeBeanList.size(); i++) {
            MiniGoodsWholePrice priceRangeBean = priceRangeBeanList.get(i);
            String startNum = priceRangeBean.getStartNum();
            String maxNum = priceRangeBean.getMaxNum();
            String salePrice = priceRangeBean.getPrice();
            YlEarnPriceCalForSetResultDTO ylEarnPriceCalForSetResultDTO = new YlEarnPriceCalForSetResultDTO();
            ylEarnPriceCalForSetResultDTO.setMinSize(startNum);
            ylEarnPriceCalForSetResultDTO.setMaxSize(maxNum);
            ylEarnPriceCalForSetResultDTO.setBondedGoods(isBondedGoods);
            ylEarnPriceCalForSetResultDTO.setHandleType(2);
            ylEarnPriceCalForSetResultDTO.setChangeType(2);
            ylEarnPriceCalForSetResultDTO.setIndex(i);
            ylEarnPriceCalForSetResultDTO.setEdValue(null);
            ylEarnPriceCalForSetResultDTO.setPercentValue(null);
            ylEarnPriceCalForSetResultDTO.setOldSalePrice(salePrice);
            earnPriceCalForSetResultDTOList.add(ylEarnPriceCalForSetResultDTO);
        }

        initAdapter();
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // Vertical list; the adapter gets the live DTO list, so later changes to those objects
        // show up after notify calls.
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), rv_list);
        adapter = new GroundPriceListAdapter(earnPriceCalForSetResultDTOList, onPopupWindowListener);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.ck_percent) {
            // The two checkboxes act as one radio pair: checking one always unchecks the other,
            // and the tip text depends on the current tab.
            ck_percent.setChecked(true);
            ck_money.setChecked(false);
            tv_tip.setText(getResources().getString(handleType == 1 ? R.string.set_percent_not_change : R.string.set_percent_not_change2));
            // Stored under the current tab's key so that switching tabs later restores it.
            if (handleType == 1) {
                mapLocal.put("percentChangeType", 1);
            } else {
                mapLocal.put("fixedChangeType", 1);
            }
            // The chosen change type applies to every range, then all rows are recalculated.
            for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
                earnPriceCalForSetResultDTOList.get(i).setChangeType(1);
            }
            getYunLuAfterTaxPriceBean("2");
        } else if (id == R.id.ck_money) {
            ck_percent.setChecked(false);
            ck_money.setChecked(true);
            tv_tip.setText(getResources().getString(R.string.set_amount_not_change));
            if (handleType == 1) {
                mapLocal.put("percentChangeType", 2);
            } else {
                mapLocal.put("fixedChangeType", 2);
            }
            for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
                earnPriceCalForSetResultDTOList.get(i).setChangeType(2);
            }
            getYunLuAfterTaxPriceBean("2");
        } else if (id == R.id.tv_one) {
            setClickValue(0);
            getYunLuAfterTaxPriceBean("2");
        } else if (id == R.id.tv_two) {
            setClickValue(1);
            getYunLuAfterTaxPriceBean("2");
        } else if (id == R.id.tv_three) {
            setClickValue(2);
            getYunLuAfterTaxPriceBean("2");
        } else if (id == R.id.tv_four) {
            setClickValue(3);
            getYunLuAfterTaxPriceBean("2");

        } else if (id == R.id.tv_save) {
            goodsOperate();
        } else if (id == R.id.tv_round) {
            // The rounding flag for the current tab is only ever set to 1 in the shown code. Each
            // later recalculation and the save copy it into every DTO.
            ToastHelper.showMsglong(getContext(), "已将售价四舍五入取整，后续即使售价变更，商品售价仍然保持取整");
            if (handleType == 1) {
                mapLocal.put("percentBeautifulPrice", 1);
            } else {
                mapLocal.put("valueBeautifulPrice", 1);
            }
            getYunLuAfterTaxPriceBean("2");
        }
    }


    /**
     * Highlights the quick button at index and, for 0 to 3, writes that step into every DTO's
     * field for the current tab. Example: index 1 on the percentage tab puts "10" into every
     * percentValue, colours tv_two and stores magicPercentIndex = 1. A negative index clears all
     * highlights, writes no values, and still stores that index.
     */
    private void setClickValue(int index) {
        switch (index) {
            case 0:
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
                break;
        }

        // Only a real preset index writes values; negative indexes skip this so typed row values
        // stay.
        if (index >= 0) {
            String value = valueList[index];
            for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
                YlEarnPriceCalForSetResultDTO dto = earnPriceCalForSetResultDTOList.get(i);
                if (handleType == 1) {
                    dto.setPercentValue(value);
                } else {
                    dto.setEdValue(value);
                }
            }
            adapter.notifyDataSetChanged();
        }

        // Saved per tab so the tab listener can restore it on the next switch.
        if (handleType == 1) {
            mapLocal.put("magicPercentIndex", index);
        } else {
            mapLocal.put("magicFixedIndex", index);
        }
    }

    /**
     * Starts a calculation round. operateType is passed to the listener unchanged, and every shown
     * caller uses "2". Example: with three ranges of which two hold values, the listener gets two
     * calls and the empty row is reset locally.
     */
    private void getYunLuAfterTaxPriceBean(String operateType) {
        // The count restarts so updateYunLuAfterTaxPriceBeanItem can tell when this round's
        // results are all back.
        updateSize = 0;
        // The negative-earnings warning is hidden until results for the new round arrive.
        setNegativeUI(false);
        for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
            YlEarnPriceCalForSetResultDTO dto = earnPriceCalForSetResultDTOList.get(i);
            int beautifulPriceOperate = 0;
            if (handleType == 1) {
                if (mapLocal.containsKey("percentBeautifulPrice")) {
                    beautifulPriceOperate = (Integer) mapLocal.get("percentBeautifulPrice");
                }
            } else {
                if (mapLocal.containsKey("valueBeautifulPrice")) {
                    beautifulPriceOperate = (Integer) mapLocal.get("valueBeautifulPrice");
                }
            }
            // The current tab's rounding flag goes into every DTO, defaulting to 0 when the key
            // was never set.
            dto.setBeautifulPriceOperate(beautifulPriceOperate);
            // Clearing the earned price keeps a stale result from counting in the negative check
            // before the new one arrives.
            dto.setEarnPrice(null);

            String value;
            if (handleType == 1) {
                value = dto.getPercentValue();
            } else {
                value = dto.getEdValue();
            }
            // A row without a value gets its original price back and its computed fields cleared,
            // and saving is turned off.
            if (TextUtils.isEmpty(value)) {
                dto.setOldSalePrice(priceRangeBeanList.get(i).getPrice());
                dto.setNewSalePrice(null);
                dto.setTaxDiffPrice(null);
                dto.setHasLargerPrice(false);
                adapter.notifyItemChanged(i);
                changeSaveUI(false, false, false);
            } else {
                // The live DTO from the list is sent, not a copy.
                onPopupWindowListener.onPopupWindowResult(null, dto, operateType);
            }
        }
    }


    /**
     * Copies the current tab's rounding flag into every DTO and sends the whole list to the
     * listener with operate type "1"; with no listener set, nothing is sent.
     */
    private void goodsOperate() {
        for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
            YlEarnPriceCalForSetResultDTO dto = earnPriceCalForSetResultDTOList.get(i);
            int beautifulPriceOperate = 0;
            if (handleType == 1) {
                if (mapLocal.containsKey("percentBeautifulPrice")) {
                    beautifulPriceOperate = (Integer) mapLocal.get("percentBeautifulPrice");
                }
            } else {
                if (mapLocal.containsKey("valueBeautifulPrice")) {
                    beautifulPriceOperate = (Integer) mapLocal.get("valueBeautifulPrice");
                }
            }
            dto.setBeautifulPriceOperate(beautifulPriceOperate);
        }


        if (onPopupWindowListener != null) {
            onPopupWindowListener.onPopupWindowResult(null, earnPriceCalForSetResultDTOList, "1");
        }

    }


    /**
     * Writes one computed result into the DTO at index and then re-checks the whole list. number
     * is the markup the row now holds; isBatch marks results of a round started for all ranges. If
     * index is outside the list, nothing is copied and updateSize is unchanged, but the checks
     * below still run.
     */
    public void updateYunLuAfterTaxPriceBeanItem(YlEarnPriceCalForSetResultDTO yunLuAfterTaxPriceBean, int index, String number, boolean isBatch, boolean isEdValueDefault) {
        boolean curretnHasUpDataPriceLarger = false;
        for (int i = 0; i < earnPriceCalForSetResultDTOList.size(); i++) {
            if (i == index) {
                YlEarnPriceCalForSetResultDTO ylEarnPriceCalForSetResultDTO = earnPriceCalForSetResultDTOList.get(i);
                ylEarnPriceCalForSetResultDTO.setOldSalePrice(yunLuAfterTaxPriceBean.getOldSalePrice());
                ylEarnPriceCalForSetResultDTO.setNewSalePrice(yunLuAfterTaxPriceBean.getNewSalePrice());
                ylEarnPriceCalForSetResultDTO.setTaxDiffPrice(yunLuAfterTaxPriceBean.getTaxDiffPrice());
                ylEarnPriceCalForSetResultDTO.setEarnPrice(yunLuAfterTaxPriceBean.getEarnPrice());

                // A "0" with isEdValueDefault becomes blank, so that row counts as unfilled below
                // and blocks saving.
                if ("0".equals(number) && isEdValueDefault) {
                    number = "";
                }

                // Stored in the field of the current tab only; the other tab's value stays.
                if (handleType == 1) {
                    ylEarnPriceCalForSetResultDTO.setPercentValue(number);
                } else {
                    ylEarnPriceCalForSetResultDTO.setEdValue(number);
                }
                updateSize++;
                adapter.notifyItemChanged(i);
                // Index matches at most one position, so the loop stops after it.
                break;
            }
        }


        int size = earnPriceCalForSetResultDTOList.size();
        boolean allIsCanOperate = true;
        boolean currentHasNegativeProfitData = false;
        for (int i = 0; i < size; i++) {
            YlEarnPriceCalForSetResultDTO dto = earnPriceCalForSetResultDTOList.get(i);
            // All range-order flags are cleared first; the order check below sets at most one
            // again.
            dto.setHasLargerPrice(false);
            String value;
            if (handleType == 1) {
                value = dto.getPercentValue();
            } else {
                value = dto.getEdValue();
            }
            // A single blank row is enough to keep save disabled.
            if (TextUtils.isEmpty(value)) {
                allIsCanOperate = false;
            }
            String earPrice = dto.getEarnPrice();
            // Any row with a non-empty negative earned price shows the warning and blocks saving.
            if (CompuUtils.compareTo(earPrice, "0") < 0 && !TextUtils.isEmpty(earPrice)) {
                setNegativeUI(true);
                currentHasNegativeProfitData = true;
            }

            int magicIndex = -1;
            if (handleType == 1) {
                if (mapLocal.containsKey("magicPercentIndex")) {
                    magicIndex = (int) mapLocal.get("magicPercentIndex");
                }
            } else {
                if (mapLocal.containsKey("magicFixedIndex")) {
                    magicIndex = (int) mapLocal.get("magicFixedIndex");
                }
            }

            // If any row's value differs from the stored preset, the preset is dropped to -1 and
            // all quick buttons lose their highlight. For example, preset "10" with one range
            // edited to "12" clears it.
            if (magicIndex < 0 || !TextUtils.equals(value, valueList[magicIndex])) {
                if (handleType == 1) {
                    mapLocal.put("magicPercentIndex", -1);
                } else {
                    mapLocal.put("magicFixedIndex", -1);
                }
                tv_one.setSelected(false);
                tv_two.setSelected(false);
                tv_three.setSelected(false);
                tv_four.setSelected(false);
                tv_four.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_one.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_two.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv_three.setTextColor(getResources().getColor(R.color.color_ff333333));
            }
        }

        // A single edit is treated as a finished round. In a batch, the warning waits for all
        // results: with three ranges, the first and second results skip this and the third, with
        // updateSize 3, updates it.
        if (!isBatch) {
            updateSize = size;
            setNegativeUI(currentHasNegativeProfitData);
        } else {
            if (updateSize == size) {
                setNegativeUI(currentHasNegativeProfitData);
            }
        }


        // The order check needs every row filled and every result of the round counted; updateSize
        // is reset so the next round counts from 0.
        if (allIsCanOperate && (updateSize == size)) {
            updateSize = 0;
            // 后一档的售价不得大于等于前一档
            for (int i = 0; i < size; i++) {
                YlEarnPriceCalForSetResultDTO dto = earnPriceCalForSetResultDTOList.get(i);
                String newSalePriceString = dto.getNewSalePrice();
                int nextIndex = i + 1;

                if (nextIndex < size) {
                    YlEarnPriceCalForSetResultDTO tempNextDTO = earnPriceCalForSetResultDTOList.get(nextIndex);
                    String tempNextNewSalePriceString = tempNextDTO.getNewSalePrice();
                    // Example: range 0 at 12.00 and range 1 at 12.00 flags range 1 and scrolls to
                    // it; the break means only the first problem pair is flagged.
                    if (CompuUtils.compareTo(tempNextNewSalePriceString, newSalePriceString) >= 0 && !TextUtils.isEmpty(tempNextNewSalePriceString)) {
                        YlEarnPriceCalForSetResultDTO dto2 = earnPriceCalForSetResultDTOList.get(nextIndex);
                        dto2.setHasLargerPrice(true);
                        rv_list.smoothScrollToPosition(nextIndex);
                        curretnHasUpDataPriceLarger = true;
                        break;
                    }
                }
            }
            // All rows are refreshed because every range-order flag may have changed.
            adapter.notifyDataSetChanged();
        }

        // The range-order result is false whenever the check above did not run.
        changeSaveUI(allIsCanOperate, currentHasNegativeProfitData, curretnHasUpDataPriceLarger);
    }

    /**
     * Enables save and round only when all rows have values, no earned price is negative and no
     * range-order problem was found; otherwise both get the disabled background and
     * setClickable(false), so onClick never sees their clicks.
     */
    private void changeSaveUI(boolean allIsCanOperate, boolean currentHasNegativeProfitData, boolean curretnHasUpDataPriceLarger) {
        if (allIsCanOperate && !currentHasNegativeProfitData && !curretnHasUpDataPriceLarger) {
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
            tv_save.setClickable(true);
            tv_round.setBackground(getResources().getDrawable(R.drawable.goods_details_btn_buy_now_bg));
            tv_round.setTextColor(getResources().getColor(R.color.color_656EFE));
            tv_round.setClickable(true);
        } else {
            tv_save.setBackground(getResources().getDrawable(R.drawable.bg_common_no_edit));
            tv_save.setClickable(false);
            tv_round.setBackground(getResources().getDrawable(R.drawable.bg_common_no_edit));
            tv_round.setTextColor(getResources().getColor(R.color.white));
            tv_round.setClickable(false);
        }
    }


    private boolean isBondedGoods;
    private TextView tv_earn_negative;

    /**
     * Shows or hides the negative-earnings warning text.
     */
    private void setNegativeUI(boolean currentHasNegativeProfitData) {
        tv_earn_negative.setVisibility(currentHasNegativeProfitData ? View.VISIBLE : View.GONE);
    }


    /**
     * dealType "1" or "2" counts as bonded; any other value, including null, gives false.
     */
    private boolean isBondedGoods() {
        String dealType = itemShowInfoListBean.getDealType();
        if ("1".equals(dealType) || "2".equals(dealType)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Hides any soft keyboard still open on the host window when the popup closes.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        KeyboardUtils.hideSoftInput(getHostWindow());
    }
}
