/*
 * Renders a brand list with two row kinds: title rows showing a BrandListTitleBean's title, and
 * grid cells showing a BrandListBean's logo and name. Each row's item type picks its layout, as
 * registered in the constructor. A grid cell keeps its bean as the tag of its item_layout view.
 * onClick reads that tag back and opens GoodsListActivity, passing the brand id and name with the
 * type "ACTIVITY_TYPE_BRAND".
 */
package module.bbmalls.classify.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.activities.GoodsListActivity;
import com.library.ui.bean.goodslist.params.GoodsListParamsBean;

import java.util.ArrayList;

import module.bbmalls.classify.R;
import module.bbmalls.classify.bean.BrandListBean;
import module.bbmalls.classify.bean.BrandListTitleBean;

/**
 * 品牌分类子页面 adapter
 */
public class ClassifyBrandListMultipleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements View.OnClickListener {
    /**
     * View type ids; an item's getItemType must return one of these to be matched with a layout
     * registered below.
     */
    public static final int ITEM_TYPE_TITLE = 2;
    public static final int ITEM_TYPE_GRID_VIEW = 3;


    public ClassifyBrandListMultipleAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_TITLE, R.layout.fragment_classify_right_item_title);
        addItemType(ITEM_TYPE_GRID_VIEW, R.layout.fragment_classify_grid_view_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity bean) {
        // Branches on the holder's view type, not the bean's class; the instanceof checks mean a
        // bean of the wrong class binds nothing, so the recycled view keeps its earlier contents.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_TITLE:
                TextView tv = helper.getView(R.id.item_title);
                if (bean instanceof BrandListTitleBean) {
                    BrandListTitleBean brandListTitleBean = (BrandListTitleBean) bean;
                    tv.setText(brandListTitleBean.getTitle());
                }
                break;
            case ITEM_TYPE_GRID_VIEW:
                RelativeLayout itemLayout = helper.getView(R.id.item_layout);
                ImageView goodsLogo = helper.getView(R.id.goods_logo);
                TextView goodsName = helper.getView(R.id.goods_name);
                if (bean instanceof BrandListBean) {
                    BrandListBean brandListBean = (BrandListBean) bean;
                    ImageUtil.loadImg(getContext(), brandListBean.getLogoUrl(), goodsLogo);
                    // An empty or null brand name leaves the name text unchanged.
                    if (!StringUtils.isEmpty(brandListBean.getBrandName())) {
                        goodsName.setText(brandListBean.getBrandName());
                    }
                    // Stores the bean on the cell so onClick can recover it from the view alone,
                    // without a position lookup.
                    itemLayout.setTag(bean);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_layout) {
            if (v.getTag() != null && v.getTag() instanceof BrandListBean) {
                BrandListBean tag = (BrandListBean) v.getTag();
                if (tag != null) {
                    // The same "ACTIVITY_TYPE_BRAND" string is set on the params and also passed
                    // separately as the PARAM_TYPE extra.
                    GoodsListParamsBean goodsListParamsBean = new GoodsListParamsBean();
                    goodsListParamsBean.setBrandId(tag.getBrandId());
                    goodsListParamsBean.setBrandName(tag.getBrandName());
                    goodsListParamsBean.setType("ACTIVITY_TYPE_BRAND");


                    Intent intent = new Intent();
                    intent.setClass(getContext(), GoodsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_TYPE", "ACTIVITY_TYPE_BRAND");
                    bundle.putParcelable("PARAM_BEAN", goodsListParamsBean);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }
        }
    }

}
