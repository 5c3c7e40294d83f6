/*
 * Binds the home-page banner row: convert sizes a background strip from the item count, wires
 * click handling, feeds the items to the BGABanner and installs an adapter that loads each image.
 * The field index is reset at the start of every convert and raised in fillBannerItem, which
 * limits exposure reports after each bind to as many fills as there are items.
 */
package module.bbmalls.home.itembinder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.common.utils.ImageUtil;
import com.library.common.widget.GlideRoundTransform;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.tagFlow.utils.DensityUtils;

import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.BannerBean;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.view.HomePagerJumpBusinessUtils;

public class BannerItemBinder extends QuickItemBinder<BannerBean> {

    //图片加载选项设置器
    RequestOptions options;

    /**
     * Builds the rounded-corner options as a side effect each time the layout id is requested.
     */
    @Override
    public int getLayoutId() {
        //圆角设置
        options = new RequestOptions().centerCrop()
                .transform(new GlideRoundTransform(8));
        return R.layout.fragment_home_page_item_banner;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BannerBean bannerBean) {
        // Reset here so that each new bind can report exposures again for its first fills.
        index = 0;
        BGABanner bgaBanner = baseViewHolder.getView(R.id.item_banner);
        View viewBg = baseViewHolder.getView(R.id.view_bg);


        List<HomePagerDataListBean> dataList = bannerBean.getDataList();
        // The cast requires view_bg to sit in a FrameLayout. The width in dp is 5 per item, plus 4
        // for each gap counting both ends, plus 10; for 3 items that is 15 + 16 + 10 = 41 dp. A
        // null list leaves the width as it was.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewBg.getLayoutParams();
        if (dataList != null) {
            int size = dataList.size();
            layoutParams.width = DensityUtils.dp2px(getContext(), size * 5 + 4 * (size + 1) + 2 * 5);
            viewBg.setLayoutParams(layoutParams);
        }

        //设置代理
        bgaBanner.setDelegate(new BGABanner.Delegate<View, HomePagerDataListBean>() {

            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, HomePagerDataListBean data, int position) {
                // The clicked view's context is cast to Activity, so the banner must be inflated
                // with an Activity context.
                HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) itemView.getContext(), data);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("title", "首页Banner点击");
                jsonObject.addProperty("bannerId", "" + data.getModelId());
                jsonObject.addProperty("imgUrl", "" + data.getSrc());
                jsonObject.addProperty("bannerPosition", "" + position);
                ReportDataUtil.reportClick("homepage", "1.1.1", jsonObject);
            }
        });

        DensityUtils.dp2px(getContext(), 12f);

        //设置数据
        bgaBanner.setData(bannerBean.getDataList(), null);

        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, Object>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Object model, int position) {
                if (model instanceof HomePagerDataListBean) {
                    HomePagerDataListBean bannerModel = (HomePagerDataListBean) model;
                    ImageUtil.loadImg(itemView.getContext(), bannerModel.getSrc(), itemView);
                    // Only the first dataList.size() fills after a bind are reported. With 3
                    // items, any fill after the third, such as the banner cycling back to its
                    // first item, reports nothing until the next convert. The reported position is
                    // the one passed to this fill.
                    if (index < bannerBean.getDataList().size()) {
                        ImageUtil.loadImg(itemView.getContext(), bannerModel.getSrc(), itemView);
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("title", "首页Banner图片曝光");
                        jsonObject.addProperty("bannerId", bannerModel.getModelId());
                        jsonObject.addProperty("imgUrl", bannerModel.getSrc());
                        jsonObject.addProperty("bannerPosition", "" + position);
                        ReportDataUtil.reportExposure("homepage", "1.1.1", jsonObject);
                        index++;
                    }
                }
            }
        });

    }

    /**
     * Shared by all fills of the current bind; it counts reports, not distinct positions.
     */
    private int index = 0;

}
