/*
 * Shows each sales-attribute group of a product as a title row with a wrap-around group of
 * tappable value tags. The caller passes the same group list to setChildrenViews before binding,
 * because convert writes each row's tag views into childrenViews and buildItemLayout reads each
 * value's isChecked flag from that list. Each row behaves as a single-choice group. Tapping an
 * unselected tag deselects its row siblings, selects it, and posts a GOODS_DETAIL_SPEC event
 * through EventBusUtils carrying the row and column indexes. Listeners receive that event and own
 * the rest of the selection logic.
 */
package com.library.ui.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.ui.R;
import com.library.ui.bean.GoodsDetailSpecCheck;
import com.library.ui.bean.goodsdetails.GoodsDetailsItemAttrListBean;
import com.library.ui.bean.goodsdetails.GoodsDetailsSalAttrKeysBean;
import com.library.ui.interfac.SKUInterface;
import com.library.ui.widget.SKUViewGroup;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartSpecificationAdapter extends BaseQuickAdapter<GoodsDetailsSalAttrKeysBean, BaseViewHolder> {

    private final int SELECTED = 0x0100;   //选中状态
    private final int CANCEL = 0x0101;     //取消状态

    private String[] selectedValue = null;

    private HashMap<Integer, String> selectHashMap = new HashMap<>();

    private SimpleArrayMap<Integer, List<String>> sams = new SimpleArrayMap<>();

    List<GoodsDetailsSalAttrKeysBean> mBeanList = new ArrayList<>();

    public ShoppingCartSpecificationAdapter() {
        super(R.layout.popup_shopping_cart_specification_item);
        selectedValue = new String[getData().size()];

        for (int i = 0; i < getData().size(); i++) {
            selectedValue[i] = "";
        }

    }

    /**
     * Holds one TextView array per attribute row, indexed by layout position. Its outer length
     * comes from setChildrenViews, so positions beyond that list's size cannot be stored.
     */
    private TextView[][] childrenViews;

    /**
     * Must be called before binding. The inner arrays start empty and are replaced by convert.
     */
    public void setChildrenViews(List<GoodsDetailsSalAttrKeysBean> beanList) {
        childrenViews = new TextView[beanList.size()][0];
        mBeanList = beanList;
    }

    private SKUInterface mSKUInterface;

    public void setSKUInterface(SKUInterface SKUInterface) {
        mSKUInterface = SKUInterface;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsSalAttrKeysBean item) {
        TextView goods_attr_title = helper.getView(R.id.goods_attr_title);
        SKUViewGroup goods_attr_list = helper.getView(R.id.goods_attr_list);

        goods_attr_title.setText(item.getKeyType());

        List<GoodsDetailsItemAttrListBean> itemAttrList = item.getItemAttrList();
        if (null != itemAttrList) {
            int itemSize = itemAttrList.size();
            TextView[] textViews = new TextView[itemSize];
            // Clears tags from an earlier bind of a recycled holder, so each row's value tags are
            // not added twice.
            goods_attr_list.removeAllViews();
            for (int i = 0; i < itemSize; i++) {
                List<String> keyList = itemAttrList.get(i).getCspuIdList();
                String keyTitle = itemAttrList.get(i).getAttrName();
                boolean supply = itemAttrList.get(i).noInventory;
                // Passes the loop index as the column and the holder's layout position as the row.
                // The value's cspuId list becomes the tag's view tag.
                buildItemLayout(goods_attr_list, keyList, keyTitle, textViews, i, helper, helper.getLayoutPosition(), supply);
            }
            // Stored only when the group has an attribute list. Rows with a null list keep their
            // previous or empty array.
            childrenViews[helper.getLayoutPosition()] = textViews;
        }
    }


    /**
     * Builds one value tag and fills textViews[firstIndex]. Here firstIndex is the column within
     * the row and firStIndex is the row position. Each tag is a FrameLayout holding the selectable
     * TextView, with a small badge pinned to its top-right corner.
     */
    public void buildItemLayout(SKUViewGroup parent, Object object, String value,
                                TextView[] textViews, int firstIndex, BaseViewHolder helper, int firStIndex, boolean supply) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dp2px(parent.getContext(), 15),
                DensityUtils.dp2px(parent.getContext(), 0),
                DensityUtils.dp2px(parent.getContext(), 5),
                DensityUtils.dp2px(parent.getContext(), 10));

        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        final TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(20, 8, 20, 10);
        textView.setMinWidth(DensityUtils.dp2px(textView.getContext(), 50));
        textView.setBackgroundResource(R.drawable.text_bg_selector);
        textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), R.color.text_color_selector));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(value);
        textView.setClickable(true);
        textView.setTag(object);
        frameLayout.addView(textView);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // The top and right margins leave room for the badge, which overlaps the tag's corner.
        lp.topMargin = DensityUtils.dp2px(textView.getContext(), 9.5f);
        lp.rightMargin = DensityUtils.dp2px(textView.getContext(), 5.0f);
        textView.setLayoutParams(lp);

        TextView tvStatus = new TextView(parent.getContext());
        tvStatus.setGravity(Gravity.CENTER);
        tvStatus.setBackgroundResource(R.drawable.common_replenishment2);
        tvStatus.setTextColor(ContextCompat.getColorStateList(tvStatus.getContext(), R.color.white));
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvStatus.setText("补货中");
        frameLayout.addView(tvStatus);
        FrameLayout.LayoutParams lpStatus = (FrameLayout.LayoutParams) tvStatus.getLayoutParams();
        lpStatus.gravity = Gravity.RIGHT | Gravity.TOP;
        lpStatus.width = DensityUtils.dp2px(tvStatus.getContext(), 38);
        lpStatus.height = DensityUtils.dp2px(tvStatus.getContext(), 15);
        tvStatus.setLayoutParams(lpStatus);
        // INVISIBLE rather than GONE keeps the frame the same size whether or not the value has
        // the noInventory flag set.
        tvStatus.setVisibility(supply ? View.VISIBLE : View.INVISIBLE);

        frameLayout.setLayoutParams(params);
        parent.addView(frameLayout);
        textViews[firstIndex] = textView;

        // Restores selection from the bean's isChecked flag. The size checks let a row or column
        // outside mBeanList simply stay unselected.
        if (null != mBeanList
                && mBeanList.size() > firStIndex
                && null != mBeanList.get(firStIndex).getItemAttrList() && mBeanList.get(firStIndex).getItemAttrList().size() > firstIndex
                && mBeanList.get(firStIndex).getItemAttrList().get(firstIndex).isChecked)
            textView.setSelected(true);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already selected tag does nothing, so a row cannot be left with no
                // selection by tapping.
                if (!textView.isSelected()) {
                    int delIndex = 0;
                    // Every slot of textViews is filled by the time a user can tap, because
                    // convert builds the whole row before returning.
                    for (int i = 0; i < textViews.length; i++) {
                        TextView tv = textViews[i];
                        if (tv.isSelected()) {
                            // Records the last previously selected column. If none was selected,
                            // delIndex stays 0.
                            delIndex = i;
                            tv.setSelected(false);
                        }
                    }
                    textView.setSelected(true);
                    BaseEvent<GoodsDetailSpecCheck> baseEvent = new BaseEvent<>();
                    baseEvent.setCode(EventCode.GOODS_DETAIL_SPEC);
                    GoodsDetailSpecCheck specCheck = new GoodsDetailSpecCheck();
                    specCheck.oneIndex = firStIndex;
                    specCheck.twoIndex = firstIndex;
                    // The deselected tag is always in the same row, so delOneIndex equals
                    // oneIndex.
                    specCheck.delOneIndex = firStIndex;
                    specCheck.delTwoIndex = delIndex;
                    baseEvent.setData(specCheck);
                    EventBusUtils.sendEvent(baseEvent);
                }
            }
        });


    }
}
