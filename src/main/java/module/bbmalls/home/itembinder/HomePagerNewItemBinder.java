/*
 * Binds the home-page notice row: one image taken from the first entry of the bean's data list.
 * convert sets the image width to screen width minus 24dp and loads it with Glide. When the
 * drawable is ready, it sets the view's height so the image keeps its aspect ratio. A tap on the
 * image, through either the listener set in convert or the onChildClick callback, opens the first
 * entry through HomePagerJumpBusinessUtils. A null or empty data list leaves the row's views as
 * they were.
 */
package module.bbmalls.home.itembinder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sobot.chat.utils.ScreenUtils;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePageNewsBean;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.view.HomePagerJumpBusinessUtils;

/**
 * 公告
 */

public class HomePagerNewItemBinder extends QuickItemBinder<HomePageNewsBean> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_news;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomePageNewsBean bannerBean) {

        ImageView goodsLogo = (ImageView) helper.getView(R.id.notice_view_logo);
        // The cast expects the image's parent in the layout to be a LinearLayout; any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodsLogo.getLayoutParams();

        if (bannerBean.getDataList() != null && bannerBean.getDataList().size() > 0) {
            //设置 图片宽度 符合自定义屏幕宽度
            int screenWidth = ScreenUtils.getScreenWidth((Activity) goodsLogo.getContext());
            int marginsSize = ScreenUtils.dip2px(getContext(), 24f);
            params.width = screenWidth - marginsSize;
            goodsLogo.setLayoutParams(params);
            //设置图片高度 根据图片宽度 等比例
            Glide.with(getContext())
                    .load(bannerBean.getDataList().get(0).getSrc())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.placeholder_background)
                    .error(R.drawable.placeholder_background)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide continue and show the error placeholder.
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
                            // Returning false lets Glide still set the drawable on the target
                            // after the height is changed.
                            return false;
                        }
                    })
                    .into(goodsLogo);

            goodsLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is read when the tap happens, not when the row was bound, so the
                    // tap uses the bean's first entry at that moment.
                    HomePagerDataListBean homePagerDataListBean = bannerBean.getDataList().get(0);
                    HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) view.getContext(), homePagerDataListBean);
                }
            });
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder holder, @NonNull View view, HomePageNewsBean data, int position) {
        // The adapter calls this for child-view clicks. It routes to the same first entry as the
        // image listener, with its own empty-list check.
        super.onChildClick(holder, view, data, position);
        if (data.getDataList() != null && data.getDataList().size() > 0) {
            HomePagerDataListBean homePagerDataListBean = data.getDataList().get(0);
            HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) view.getContext(), homePagerDataListBean);
        }
    }
}
