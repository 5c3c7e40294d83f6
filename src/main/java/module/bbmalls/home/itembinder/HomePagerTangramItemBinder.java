/*
 * Binds the home page content block: a left banner and two right images. It fills them from the
 * block's entries, which are keyed by the position strings "left", "rightTop" and "rightBottom".
 * For each entry with a position, convert looks the entry up again with getHomePagerDataListBean
 * and fills the matching view. A right image gets its tag, image, click listener and an exposure
 * report. The left banner gets its pages from the entry's child list, or from the entry itself.
 * Every click goes through HomePagerJumpBusinessUtils.jumpTypeToActivity and sends a click report.
 * The leftBannerIndex field limits banner exposure reports to the first round of filled pages, and
 * onClick does nothing.
 */
package module.bbmalls.home.itembinder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.library.common.utils.ImageUtil;
import com.library.common.widget.GlideRoundTransform;
import com.library.ui.utils.ReportDataUtil;

import java.util.ArrayList;
import java.util.List;

import module.bbmalls.home.R;
import module.bbmalls.home.bean.HomePageTangramBean;
import module.bbmalls.home.bean.HomePagerDataListBean;
import module.bbmalls.home.view.HomePagerJumpBusinessUtils;

public class HomePagerTangramItemBinder extends QuickItemBinder<HomePageTangramBean> implements View.OnClickListener {
    /**
     * Counts banner pages filled since the left entry was last bound, and exposure is reported
     * only while it stays below the banner's item count. For example, with three pages the fills
     * at counts 0, 1 and 2 report, and the fourth fill (count 3) does not.
     */
    private int leftBannerIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_tangram_item;
    }

    /**
     * Returns the first entry whose position equals the given string. If none matches, it returns
     * the last entry it examined, and an empty list gives null. convert passes positions taken
     * from this same list, so a match is always found; entries that share a position all resolve
     * to the first of them.
     */
    private HomePagerDataListBean getHomePagerDataListBean(String position, HomePageTangramBean homePageTangramBean) {
        HomePagerDataListBean homePagerDataListBean = null;
        List<HomePagerDataListBean> list = homePageTangramBean.getDataList();
        for (int i = 0; i < list.size(); i++) {
            homePagerDataListBean = list.get(i);
            if (position.equals(homePagerDataListBean.position)){
                break;
            }
        }
        return homePagerDataListBean;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomePageTangramBean homePageTangramBean) {

        ImageView goodsLogo02 = baseViewHolder.getView(R.id.tangram_logo_02);

        ImageView goodsLogo03 = baseViewHolder.getView(R.id.tangram_logo_03);
        BGABanner bgaBanner = baseViewHolder.getView(R.id.item_banner);

        // A null or empty list binds nothing, so the views keep whatever tags, images and
        // listeners an earlier bind gave them.
        if (homePageTangramBean.getDataList() != null && homePageTangramBean.getDataList().size() > 0) {

            for (HomePagerDataListBean bannerBean : homePageTangramBean.getDataList()) {
                // Entries with a null or empty position are skipped, which also keeps the equals
                // call in the lookup from receiving null; positions outside the three cases fill
                // nothing.
                if (!TextUtils.isEmpty(bannerBean.position)){
                    HomePagerDataListBean homePagerDataListBean = getHomePagerDataListBean(bannerBean.position, homePageTangramBean);
                    if (homePagerDataListBean != null){
                        switch (bannerBean.position){
                            case "rightTop":
                                // The entry is stored in the tag because both this click listener
                                // and onChildClick read it back from the view at click time.
                                goodsLogo02.setTag(homePagerDataListBean);
                                ImageUtil.loadImg(getContext(), homePagerDataListBean.getSrc(), goodsLogo02);
                                goodsLogo02.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (goodsLogo02.getTag() != null && goodsLogo02.getTag() instanceof HomePagerDataListBean) {
                                            HomePagerDataListBean homePagerDataListBeanTmp = (HomePagerDataListBean) goodsLogo02.getTag();
                                            // Casting the view's context to Activity assumes the
                                            // block is shown inside an Activity.
                                            HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) goodsLogo02.getContext(), homePagerDataListBeanTmp);

                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("title", "content");
                                            jsonObject.addProperty("contentId", homePagerDataListBeanTmp.getModelId()+"");
                                            jsonObject.addProperty("imgUrl", homePagerDataListBeanTmp.getSrc()+"");
                                            jsonObject.addProperty("contentPosition", "1");//同一模块下内容顺序(1,2,3,4)
                                            ReportDataUtil.reportClick("content", "1.4.1", jsonObject);
                                        }
                                    }
                                });

                                // The exposure report is sent on every bind of this entry, not
                                // only the first time it appears.
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("title", "content");
                                jsonObject.addProperty("contentId", homePagerDataListBean.getModelId()+"");
                                jsonObject.addProperty("imgUrl", homePagerDataListBean.getSrc()+"");
                                jsonObject.addProperty("contentPosition", "1");//同一模块下内容顺序(1,2,3,4)
                                ReportDataUtil.reportExposure("content", "1.4.1", jsonObject);
                                break;

                            case "rightBottom":
                                goodsLogo03.setTag(homePagerDataListBean);

                                ImageUtil.loadImg(getContext(), homePagerDataListBean.getSrc(), goodsLogo03);
                                goodsLogo03.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (goodsLogo03.getTag() != null && goodsLogo03.getTag() instanceof HomePagerDataListBean) {
                                            HomePagerDataListBean homePagerDataListBeanTmp = (HomePagerDataListBean) goodsLogo03.getTag();
                                            HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) goodsLogo03.getContext(), homePagerDataListBeanTmp);

                                            JsonObject jsonObject = new JsonObject();
                                            jsonObject.addProperty("title", "content");
                                            jsonObject.addProperty("contentId", homePagerDataListBeanTmp.getModelId()+"");
                                            jsonObject.addProperty("imgUrl", homePagerDataListBeanTmp.getSrc()+"");
                                            jsonObject.addProperty("contentPosition", "2");//同一模块下内容顺序(1,2,3,4)
                                            ReportDataUtil.reportClick("content", "1.4.1", jsonObject);

                                        }
                                    }
                                });

                                // The right-bottom image reports content position "2", where the
                                // right-top image reports "1".
                                JsonObject jsonObject2 = new JsonObject();
                                jsonObject2.addProperty("title", "content");
                                jsonObject2.addProperty("contentId", homePagerDataListBean.getModelId()+"");
                                jsonObject2.addProperty("imgUrl", homePagerDataListBean.getSrc()+"");
                                jsonObject2.addProperty("contentPosition", "2");//同一模块下内容顺序(1,2,3,4)
                                ReportDataUtil.reportExposure("content", "1.4.", jsonObject2);
                                break;

                            case "left":
                                {
                                // The left entry's own child list supplies the banner pages;
                                // without children, the entry itself becomes the single page.
                                List<HomePagerDataListBean> dataList = bannerBean.getDataList();
                                int interval = bannerBean.getInterval();
                                if (dataList == null || dataList.isEmpty()) {
                                    dataList = new ArrayList<>();
                                    dataList.add(bannerBean);
                                }
                                // More than one page turns on autoplay and the indicator. The
                                // entry's interval is multiplied by 1000, so 3 becomes 3000 ms,
                                // and zero or a negative value leaves the banner's current
                                // interval. A single page turns both off.
                                if (dataList.size() > 1) {
                                    bgaBanner.setAutoPlayAble(true);
                                    bgaBanner.setIndicatorVisibility(true);
                                    if (interval > 0) {
                                        interval *= 1000;
                                        bgaBanner.setAutoPlayInterval(interval);
                                    }
                                } else {
                                    bgaBanner.setAutoPlayAble(false);
                                    bgaBanner.setIndicatorVisibility(false);
                                }
                                // Resetting before the new data is set lets the first round of the
                                // new pages report exposure again.
                                leftBannerIndex = 0;
                                bgaBanner.setData(dataList, null);
                                bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, Object>() {
                                    @Override
                                    public void fillBannerItem(BGABanner banner, ImageView itemView, Object model, int position) {
                                        // Models of another type load no image and do not advance
                                        // the counter.
                                        if (model instanceof HomePagerDataListBean) {
                                            RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(6));
                                            HomePagerDataListBean homePagerDataListBean = (HomePagerDataListBean) model;
                                            ImageUtil.loadImg(itemView.getContext(), homePagerDataListBean.getSrc(), itemView, requestOptions);

                                            if (leftBannerIndex < bgaBanner.getItemCount()){
                                                //只上报第一轮展示的曝光
                                                JsonObject jsonObject = new JsonObject();
                                                jsonObject.addProperty("title", "content");
                                                jsonObject.addProperty("contentId", homePagerDataListBean.getModelId()+"");
                                                jsonObject.addProperty("imgUrl", homePagerDataListBean.getSrc()+"");
                                                // The banner reports its page position as a number,
                                                // while the right images use fixed strings.
                                                jsonObject.addProperty("contentPosition", position);//同一模块下内容顺序(1,2,3,4)
                                                ReportDataUtil.reportExposure("content", "1.4.1", jsonObject);
                                            }
                                            leftBannerIndex++;
                                        }
                                    }
                                });
                                // The delegate is typed to HomePagerDataListBean because every
                                // banner page set above is one of these entries.
                                bgaBanner.setDelegate(new BGABanner.Delegate<View, HomePagerDataListBean>() {
                                    @Override
                                    public void onBannerItemClick(BGABanner banner, View itemView, HomePagerDataListBean model, int position) {
                                        HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) itemView.getContext(), model);

                                        JsonObject jsonObject2 = new JsonObject();
                                        jsonObject2.addProperty("title", "content");
                                        jsonObject2.addProperty("contentId", model.getModelId()+"");
                                        jsonObject2.addProperty("imgUrl", model.getSrc()+"");
                                        jsonObject2.addProperty("contentPosition", position);//同一模块下内容顺序(1,2,3,4)
                                        ReportDataUtil.reportClick("content", "1.4.1", jsonObject2);
                                    }
                                });
                                    break;
                                }
                        }


                    }
                }
            }



        }
    }

    /**
     * Each of the three logo ids jumps using the entry stored in the view's tag; a view without a
     * tag, or whose tag is another type, does nothing beyond the super call.
     */
    @Override
    public void onChildClick(BaseViewHolder baseViewHolder, View view, HomePageTangramBean data, int position) {
        super.onChildClick(baseViewHolder, view, data, position);

        int id = view.getId();
        if (id == R.id.tangram_logo_01) {
            if (view.getTag() != null && view.getTag() instanceof HomePagerDataListBean) {
                HomePagerDataListBean homePagerDataListBean = (HomePagerDataListBean) view.getTag();
                HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) view.getContext(), homePagerDataListBean);
            }
        } else if (id == R.id.tangram_logo_02) {
            if (view.getTag() != null && view.getTag() instanceof HomePagerDataListBean) {
                HomePagerDataListBean homePagerDataListBean = (HomePagerDataListBean) view.getTag();
                HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) view.getContext(), homePagerDataListBean);
            }
        } else if (id == R.id.tangram_logo_03) {
            if (view.getTag() != null && view.getTag() instanceof HomePagerDataListBean) {
                HomePagerDataListBean homePagerDataListBean = (HomePagerDataListBean) view.getTag();
                HomePagerJumpBusinessUtils.jumpTypeToActivity((Activity) view.getContext(), homePagerDataListBean);
            }
        }
    }

    /**
     * Required by View.OnClickListener; convert uses its own anonymous listeners, so this does
     * nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
