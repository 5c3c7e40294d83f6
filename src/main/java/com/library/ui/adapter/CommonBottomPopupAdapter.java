/*
 * Lists bottom-popup options by title and marks at most one as chosen, by comparing each row's
 * layout position with a stored index that setItemViewChoose updates.
 */
package com.library.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.CommonBottomBean;

import java.util.ArrayList;

public class CommonBottomPopupAdapter extends BaseQuickAdapter<CommonBottomBean, BaseViewHolder> {

    /**
     * The value -1 means nothing is chosen, since no layout position is negative.
     */
    private  int  choosePosition = -1;

    public  CommonBottomPopupAdapter(ArrayList<CommonBottomBean> dataList){
        super(R.layout.bottom_pop_trading_style_item,dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonBottomBean bean) {
        TextView title = baseViewHolder.getView(R.id.title);
        ImageView iv_choose = baseViewHolder.getView(R.id.iv_choose);

        title.setText(StringUtils.formatString(bean.getTitle(),""));

        // Rows other than the chosen index get the normal check icon, which resets recycled rows.
        if (choosePosition == baseViewHolder.getLayoutPosition()){
            iv_choose.setImageResource(R.drawable.common_check_box_icon_blue_pressed);
        }else{
            iv_choose.setImageResource(R.drawable.common_check_box_icon_normal_pressed);
        }
    }

    /**
     *  选中
     * @param chooseP 选中的位置
     */
    public void setItemViewChoose(int chooseP) {
            // A full refresh redraws every row, so the previously chosen row loses its blue check
            // and the new one gains it; for example, choosing 2 after 0 redraws both rows.
            choosePosition = chooseP;
            notifyDataSetChanged();

    }
}
