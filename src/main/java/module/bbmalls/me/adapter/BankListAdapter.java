/*
 * Lists banks by name, with a logo loaded from each bean's icon; the constructor passes no list,
 * so rows are supplied later.
 */
package module.bbmalls.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.BankListBean;

public class BankListAdapter extends BaseQuickAdapter<BankListBean, BaseViewHolder> {

    public BankListAdapter() {
        super(R.layout.activity_bank_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean item) {
        ImageView view = helper.getView(R.id.bank_logo);
        TextView name = helper.getView(R.id.bank_name);
        name.setText(item.getBankName());


        // A null or empty icon skips image loading entirely.
        if (!TextUtils.isEmpty(item.getIcon())) {
            String url = "";
            // A value that starts with "http" is used as a full URL; anything else is treated as a
            // path and appended to a fixed image host prefix.
            if (item.getIcon().startsWith("http")) {
                url = item.getIcon();
            } else {
                url = "https://images.cdn.example/" + item.getIcon();
            }
            ImageUtil.loadImg(getContext(), url, view);
        }
    }
}
