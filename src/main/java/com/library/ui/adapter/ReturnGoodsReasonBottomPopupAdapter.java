/*
 * Binds a list of return-goods reasons into single-choice popup rows, showing each reason's title
 * and a check icon. The caller calls setItemViewChoose with a tapped position, and every row is
 * redrawn so only that row shows the blue checked icon.
 */
package com.library.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.ReturnGoodsReasonBean;

import java.util.ArrayList;

public class ReturnGoodsReasonBottomPopupAdapter extends BaseQuickAdapter<ReturnGoodsReasonBean, BaseViewHolder> {

    /**
     * Starts at -1, which matches no layout position, so no row is checked until setItemViewChoose
     * is called.
     */
    private int choosePosition = -1;

    public ReturnGoodsReasonBottomPopupAdapter(ArrayList<ReturnGoodsReasonBean> dataList) {
        super(R.layout.bottom_pop_trading_style_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnGoodsReasonBean item) {
        TextView title = helper.getView(R.id.title);
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        title.setText(StringUtils.formatString(item.getTitle(), ""));
        // Compares with the holder's current layout position rather than a stored index, so
        // recycled holders pick up the right icon on every bind.
        if (choosePosition == helper.getLayoutPosition()) {
            ivChoose.setImageResource(R.drawable.common_check_box_icon_blue_pressed);
        } else {
            ivChoose.setImageResource(R.drawable.common_check_box_icon_normal_pressed);
        }
    }

    public void setItemViewChoose(int choosePosition) {
        this.choosePosition = choosePosition;
        // Rebinds all rows so the previously checked row is cleared as well.
        notifyDataSetChanged();
    }
}
