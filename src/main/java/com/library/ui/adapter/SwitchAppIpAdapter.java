/*
 * Shows each entry of a switch-IP list as a title row and an address row.
 */
package com.library.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;
import com.library.ui.bean.SwitchAppIpBean;

import java.util.List;

public class SwitchAppIpAdapter extends BaseQuickAdapter<SwitchAppIpBean, BaseViewHolder> {
    public SwitchAppIpAdapter(List<SwitchAppIpBean> data) {
        super(R.layout.pop_switch_app_ip_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchAppIpBean item) {

        TextView tvTitle = helper.getView(R.id.title);
        TextView tvIp = helper.getView(R.id.ip);
        // Appends a colon to the title, e.g. title "Test" shows as "Test:".
        tvTitle.setText(new StringBuffer().append(item.getTitle()).append(":"));
        tvIp.setText(item.getIp());
    }
}
