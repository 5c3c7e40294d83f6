/*
 * Shows a centered advertisement image popup built from one ad record. When the content is set up
 * it loads the image and reports an exposure. Tapping the image opens a destination chosen by the
 * record's link type, reports a click and dismisses. Tapping the close button only dismisses. Both
 * taps first record on the ad record whether the close button was used. onDismiss then posts that
 * same record on the event bus, so a subscriber can read how the popup was closed. The record
 * given to the constructor is read during setup, clicks and dismissal, so it must not be null.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.utils.ImageUtil;
import com.library.ui.R;
import com.library.ui.bean.PopUpAdExtendDTO;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.NativeRnUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class HomeAdvertImagePop extends CenterPopupView implements View.OnClickListener {

    private ImageView iv_advert;
    private ImageView iv_close;
    /**
     * Shared ad record: onClick writes its close-by-button flag, and onDismiss sends it as the
     * event payload.
     */
    private PopUpAdExtendDTO popUpAdExtendDTO;

    public HomeAdvertImagePop(@NonNull Context context, PopUpAdExtendDTO popUpAdExtendDTO) {
        super(context);
        this.popUpAdExtendDTO = popUpAdExtendDTO;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_advert_iamge;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        iv_advert = findViewById(R.id.iv_advert);
        iv_close = findViewById(R.id.iv_close);

        // Makes the image visible in code whatever its starting visibility in the layout.
        iv_advert.setVisibility(VISIBLE);

        String appImgUrl = popUpAdExtendDTO.getAppImgUrl();
        String modAppUrl = popUpAdExtendDTO.getModAppUrl();
        String id = popUpAdExtendDTO.getId();
        ImageUtil.loadImg(getContext(), appImgUrl, iv_advert);

        // 此模块曝光点上报
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "广告弹窗曝光");
        jsonObject.addProperty("modal_id", id);
        jsonObject.addProperty("url", modAppUrl);
        // The exposure uses the same module key and point id as the click report below. The two
        // differ only by the report method and the title.
        ReportDataUtil.reportExposure("advertmodal", "1.advertmodal.1", jsonObject);

        iv_advert.setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Compares the view against the two views found in initPopupContent. A click on any other
        // view does nothing.
        if (v == iv_close) {
            popUpAdExtendDTO.setCloseByButton(true);
            dismiss();
        } else if (v == iv_advert) {
            popUpAdExtendDTO.setCloseByButton(false);
            String id = popUpAdExtendDTO.getId();
            String modAppUrl = popUpAdExtendDTO.getModAppUrl();
            String modAppUrlType = popUpAdExtendDTO.getModAppUrlType();
            String modAppUrlLinkId = popUpAdExtendDTO.getModAppUrlLinkId();
            // Branches on the link type. "0" opens modAppUrl as is, "4" and "1" build a web URL
            // from a base plus the link id, and "2" and "3" open a category or brand search. Any
            // other value, including null, opens nothing, but the click is still reported and the
            // popup still dismisses. Calling equals on the literal keeps a null type from
            // throwing.
            if ("0".equals(modAppUrlType)) {
                // HTML页面
                Bundle bundle = new Bundle();
                bundle.putString("GET_URL", modAppUrl);
                BusinessUtils.toH5WebViewActivity(getContext(), bundle);
            } else if ("4".equals(modAppUrlType)) {
                // 内容详情
                String mWeb_url = HttpApi.H5_ARTICLE_URL + modAppUrlLinkId;
                Bundle bundle = new Bundle();
                bundle.putString("GET_URL", mWeb_url);
                BusinessUtils.toH5WebViewActivity(getContext(), bundle);
            } else if ("1".equals(modAppUrlType)) {
                // 活动精华页 modAppUrlLinkId (活动id)
                String mWeb_url = HttpApi.H5_URL_FEATURED_PAGE_NEW + UserInfoUtils.getEncodeToken() + "&id=" + modAppUrlLinkId;
                Bundle bundle = new Bundle();
                bundle.putString("GET_URL", mWeb_url);
                bundle.putString("PARAM_ACTIVITY_ID", modAppUrlLinkId);
                BusinessUtils.toH5WebViewActivity(getContext(), bundle);
            } else if ("2".equals(modAppUrlType)) {
                // 跳转分类页 modAppUrlLinkId (分类id)
                String modAppUrlDesc = popUpAdExtendDTO.getModAppUrlDesc();
                String mTag = "";
                // A null or empty description is replaced by an empty tag, so the search call
                // never receives null.
                if (!TextUtils.isEmpty(modAppUrlDesc)) mTag = modAppUrlDesc;
                // Searches only when a link id is present. Without one, this type opens nothing.
                if (!TextUtils.isEmpty(modAppUrlLinkId)) NativeRnUtils.INSTANCE.native2SearchByCategory(modAppUrlLinkId, mTag);

            } else if ("3".equals(modAppUrlType)) {
                // 跳转品牌分类 modAppUrlLinkId (品牌id)
                String modAppUrlDesc = popUpAdExtendDTO.getModAppUrlDesc();
                String mTag = "";
                if (!TextUtils.isEmpty(modAppUrlDesc)) mTag = modAppUrlDesc;
                if (!TextUtils.isEmpty(modAppUrlLinkId)) NativeRnUtils.INSTANCE.native2SearchByBrand(modAppUrlLinkId, mTag);
            }

            // 此模块点击点上报
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "广告弹窗点击");
            jsonObject.addProperty("modal_id", id);
            jsonObject.addProperty("url", modAppUrl);
            ReportDataUtil.reportClick("advertmodal", "1.advertmodal.1", jsonObject);

            // Dismisses after navigation starts. This runs onDismiss, which posts the event with
            // closeByButton set to false.
            dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // 弹框关闭后发送事件
        BaseEvent baseEvent = new BaseEvent();
        // Fixed event code that subscribers match on.
        baseEvent.setCode(1118537);
        // The payload is the ad record itself, so its close-by-button flag travels with the event.
        baseEvent.setData(popUpAdExtendDTO);
        EventBusUtils.sendEvent(baseEvent);
    }

}
