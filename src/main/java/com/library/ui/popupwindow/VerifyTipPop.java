/*
 * Shows a centered prompt asking the user to verify their identity, carrying the PopUpAdExtendDTO
 * it was given. onCreate binds the close and verify images and reports one exposure each time the
 * content is created. The verify button opens the verification web page with the encoded token,
 * closes the popup and reports a click. The close button marks the DTO as closed by button.
 * onDismiss sends the DTO in an event with code 1118537, so receivers learn how the popup ended.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.ui.R;
import com.library.ui.bean.PopUpAdExtendDTO;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.utils.ReportDataUtil;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class VerifyTipPop extends CenterPopupView {
    private ImageView iv_close,iv_verify;
    private PopUpAdExtendDTO popUpAdExtendDTO;

    public VerifyTipPop(Context context, PopUpAdExtendDTO popUpAdExtendDTO) {
        super(context);
        this.popUpAdExtendDTO = popUpAdExtendDTO;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.center_verify_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_close = findViewById(R.id.iv_close);
        iv_verify = findViewById(R.id.iv_verify);
        iv_close.setOnClickListener(view -> {
            // Only the close button sets this flag before dismissing, so the DTO in the dismiss
            // event separates this path from the verify button and other dismissals.
            popUpAdExtendDTO.setCloseByButton(true);
            dismiss();
        });
        iv_verify.setOnClickListener(view -> {
            Context context = view.getContext();

            Bundle bundle = new Bundle();
            // The verification URL is HttpApi.H5_URL_USER_VERIFY with the encoded token appended
            // as a "token" query parameter.
            bundle.putString("GET_URL", HttpApi.H5_URL_USER_VERIFY + "?token=" + UserInfoUtils.getEncodeToken());
            BusinessUtils.toVerifiedWebActivity(context, bundle);
            dismiss();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", "引导认证弹窗点击去认证");
            // The click is reported after dismiss has been called.
            ReportDataUtil.reportClick("attest", "1.k.1", jsonObject);
        });
        // Runs in onCreate, before any click, so every creation of the content counts as one
        // exposure.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", "引导认证弹窗点击去认证");
        ReportDataUtil.reportExposure("attest", "1.k.e1", jsonObject);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Every dismissal path ends here, so the event is sent once per dismiss whatever the
        // trigger.
        BaseEvent<PopUpAdExtendDTO> event = new BaseEvent<>();
        event.setCode(1118537);
        event.setData(popUpAdExtendDTO);
        EventBusUtils.sendEvent(event);
    }
}
