/*
 * Renders the rows of a goods list filter popup: title rows show a heading, and the four option
 * row types fill a SKUViewGroup with one tappable text chip per value. Each chip holds its source
 * id or bean as its view tag and gets its own click listener. That listener toggles the chip's
 * selected look and reports the tag, the row type and the new state to the listener set through
 * setSKUInterface. resetData walks the rows currently attached to the RecyclerView, gives every
 * chip the unselected look and a fresh listener, and asks the adapter to rebind those rows.
 */
package com.library.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;
import com.library.ui.bean.goodslist.GoodsListBrandDTOListBean;
import com.library.ui.bean.goodslist.GoodsListCategoryDTOListBean;
import com.library.ui.bean.goodslist.GoodsListFilterItemBean;
import com.library.ui.bean.goodslist.GoodsListFilterTitleBean;
import com.library.ui.bean.goodslist.GoodsListOrderTypeDTOListBean;
import com.library.ui.interfac.TaskCallBackListener;
import com.library.ui.widget.SKUViewGroup;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterBottomPopupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Row view types, matched against each entity's getItemType; titles use their own layout,
     * while the four option types share one item layout and differ only in which list convert
     * reads.
     */
    public static final int ITEM_TYPE_TITLE = 1;
    public static final int ITEM_TYPE_PROPERTY = 2;
    public static final int ITEM_TYPE_CATEGORY = 3;
    public static final int ITEM_TYPE_BRAND = 4;
    public static final int ITEM_TYPE_ORDER_TYPE = 5;

    private TextView[][] childrenViews;
    /**
     * Receives every chip toggle; while it is null, taps only change how a chip looks.
     */
    private TaskCallBackListener mSKUInterface;
    /**
     * Operation code given to every listener built here; only this value reaches the toggle branch
     * in onClick.
     */
    private final int SELECTED = 0x100;
    private final int CANCEL = 0x101;

    /**
     * Each item type must be registered with a layout here before rows of that type can be
     * created.
     */
    public GoodsFilterBottomPopupAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_TITLE, R.layout.popup_goods_list_filter_title);
        addItemType(ITEM_TYPE_PROPERTY, R.layout.popup_goods_list_filter_item);
        addItemType(ITEM_TYPE_CATEGORY, R.layout.popup_goods_list_filter_item);
        addItemType(ITEM_TYPE_BRAND, R.layout.popup_goods_list_filter_item);
        addItemType(ITEM_TYPE_ORDER_TYPE, R.layout.popup_goods_list_filter_item);
    }

    /**
     * The listeners read this field at click time, so chips built before this call still report to
     * the new listener.
     */
    public void setSKUInterface(TaskCallBackListener api) {
        mSKUInterface = api;
    }

    /**
     * Dispatches on the holder's view type, and the instanceof check in each case keeps a
     * mismatched entity from being cast. Option rows call removeAllViews before adding chips,
     * because a recycled holder still carries the chips of the row it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_TITLE:
                TextView title = helper.getView(R.id.title);
                // This cast requires the title's parent to be a LinearLayout, since layout params
                // are created by the parent's type; the margins are written into the existing
                // params object.
                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) title.getLayoutParams();
                linearParams2.bottomMargin = DensityUtils.dp2px(title.getContext(), 4);
                linearParams2.topMargin = DensityUtils.dp2px(title.getContext(), 21);
                linearParams2.leftMargin = DensityUtils.dp2px(title.getContext(), 4);
                if (item instanceof GoodsListFilterTitleBean) {
                    title.setText(((GoodsListFilterTitleBean) item).getTitle());
                }
                break;
            case ITEM_TYPE_PROPERTY:
                SKUViewGroup goods_attr_list2 = helper.getView(R.id.goods_attr_list);
                if (item instanceof GoodsListFilterItemBean) {
                    GoodsListFilterItemBean itemBean = (GoodsListFilterItemBean) item;
                    // A null or empty list leaves the case before removeAllViews, so the group
                    // keeps the chips it already held.
                    if (itemBean.getPropertyValueNamesZh() == null || itemBean.getPropertyValueNamesZh().size() <= 0)
                        break;
                    // This cast requires the getter to return an actual ArrayList; any other List
                    // implementation throws ClassCastException here.
                    ArrayList<String> propertyValueNamesZh = (ArrayList<String>) itemBean.getPropertyValueNamesZh();
                    TextView[][] childrenViews = new TextView[propertyValueNamesZh.size()][0];
                    // 将父级数据添加进来
                    int count = propertyValueNamesZh.size();

                    goods_attr_list2.removeAllViews();
                    TextView[] temp = new TextView[count];
                    for (int index = 0; index < count; index++) {
                        // Each chip's tag is the id at the same index, so the id list must be
                        // parallel to the names and at least as long: for example, three names
                        // need ids at 0, 1 and 2.
                        buildViewBySelf(goods_attr_list2, itemBean.getPropertyValueIds().get(index), propertyValueNamesZh.get(index), helper.getItemViewType());
                    }
                    childrenViews[0] = temp;
                }
                break;
            case ITEM_TYPE_CATEGORY:
                SKUViewGroup goods_attr_list3 = helper.getView(R.id.goods_attr_list);
                if (item instanceof GoodsListFilterItemBean) {
                    GoodsListFilterItemBean itemBean = (GoodsListFilterItemBean) item;
                    if (itemBean.getCategoryDTOList() == null || itemBean.getCategoryDTOList().size() <= 0)
                        break;
                    ArrayList<GoodsListCategoryDTOListBean> categories = (ArrayList<GoodsListCategoryDTOListBean>) itemBean.getCategoryDTOList();
                    if (categories == null) {
                        return;
                    }
                    // 将父级数据添加进来
                    int count = categories.size();

                    goods_attr_list3.removeAllViews();
                    for (int index = 0; index < count; index++) {
                        // Category chips carry the whole category bean as their tag, so the
                        // callback gets the full object rather than an id.
                        buildViewBySelf(goods_attr_list3, categories.get(index), categories.get(index).getCategoryNameZh(), helper.getItemViewType());
                    }
                }
                break;
            case ITEM_TYPE_BRAND:
                SKUViewGroup goods_attr_list = helper.getView(R.id.goods_attr_list);
                if (item instanceof GoodsListFilterItemBean) {
                    GoodsListFilterItemBean itemBean = (GoodsListFilterItemBean) item;
                    if (itemBean.getBrandDTOList() == null || itemBean.getBrandDTOList().size() <= 0)
                        break;
                    ArrayList<GoodsListBrandDTOListBean> brands = (ArrayList<GoodsListBrandDTOListBean>) itemBean.getBrandDTOList();
                    if (brands == null) {
                        return;
                    }
                    // 将父级数据添加进来
                    int count = brands.size();

                    goods_attr_list.removeAllViews();
                    for (int index = 0; index < count; index++) {
                        // Brand chips likewise carry the brand bean as their tag and are labeled
                        // with its Chinese name.
                        buildViewBySelf(goods_attr_list, brands.get(index), brands.get(index).getBrandNameZh(), helper.getItemViewType());
                    }
                }
                break;
            case ITEM_TYPE_ORDER_TYPE:
                SKUViewGroup goods_attr_list4 = helper.getView(R.id.goods_attr_list);
                if (item instanceof GoodsListFilterItemBean) {
                    GoodsListFilterItemBean itemBean = (GoodsListFilterItemBean) item;
                    if (itemBean.getOrderTypeDTOList() == null || itemBean.getOrderTypeDTOList().size() <= 0)
                        break;
                    ArrayList<GoodsListOrderTypeDTOListBean> orderTypes = (ArrayList<GoodsListOrderTypeDTOListBean>) itemBean.getOrderTypeDTOList();
                    if (orderTypes == null) {
                        return;
                    }
                    // 将父级数据添加进来
                    int count = orderTypes.size();

                    goods_attr_list4.removeAllViews();
                    for (int index = 0; index < count; index++) {
                        // Order type chips are labeled with getOrderTypeName and tagged with the
                        // bean itself.
                        buildViewBySelf(goods_attr_list4, orderTypes.get(index), orderTypes.get(index).getOrderTypeName(), helper.getItemViewType());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param sKUViewGroup SKUViewGroup
     * @param obj          tag对象
     */
    public void buildViewBySelf(SKUViewGroup sKUViewGroup, Object obj, String value, int itemType) {
        // Builds one chip 40dp tall and at least 112dp wide, with 4dp margins on every side and
        // 12sp text. The padding is given in raw pixels, so its visible size varies with screen
        // density. The chip is added to the group in the order of the calls, so chips appear in
        // list order.
        Context context = sKUViewGroup.getContext();
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context
                        , 40F));
        lp.setMargins(DensityUtils.dp2px(context, 4F)
                , DensityUtils.dp2px(context, 4F)
                , DensityUtils.dp2px(context, 4F)
                , DensityUtils.dp2px(context, 4F));

        TextView textView = new TextView(sKUViewGroup.getContext());
        textView.setMinWidth(DensityUtils.dp2px(context, 112F));
//        添加自定义布局时一定要有下个属性
        textView.setGravity(Gravity.CENTER);
//        自定义布局比较灵活，可以设置 padding/margin
        textView.setPadding(25, 10, 25, 10);
        // New chips always start with the unselected background and gray text, matching a listener
        // whose flag starts false.
        textView.setBackgroundResource(R.drawable.goods_sku_not_selected_bg);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ff333333));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(value);
        // The tag is exactly what the callback later receives, so callers pass the id or bean that
        // the filter logic needs back.
        textView.setTag(obj);
//        行与行之间的 margin 间距必须加，否则子控件的 margin 属性无效
        textView.setLayoutParams(lp);
        sKUViewGroup.addView(textView);
        // Each chip gets its own listener instance, so selection state is kept per chip and
        // several chips in one row can be selected at the same time.
        textView.setOnClickListener(new ItemOnClickListener(SELECTED, itemType));
    }

    /**
     * 重置所有状态
     */
    public void resetData() {
        // The outer loop only checks whether each data entry is an option type. For each such
        // entry, the inner walk over all attached children runs again, so with three option
        // entries every visible chip is reset three times.
        for (int position = 0; position < getData().size(); position++) {
            int item = getData().get(position).getItemType();
            switch (item) {
                case ITEM_TYPE_PROPERTY:
                case ITEM_TYPE_CATEGORY:
                case ITEM_TYPE_BRAND:
                case ITEM_TYPE_ORDER_TYPE:
                    // Only rows attached to the RecyclerView at this moment are visited.
                    int childCount = getRecyclerView().getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = getRecyclerView().getChildAt(i);
                        // Chip groups are found by view structure: a LinearLayout row root whose
                        // direct child is a SKUViewGroup.
                        if (childAt instanceof LinearLayout) {
                            LinearLayout linearLayout = (LinearLayout) childAt;
                            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                                if (linearLayout.getChildAt(j) instanceof SKUViewGroup) {
                                    SKUViewGroup SKUViewGroup = (SKUViewGroup) linearLayout.getChildAt(j);
                                    for (int k = 0; k < SKUViewGroup.getChildCount(); k++) {
                                        if (SKUViewGroup.getChildAt(k) instanceof TextView) {
                                            TextView textView = (TextView) SKUViewGroup.getChildAt(k);
                                            textView.setBackgroundResource(R.drawable.goods_sku_not_selected_bg);
                                            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ff333333));
                                            // A new listener replaces the old one so that its
                                            // toggle flag starts false again. Reusing the old
                                            // listener would make the next tap deselect a chip
                                            // that already looks unselected.
                                            textView.setOnClickListener(new ItemOnClickListener(SELECTED, getRecyclerView().getChildViewHolder(childAt).getItemViewType()));
                                            // The call runs once per chip. For example, a row with
                                            // five chips asks for five rebinds of the same
                                            // position, and each rebind rebuilds that row's chips
                                            // through convert.
                                            notifyItemChanged(getRecyclerView().getChildAdapterPosition(childAt));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Per-chip click handler that holds the chip's row type and its own selected flag. Replacing
     * the listener is the only way to clear that flag.
     */
    private class ItemOnClickListener implements View.OnClickListener {
        private int operation;
        private boolean isClick;
        private int itemType;

        private ItemOnClickListener(int operation, int itemType) {
            this.operation = operation;
            this.itemType = itemType;
        }

        @Override
        public void onClick(View v) {
            switch (operation) {
                case CANCEL:
                    if (mSKUInterface != null) {

                    }
                    break;
                case SELECTED:
                    if (v instanceof TextView) {
                        TextView textView = (TextView) v;
                        // Flips only this chip's flag; the first tap selects the chip and the next
                        // tap deselects it.
                        isClick = !isClick;
                        if (isClick) {
                            textView.setBackgroundResource(R.drawable.goods_sku_selected_bg);
                            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_656EFE));
                            if (mSKUInterface != null) {
                                // Both branches report the view, its tag, the row type and the new
                                // state, so the callback can add the tag to its filter or remove
                                // it.
                                mSKUInterface.onTaskCallBack(v, v.getTag(), itemType, isClick);
                            }
                        } else {
                            textView.setBackgroundResource(R.drawable.goods_sku_not_selected_bg);
                            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ff333333));
                            if (mSKUInterface != null) {
                                mSKUInterface.onTaskCallBack(v, v.getTag(), itemType, isClick);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
