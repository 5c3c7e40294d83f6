/*
 * Binds each after-sale record into a list row: shop, product image, title, attributes, unit
 * price, quantity, status texts and refund amount, and then picks which of two bottom buttons to
 * show. The constructor registers both buttons as child click views. Each button that is shown
 * gets a string tag naming its action, so a click handler can tell the actions apart by tag even
 * though one view id carries different actions. Button choice depends first on the distribution
 * tag and then on the reverse status code.
 */
package com.library.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.common.widget.MoneyTextView;
import com.library.ui.R;
import com.library.ui.bean.aftersalelist.AfterSaleRecordsBean;

public class AfterSaleListAdapter extends BaseQuickAdapter<AfterSaleRecordsBean, BaseViewHolder> {

    /**
     * Registers both bottom buttons so taps on them reach the adapter's child click listener
     * instead of counting as a row click.
     */
    public AfterSaleListAdapter(){
        super(R.layout.activity_after_sale_list_item);
        addChildClickViewIds(R.id.bottom_status_01);
        addChildClickViewIds(R.id.bottom_status_02);

    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleRecordsBean bean) {
        TextView shop_name = helper.getView(R.id.shop_name);//店铺名称
        TextView order_status = helper.getView(R.id.order_status);
        ImageView goods_logo = helper.getView(R.id.goods_logo);
        TextView goods_name = helper.getView(R.id.goods_name);
        TextView goods_attr = helper.getView(R.id.goods_attr);
        TextView goods_price = helper.getView(R.id.goods_price);
        TextView goods_sku_num = helper.getView(R.id.goods_sku_num);
        TextView seller_tab_01 = helper.getView(R.id.seller_tab_01);
        MoneyTextView goods_total_price = helper.getView(R.id.goods_total_price);
        LinearLayout ll_after_sale_tips_Layout = helper.getView(R.id.ll_after_sale_tips_layout);
        TextView tv_after_sale_desc = helper.getView(R.id.tv_after_sale_desc);

        // The tips row is set visible on every bind, so a recycled row always shows it.
        ll_after_sale_tips_Layout.setVisibility(View.VISIBLE);

        LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
        TextView bottom_status_01 = helper.getView(R.id.bottom_status_01);
        TextView bottom_status_02 = helper.getView(R.id.bottom_status_02);

        shop_name.setText(StringUtils.formatString(bean.getSellerName(), ""));

        // A null image path becomes an empty string before loading.
        String pathImage = StringUtils.formatString(bean.getSkuImage(), "");
        ImageUtil.loadImg( getContext() ,  pathImage , goods_logo);

        goods_name.setText(StringUtils.formatString(bean.getSkuTitle(), ""));
        if (bean.getSkuPrice() != null){
            goods_price.setText(bean.getSkuPrice().getOrigin());
        }
        // The x prefix is joined before formatting, so the text is never empty; for example, a
        // quantity of 2 shows x2.
        goods_sku_num.setText(StringUtils.formatString("x"+bean.getTotalQuantity(), ""));
        goods_attr.setText(StringUtils.formatString(bean.getAttribute(), ""));

        tv_after_sale_desc.setText(bean.getReverseStatusDesc());
        seller_tab_01.setText(bean.getTradeTypeDesc());
        // The refund amount's origin string is parsed to a float for MoneyTextView, so "12.50"
        // gives 12.5; with no refund amount the money view is hidden.
        if (bean.getRefundAmount() != null){
            goods_total_price.setAmount(Float.parseFloat(bean.getRefundAmount().getOrigin()));
            goods_total_price.setVisibility(View.VISIBLE);
        } else {
            goods_total_price.setVisibility(View.GONE);
        }

        order_status.setText(StringUtils.formatString(bean.getReverseTypeDesc(), ""));



        //根据售后状态设置底部按钮
        String isSeverimal = bean.getDistributionTag();
        // A distribution tag of "1" hides the whole bottom bar, whatever the status.
        if (!TextUtils.isEmpty(isSeverimal) && "1".equals(isSeverimal)){
            ll_bottom.setVisibility(View.GONE);
        }else {
            // Status codes are strings. 1000 and 2000 show only the cancel button. 3000 adds the
            // fill-logistics button. 4000 and 5000 show only the view-logistics button, and only
            // when the reverse type is "2". 6000 hides the bar. Other codes set nothing here.
            switch (bean.getReverseStatus()) {
                case "1000":
                case "2000":
                    ll_bottom.setVisibility(View.VISIBLE);
                    bottom_status_01.setVisibility(View.VISIBLE);
                    bottom_status_02.setVisibility(View.GONE);
                    bottom_status_01.setText(getContext().getResources().getString(R.string.after_sale_list_btn_status_cancel_apply));
                    bottom_status_01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                    bottom_status_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                    // This tag, not the view id, tells the click handler which action the first
                    // button carries.
                    bottom_status_01.setTag("btn_status_revoke_order");
                    break;
                case "3000":
                    //待填写物流
                    ll_bottom.setVisibility(View.VISIBLE);
                    bottom_status_01.setVisibility(View.VISIBLE);
                    bottom_status_02.setVisibility(View.VISIBLE);
                    bottom_status_01.setText(getContext().getResources().getString(R.string.after_sale_list_btn_status_cancel_apply));
                    bottom_status_01.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                    bottom_status_01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                    bottom_status_01.setTag("btn_status_revoke_order");
                    // Goods type "1" gets no fill-logistics button, so only the cancel button
                    // shows.
                    if (!StringUtils.isEmpty(bean.getGoodsType()) && bean.getGoodsType().equals("1")){
                        bottom_status_02.setVisibility(View.GONE);
                    }else {
                        bottom_status_02.setVisibility(View.VISIBLE);
                        bottom_status_02.setText(getContext().getResources().getString(R.string.after_sale_list_btn_status_fill_logistic));
                        bottom_status_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        bottom_status_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                        bottom_status_02.setTag("btn_status_fill_logistic");
                    }
                    break;
                case "4000":
                case "5000":
                    // Only reverse type "2" shows the view-logistics button, placed in the second
                    // slot with the first slot hidden; any other type hides the whole bar.
                    if ("2".equals(bean.getReverseType())){
                        ll_bottom.setVisibility(View.VISIBLE);
                        bottom_status_01.setVisibility(View.GONE);
                        bottom_status_02.setVisibility(View.VISIBLE);
                        bottom_status_02.setText(getContext().getResources().getString(R.string.after_sale_list_btn_status_look_logistic));
                        bottom_status_02.setBackgroundResource(R.drawable.common_bg_solid_white_radius_4_stroke_dcdee0_1);
                        bottom_status_02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                        bottom_status_02.setTag("btn_status_look_logistic");
                    }else {
                        ll_bottom.setVisibility(View.GONE);
                    }
                    break;
                case "6000":
                    ll_bottom.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
