/*
 * Binds the new-user capsule row: one image from the first entry of the bean's data list. The
 * image width is screen width minus 24dp, and its height follows the image's aspect ratio. convert
 * points both ImageUtil.loadImg and a Glide request with a size-setting listener at the same view,
 * then reports an exposure event each time the row is bound. onClick, the item-click callback,
 * opens the first entry through HomePagerJumpBusinessUtils and reports a click event with the same
 * fields. A null bean or an empty list makes convert return before any loading or reporting.
 */
package module.bbmalls.home.itembinder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.common.utils.ImageUtil;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.sobot.chat.utils.ScreenUtils;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePageNewUserBean;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.view.HomePagerJumpBusinessUtils;

/**
 * 新人胶囊
 */
public class HomePagerNewUserItemBinder extends QuickItemBinder<HomePageNewUserBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_new_user;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomePageNewUserBean bannerBean) {
        ImageView goodsLogo = (ImageView) holder.getView(R.id.notice_view_logo);
        // This check runs before any data is read, so an empty capsule loads nothing and reports
        // no exposure.
        if (bannerBean == null || bannerBean.getDataList() == null || bannerBean.getDataList().size() == 0 ) {
            return;
        }

        ImageUtil.loadImg(goodsLogo.getContext(), bannerBean.getDataList().get(0).getSrc(), goodsLogo);
        // The cast expects the image's layout params to come from the RecyclerView, meaning the
        // image is the item root; otherwise it throws ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) goodsLogo.getLayoutParams();
        //设置 图片宽度 符合自定义屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth((Activity) goodsLogo.getContext());
        int marginsSize = DensityUtils.dp2px(goodsLogo.getContext(), 24f);
        // At density 3 on a 1080px screen, 24dp is 72px, giving a width of 1008px.
        params.width = screenWidth - marginsSize;
        goodsLogo.setLayoutParams(params);

        //设置图片高度 根据图片宽度 等比例
        Glide.with(getContext())
                .load(bannerBean.getDataList().get(0).getSrc())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (goodsLogo == null) {
                            return false;
                        }
                        //设置固定宽高比
                        ViewGroup.LayoutParams params = goodsLogo.getLayoutParams();
                        int width = goodsLogo.getWidth();
                        int paddingLeft = goodsLogo.getPaddingLeft();
                        int paddingRight = goodsLogo.getPaddingRight();
                        int paddingTop = goodsLogo.getPaddingTop();
                        int paddingBottom = goodsLogo.getPaddingBottom();
                        // 等比例缩放图片
                        float ratio = (float) (width - paddingLeft - paddingRight) / resource.getIntrinsicWidth();
                        int height = Math.round(resource.getIntrinsicHeight() * ratio) + paddingTop + paddingBottom;
                        params.height = height;
                        goodsLogo.setLayoutParams(params);
                        return false;
                    }
                })
                .into(goodsLogo);

        // 曝光
        JsonObject extParam = new JsonObject();
        extParam.addProperty("title", "capsule");
        extParam.addProperty("capsuleId", bannerBean.getDataList().get(0).getModelId()  + "");
        extParam.addProperty("imgUrl", bannerBean.getDataList().get(0).getSrc() + "");
        ReportDataUtil.reportExposure("capsule",
                "1.3.1", extParam);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, HomePageNewUserBean data, int position) {
        super.onClick(holder, view, data, position);
        // The adapter can call this without convert having passed its guard, so the empty-list
        // check is repeated here. The click event carries the same title, id and image fields as
        // the exposure event.
        if (data.getDataList() != null && data.getDataList().size() > 0) {
            HomePagerDataListBean bean = data.getDataList().get(0);
            HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) view.getContext(), bean);

            JsonObject extParam = new JsonObject();
            extParam.addProperty("title", "capsule");
            extParam.addProperty("capsuleId", data.getDataList().get(0).getModelId() + "");
            extParam.addProperty("imgUrl",data.getDataList().get(0).getSrc()  + "");
            ReportDataUtil.reportClick("capsule",
                    "1.3.1", extParam);
        }

    }
}
