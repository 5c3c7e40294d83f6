/*
 * Loads each image of a browse list into its page, turning relative paths into full URLs.
 */
package com.library.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.R;
import com.library.ui.bean.MultiImageBean;
import com.library.ui.utils.UrlFormatUtil;

import java.util.List;

public class ImageBrowseAdapter extends BaseQuickAdapter<MultiImageBean, BaseViewHolder> {

    public ImageBrowseAdapter(List<MultiImageBean> data) {
        super(R.layout.image_browse_photo_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiImageBean multiImageBean) {
        ImageView imagView = holder.getView(R.id.image_view);
        // With no URL nothing is loaded, and the view is left as it is.
        if (!StringUtils.isEmpty(multiImageBean.getImageUrl())) {
            String url = multiImageBean.getImageUrl();
            // Anything starting with "http", including "https", is used unchanged; other paths get
            // the image host prefix from UrlFormatUtil.
            if (!url.startsWith("http")) {
                url = UrlFormatUtil.getImgHeadUrl() + url;
            }
            ImageUtil.loadImg(getContext(), url, imagView);
        }
    }
}
