/*
 * Shows a billing ledger that interleaves title rows, which carry a period's income and expense
 * totals, with one row per transaction. Each item's type, ITEM_TYPE_TITLE or ITEM_TYPE_ITEM,
 * selects its layout through the mapping registered in the constructor, and convert fills the
 * matching views after checking the item's concrete class. Transaction amounts and balances arrive
 * as strings in hundredths and are divided by 100 for display. The flow type decides the sign and
 * the colour, and the last flag hides the divider under a group's final row.
 */
package module.bbmalls.me.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.CompuUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.BillingDetailsBean;
import module.bbmalls.me.bean.BillingDetailsStatisticsBean;

public class BillingDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    //定义常量代表不同的布局
    public final static int ITEM_TYPE_TITLE = 1;
    /**
     * Items must report one of these two values as their type, because the constructor registers
     * layouts for these two only.
     */
    public final static int ITEM_TYPE_ITEM = 2;

    public BillingDetailsAdapter() {
        addItemType(ITEM_TYPE_TITLE, R.layout.fragment_billing_details_item_title);
        addItemType(ITEM_TYPE_ITEM, R.layout.fragment_billing_details_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int temViewType = helper.getItemViewType();
        switch (temViewType) {
            case ITEM_TYPE_TITLE:
                //获取控件
                TextView time = helper.getView(R.id.tv_time);
                TextView outComeText = helper.getView(R.id.tv_out);
                TextView inComeText = helper.getView(R.id.tv_in);
                //字符串赋值
                if (item instanceof BillingDetailsStatisticsBean) {
                    BillingDetailsStatisticsBean bean = (BillingDetailsStatisticsBean) item;
                    String timeValue = bean.getTime();
                    String totalIn = bean.getTotalBalanceIn();
                    String totalOut = bean.getTotalBalanceOut();

                    time.setText(timeValue);
                    outComeText.setText("支出 ¥" + totalOut);
                    inComeText.setText("收入 ¥" + totalIn);
                }
                break;
            case ITEM_TYPE_ITEM:
                //获取控件
                TextView desc = helper.getView(R.id.tv_trade_type_desc);
                TextView amount = helper.getView(R.id.tv_trade_amount);
                TextView date = helper.getView(R.id.tv_trade_date);
                TextView balance = helper.getView(R.id.tv_balance);
                //字符串赋值
                if (item instanceof BillingDetailsBean) {
                    BillingDetailsBean bean = (BillingDetailsBean) item;
                    String tradeDesc = bean.getTradeTypeDesc();
                    String tradeAmount = bean.getTradeAmount();
                    String tradeBalance = bean.getBalance();
                    // Divides the raw values by 100, so a stored 12345 becomes 123.45 before
                    // display.
                    tradeAmount = CompuUtils.divide(tradeAmount, "100").toString();
                    tradeBalance = CompuUtils.divide(tradeBalance, "100").toString();
                    String tradeTime = bean.getTradeTime();
                    int flowType = bean.getFlowType();

                    desc.setText(tradeDesc);
                    balance.setText(tradeBalance);
                    date.setText(tradeTime);

                    // A flow type of 1 is income and shows a plus sign in the ffff4444 colour; any
                    // other value, including 0, shows a minus sign in the ff333333 colour.
                    if (flowType == 1) {
                        amount.setTextColor(ContextCompat.getColor(getContext(), com.library.ui.R.color.color_ffff4444));
                        amount.setText("+" + tradeAmount);
                    } else {
                        amount.setTextColor(ContextCompat.getColor(getContext(), com.library.ui.R.color.color_ff333333));
                        amount.setText("-" + tradeAmount);
                    }

                    boolean isLast = bean.isLast();
                    // Both branches set visibility because rows are recycled; otherwise a row
                    // reused from a last item would keep its divider hidden.
                    if (isLast) {
                        helper.setVisible(R.id.view_line, false);
                    } else {
                        helper.setVisible(R.id.view_line, true);
                    }
                }
                break;
        }
    }
}
