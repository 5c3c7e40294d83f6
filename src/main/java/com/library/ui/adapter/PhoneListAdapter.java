/*
 * Shows a list of phone strings, labelling each row "热线" plus a 1-based number, a colon and the
 * number itself.
 */
package com.library.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;

import java.util.List;

public class PhoneListAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public PhoneListAdapter(List<String> data) {
        super(R.layout.pop_phone_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView phone = helper.getView(R.id.phone);
        // The row number comes from looking the string up in the data with getItemPosition, so the
        // first entry reads "热线1:".
        int itemPosition = getItemPosition(item);
        phone.setText("热线"+(itemPosition+1)+":"+item);

    }

}
