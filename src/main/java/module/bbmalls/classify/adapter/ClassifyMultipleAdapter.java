/*
 * Renders the right-hand category list with three row kinds. Banner rows are inflated and left
 * unbound. Title rows show a ClassifyMultipleItemBean's mobile name. Grid cells show a
 * CategoryThirdBean's image and name. Each bound grid cell gets this adapter as its click listener
 * and its bean as a tag. onClick then opens GoodsListActivity for that category and sends a click
 * report.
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
import com.google.gson.JsonObject;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.StringUtils;
import com.library.ui.activities.GoodsListActivity;
import com.library.ui.bean.goodslist.params.GoodsListParamsBean;
import com.library.ui.utils.ReportDataUtil;

import java.util.ArrayList;

import module.bbmalls.classify.R;
import module.bbmalls.classify.bean.ClassifyMultipleItemBean;
import module.bbmalls.classify.bean.category.CategoryThirdBean;

public class ClassifyMultipleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements View.OnClickListener {
    /**
     * View type ids matched to layouts in the constructor; an item's getItemType must return one
     * of them.
     */
    public static final int ITEM_TYPE_BANNER = 1;
    public static final int ITEM_TYPE_TITLE = 2;
    public static final int ITEM_TYPE_GRID_VIEW = 3;


    public ClassifyMultipleAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_TYPE_BANNER, R.layout.fragment_classify_right_item_banner);
        addItemType(ITEM_TYPE_TITLE, R.layout.fragment_classify_right_item_title);
        addItemType(ITEM_TYPE_GRID_VIEW, R.layout.fragment_classify_grid_view_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity bean) {
        switch (helper.getItemViewType()) {
            // No data is bound for banners, so this row shows its layout as inflated.
            case ITEM_TYPE_BANNER:
                break;
            case ITEM_TYPE_TITLE:
                TextView tv = helper.getView(R.id.item_title);

                if (bean instanceof ClassifyMultipleItemBean) {
                    ClassifyMultipleItemBean classifyMultipleItemBean = (ClassifyMultipleItemBean) bean;
                    tv.setText(classifyMultipleItemBean.getMobile_name());
                }

                break;
            case ITEM_TYPE_GRID_VIEW:
                RelativeLayout itemLayout = helper.getView(R.id.item_layout);
                ImageView goodsLogo = helper.getView(R.id.goods_logo);
                TextView goodsName = helper.getView(R.id.goods_name);
                if (bean instanceof CategoryThirdBean) {
                    CategoryThirdBean categoryThirdBean = (CategoryThirdBean) bean;
                    ImageUtil.loadImg(getContext(), categoryThirdBean.getImageUrl(), goodsLogo);
                    if (!StringUtils.isEmpty(categoryThirdBean.getCategoryName())) {
                        goodsName.setText(categoryThirdBean.getCategoryName());
                    }
                    // Set on every bind; on a recycled cell it just replaces the listener with
                    // this same adapter.
                    itemLayout.setOnClickListener(this);
                    // The tag is rewritten on each bind, so a click always reads the bean most
                    // recently bound to that cell.
                    itemLayout.setTag(bean);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_layout) {
            if (v.getTag() != null && v.getTag() instanceof CategoryThirdBean) {
                CategoryThirdBean tag = (CategoryThirdBean) v.getTag();
                if (tag != null) {
                    GoodsListParamsBean goodsListParamsBean = new GoodsListParamsBean();
                    // Read once so the launch parameters and the click report carry the same id
                    // and name.
                    String categoryId = tag.getCategoryId();
                    String categoryName = tag.getCategoryName();

                    goodsListParamsBean.setCategoryId(categoryId);
                    goodsListParamsBean.setCategoryName(categoryName);
                    goodsListParamsBean.setType("ACTIVITY_TYPE_CATEGORY");


                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    intent.setClass(getContext(), GoodsListActivity.class);
                    bundle.putParcelable("PARAM_BEAN", goodsListParamsBean);
                    // String concatenation means a null id is passed as the text "null" rather
                    // than as null.
                    bundle.putString("goods_de_cate_id", "" + tag.getCategoryId());
                    // Marks the launch as coming from the classify page.
                    bundle.putString("PAGE_FROM", "classify");
                    intent.putExtras(bundle);

                    // The report is built after the launch call, so if startActivity throws, no
                    // click is reported.
                    getContext().startActivity(intent);

                    // The report carries a fixed title plus the category id and name, sent under
                    // page "classify" with event code "3.a.2".
                    JsonObject jsonObject3 = new JsonObject();
                    jsonObject3.addProperty("title", "品类页点击三级分类");
                    jsonObject3.addProperty("category_id", categoryId);
                    jsonObject3.addProperty("category_name", categoryName);
                    ReportDataUtil.reportClick("classify", "3.a.2", jsonObject3);
                }
            }
        }
    }

}
