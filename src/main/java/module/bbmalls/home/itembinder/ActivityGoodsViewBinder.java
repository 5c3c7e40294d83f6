/*
 * Binds a home floor row made of an activity image with a horizontally snapping strip of the
 * activity's goods below it. onBindViewHolder passes the bean to the holder's setData, which
 * stores it, fills the image and the strip, and reports an exposure. The click listeners are set
 * once in the holder constructor and read that stored bean, so they act on the row's latest bound
 * data. Image clicks open the activity page in a web view and goods clicks open goods details, and
 * each also sends a click report with the floor's category fields.
 */
package module.bbmalls.home.itembinder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drakeet.multitype.ItemViewBinder;
import com.google.gson.JsonObject;
import com.library.common.utils.ImageUtil;
import com.library.ui.bean.goodslist.GoodsListBean;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.library.ui.widget.HorizontalListView;

import java.util.List;
import java.util.Objects;

import module.bbmalls.home.R;
import module.bbmalls.home.adapter.FloorActivityGoodsAdapter;
import module.bbmalls.home.adapter.HorizontalAdapter;
import module.bbmalls.home.bean.FloorActivityGoodsListBean;

public class ActivityGoodsViewBinder extends ItemViewBinder<FloorActivityGoodsListBean, ActivityGoodsViewBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_floor_activity_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, FloorActivityGoodsListBean post) {
        holder.setData(post);
        // Runs after setData and throws a NullPointerException with the given message when
        // getAdapter() returns null.
        assertGetAdapterNonNull();
    }

    private void assertGetAdapterNonNull() {
        Objects.requireNonNull(getAdapter(), "getAdapter() == null");
    }

    /**
     * Views, strip adapter and listeners are built once per inflated row; only goodsListBean
     * changes between binds.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {

        private HorizontalListView horizontal_lv;
        private View view;
        private ImageView iv_activity;
        private HorizontalAdapter horizontalAdapter;
        /**
         * Set on each bind by setData; the listeners below read it, so a click relies on a bind
         * having happened first.
         */
        private FloorActivityGoodsListBean goodsListBean;
        private RecyclerView recyclerView;
        private FloorActivityGoodsAdapter adapter;
        private ViewHolder(final View itemView) {
            super(itemView);
            iv_activity = itemView.findViewById(R.id.iv_activity);
            // 分界线
            view = itemView.findViewById(R.id.view);
            recyclerView = itemView.findViewById(R.id.rv_recommend_activity);
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            // The snap helper settles the strip on the nearest item after each scroll or fling.
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            adapter = new FloorActivityGoodsAdapter();
            recyclerView.setAdapter(adapter);
            iv_activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link field carries the activity id. The page URL is the featured-page
                    // base, then the encoded user token, then "&id=" and that id. Nothing happens
                    // when the field is empty.
                    String activityId = goodsListBean.getActivityLinkUrl();
                    if (!TextUtils.isEmpty(activityId)) {
                        Bundle bundle = new Bundle();
                        String url = HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getEncodeToken() + "&id=" + activityId;
                        bundle.putString("GET_URL", url);
                        bundle.putString("PARAM_ACTIVITY_ID", activityId);
                        bundle.putString("PAGE_FROM", "homepage");
                        BusinessUtils.toH5WebViewActivity(itemView.getContext(), bundle);
                        // The click report puts the built page URL in imgUrl, while the exposure
                        // report in setData sends the image address there.
                        int category_Position = goodsListBean.getCategory_Position();
                        String mCategoryId = goodsListBean.getCategoryId();
                        String mCategoryName = goodsListBean.getCategoryName();
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("title", "分组活动图片点击");
                        jsonObject.addProperty("categoryId", "" + mCategoryId);
                        jsonObject.addProperty("category_name", "" + mCategoryName);
                        jsonObject.addProperty("category_Position", "" + category_Position);
                        jsonObject.addProperty("imgUrl", url);
                        jsonObject.addProperty("activity_id", activityId);
                        ReportDataUtil.reportClick("category", "1.5.3", jsonObject);
                    }
                }
            });
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The adapter parameter shadows the holder's field but is the strip adapter
                    // this listener is set on; position is the row within the strip and is
                    // reported as Position.
                    GoodsListBean bean = (GoodsListBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAM_SPU_ID", bean.getSpuId());
                    bundle.putString("PARAM_C_SPU_ID", bean.getMinPriceCspuId());
                    bundle.putString("GOODS_DETAIL_FROM", "homepage");
                    BusinessUtils.toGoodsDetailsActivity(view.getContext(), bundle);

                    int category_Position = goodsListBean.getCategory_Position();
                    String mCategoryId = goodsListBean.getCategoryId();
                    String mCategoryName = goodsListBean.getCategoryName();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("title", "分组活动商品点击");
                    jsonObject.addProperty("categoryId", "" + mCategoryId);
                    jsonObject.addProperty("category_name", "" + mCategoryName);
                    jsonObject.addProperty("category_Position", "" + category_Position);
                    jsonObject.addProperty("cspu_id", "" + bean.getcSpuId());
                    jsonObject.addProperty("spu_id", "" + bean.getSpuId());
                    jsonObject.addProperty("spu_name", "" + bean.getTitleZh());
                    jsonObject.addProperty("Position", "" + position);
                    ReportDataUtil.reportClick("category", "1.5.4", jsonObject);
                }
            });
        }

        /**
         * A null bean is still stored, but it leaves the views as they were from the previous bind
         * and sends no report.
         */
        private void setData(FloorActivityGoodsListBean goodsListBean) {
            this.goodsListBean = goodsListBean;
            if (goodsListBean != null) {
                List<GoodsListBean> goodsList = goodsListBean.getGoodsListBeanList();
                String activityImg = goodsListBean.getActivityImg();
                ImageUtil.loadImg(itemView.getContext(), activityImg, iv_activity);
                // The strip and the divider are hidden together when there are no goods, leaving
                // only the image.
                if (goodsList != null && !goodsList.isEmpty()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }
                // Called even when goodsList is null or empty, so goods left from an earlier bind
                // of a recycled holder are replaced.
                adapter.setList(goodsList);
                adapter.notifyDataSetChanged();

                int category_Position = goodsListBean.getCategory_Position();
                String mCategoryId = goodsListBean.getCategoryId();
                String mCategoryName = goodsListBean.getCategoryName();
                String activityLinkUrl = goodsListBean.getActivityLinkUrl();
                // An exposure is reported on every bind, so a row scrolled back into view is
                // reported again; activity_id carries the link field.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "分组活动图片曝光");
                jsonObject.addProperty("categoryId", "" + mCategoryId);
                jsonObject.addProperty("category_name", "" + mCategoryName);
                jsonObject.addProperty("category_Position", "" + category_Position);
                jsonObject.addProperty("imgUrl", activityImg);
                jsonObject.addProperty("activity_id", activityLinkUrl);
                ReportDataUtil.reportExposure("category", "1.5.3", jsonObject);
            }

        }
    }
}
