/*
 * Lists payment channels as checkable rows, and exactly one row is checked at a time:
 * choosePosition starts at 0, so the first row is checked until setItemViewChoose moves it. Each
 * row's icon comes from the channel's payWay code. The balance channel also shows the available
 * balance and changes its own background and divider. Taps on the row or its checkbox reach the
 * host through the registered child-click ids. The host passes the position back to
 * setItemViewChoose, which rebinds all rows.
 */
package com.library.ui.adapter.pay;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.CompuUtils;
import com.library.ui.R;
import com.library.ui.bean.pay.PayChannelListBean;

public class PayOrderAdapter extends BaseQuickAdapter<PayChannelListBean, BaseViewHolder> {

    private int choosePosition = 0;

    private String payAmt;

    public PayOrderAdapter() {
        super(R.layout.activity_pay_order_item);
        // Registering both ids makes the library's child-click listener fire for the checkbox and
        // for the whole row.
        addChildClickViewIds(R.id.cb_balance);
        addChildClickViewIds(R.id.ll_item_view);
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannelListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_item_view);
        ImageView ivLogo = helper.getView(R.id.pay_icon_logo);
        TextView tvTitle = helper.getView(R.id.pay_name);
        TextView tvBalance = helper.getView(R.id.tv_balance);
        CheckBox checkBox = helper.getView(R.id.cb_balance);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding the row tap to the checkbox routes every tap through the checkbox's
                // registered child-click handling.
                checkBox.performClick();
            }
        });
        View line = helper.getView(R.id.line);
        // Keep the inflated background and divider visibility so every bind starts from them.
        Object[] defaults = (Object[]) linearLayout.getTag(R.id.ll_item_view);
        // Captured only on the first bind of each holder. Later binds, including recycled ones,
        // reset to these values before the balance case changes them.
        if (defaults == null) {
            defaults = new Object[]{linearLayout.getBackground(), line.getVisibility()};
            linearLayout.setTag(R.id.ll_item_view, defaults);
        }
        linearLayout.setBackground((Drawable) defaults[0]);
        line.setVisibility((Integer) defaults[1]);

        tvTitle.setText(item.getPayChannelDesc());
        switch (item.getPayWay()) {
            case "10":
            case "11":
            case "12":
            case "13":
            case "14":
            // Other codes set no icon and leave the balance text's visibility as the last bind
            // left it.
            case "15":  // 支付宝
                ivLogo.setImageResource(R.drawable.pay_order_icon_alipay);
                tvBalance.setVisibility(View.GONE);
                break;

            case "1":
            case "2":
            case "3":
            case "4":
            case "5":  // 微信
                ivLogo.setImageResource(R.drawable.pay_order_icon_wechatpay);
                tvBalance.setVisibility(View.GONE);
                break;
            case "21":  //余额支付

                // When balance is the first row, it keeps the inflated background and hides the
                // divider. Anywhere else, it gets the white rounded background with the divider
                // shown.
                if (helper.getLayoutPosition() == 0) {
                    line.setVisibility(View.GONE);
                } else {
                    linearLayout.setBackgroundResource(R.drawable.common_bg_radius_5_white);
                    line.setVisibility(View.VISIBLE);
                }

                ivLogo.setImageResource(R.drawable.pay_order_icon_balance);

                // 显示余额
                tvBalance.setVisibility(View.VISIBLE);
                // 可用余额 分 转成元
                String balance = CompuUtils.divide(item.getBalance(), "100").toString();
                tvBalance.setText("可用余额:" + balance);
                tvTitle.setText("余额支付");
                // The comparison result is not used by this method.
                CompuUtils.compareTo(payAmt, balance);
                break;
        }
        // Every row is set explicitly, so a recycled checkbox cannot keep a stale checked state.
        if (choosePosition == helper.getLayoutPosition()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

    }

    public void setItemViewChoose(int choosePosition) {
        this.choosePosition = choosePosition;
        // Rebinds every row so the previous checkbox is unchecked along with the new one being
        // checked.
        notifyDataSetChanged();
    }
}
