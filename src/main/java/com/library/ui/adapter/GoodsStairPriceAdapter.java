/*
 * Renders tiered prices, turning each GoodsNumPriceRangeBean into a quantity label and a price. In
 * horizontal mode (layoutType 0), cells are aligned left, center or right by position modulo 3. In
 * vertical mode, the tier whose isInRange is true is shown in red and the others in grey. The
 * quantity text depends on whether the row is the first, the last or a middle tier.
 */
package com.library.ui.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.GoodsNumPriceRangeBean;

/**
 * 阶梯价adapter
 */
public class GoodsStairPriceAdapter extends BaseQuickAdapter<GoodsNumPriceRangeBean, BaseViewHolder> {

    /**
     * 布局类型 0 横排 1 竖排
     */
    private int layoutType;

    /**
     * 设置布局的类型 0 横排 1 竖排
     * @param layoutType
     */
    public void setLayoutType(int layoutType) {
        // convert reads this on each bind, so a change shows only on rows bound afterwards. The
        // default is 0, horizontal.
        this.layoutType = layoutType;
    }

    /**
     * @param layoutResId ：布局文件
     */
    public GoodsStairPriceAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsNumPriceRangeBean item) {
        TextView goodsNum2Price=helper.getView(R.id.goods_num);
        TextView goodsPrice2Price=helper.getView(R.id.goods_price);
        TextView tv_symbol=helper.getView(R.id.tv_symbol);
        LinearLayout ll_price=helper.getView(R.id.ll_price);
        goodsPrice2Price.setText(StringUtils.formatString(item.getPrice(),"0"));
        if(layoutType==0){
            int layoutPosition = helper.getLayoutPosition();
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)ll_price.getLayoutParams();
            // Positions 0, 3, 6… align left, 1, 4, 7… center, and 2, 5, 8… right, which suits
            // three tiers per line.
            if(layoutPosition%3==0){
                layoutParams.gravity= Gravity.LEFT;
            }else if(layoutPosition%3==1){
                layoutParams.gravity=Gravity.CENTER;
            }else{
                layoutParams.gravity=Gravity.RIGHT;
            }
            ll_price.setLayoutParams(layoutParams);
            // The same LayoutParams object is given to both views, so the quantity label gets the
            // same gravity as the price block.
            goodsNum2Price.setLayoutParams(layoutParams);
        }else{
            // Tiers that are not selected are set to grey explicitly, because a recycled view
            // would otherwise keep the red color.
            if(item.isInRange()){ //该阶梯价是否选中
                goodsPrice2Price.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
                tv_symbol.setTextColor(getContext().getResources().getColor(R.color.color_FF4746));
            }else {
                goodsPrice2Price.setTextColor(getContext().getResources().getColor(R.color.color_ff666666));
                tv_symbol.setTextColor(getContext().getResources().getColor(R.color.color_ff666666));
            }
        }
        // First tier: shows "min~max件" when max is present and differs from min, otherwise "min件".
        // A single tier with no max instead gets "件起拼" if combined, else "件起批"; for example min
        // "10" gives "10件起批".
        if(helper.getLayoutPosition()==0){ //根据信息设置数量区间
            if(getData().size()>1) {
                if (!StringUtils.isEmpty(item.getMaxSize())) {
                    if (item.getMaxSize().equals(item.getMinSize())) { //最大值和最小值一样，数量不以区间展示
                        goodsNum2Price.setText(new StringBuffer().append(item.getMinSize())
                                .append("件"));

                    } else {
                        goodsNum2Price.setText(new StringBuffer().append(item.getMinSize())
                                .append("~")

                                .append(item.getMaxSize())
                                .append( "件"));

                    }
                } else {
                    goodsNum2Price.setText(new StringBuffer().append(item.getMinSize())
                            .append("件"));
                }
            }else{
                if (!StringUtils.isEmpty(item.getMaxSize())) {
                    if (item.getMaxSize().equals(item.getMinSize())) { //最大值和最小值一样，数量不以区间展示
                        goodsNum2Price.setText(new StringBuffer().append(item.getMinSize())
                                .append("件"));

                    } else {
                        goodsNum2Price.setText(new StringBuffer().append(item.getMinSize())
                                .append("~")
                                .append(item.getMaxSize())
                                .append( "件"));

                    }
                }else{
                    goodsNum2Price.setText(new StringBuffer().append(item.getMinSize())
                            .append(item.isCombined() ? "件起拼" : "件起批"));

                }

            }
        } else if(helper.getLayoutPosition() == getData().size() -1 ){
            if(!StringUtils.isEmpty(item.getMinSize())) {
                goodsNum2Price.setText(new StringBuffer().append("≥")
                        .append(item.getMinSize())
                        .append("件"));

            }
        }else {
            // Middle tiers show "min~max件" when max is present and differs, for example "10~49件",
            // and otherwise show "min件".
            if(!StringUtils.isEmpty(item.getMinSize())) {
                if (!StringUtils.isEmpty(item.getMaxSize()) && !item.getMaxSize().equals(item.getMinSize())) {
                    goodsNum2Price.setText(new StringBuffer().append(item.getMinSize())
                            .append("~")


                            .append(item.getMaxSize())
                            .append("件"));
                } else {
                    goodsNum2Price.setText(new StringBuffer().append(item.getMinSize())

                            .append("件"));
                }
            }
        }
    }


}
