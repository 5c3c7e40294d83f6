package com.library.ui.adapter.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;

/**
 * Keyword suggestions for the text typed in the search bar, one keyword per row.
 */
public class KeyWordListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KeyWordListAdapter() {
        super(R.layout.activity_search_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
