/*
 * Shows a bottom sheet that explains a combined-purchase deposit offer from one
 * CombinedMiningResDTO passed to the constructor. The library inflates the layout named by
 * getImplLayoutId, then calls onCreate. onCreate binds the views, fills three texts with dates
 * formatted from the DTO's millisecond timestamps, and loads an illustration image whose height is
 * fitted to its width. onClick either closes the sheet or opens the agreement article page built
 * from the DTO's agreement id.
 */
package com.library.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.library.common.utils.DateTimeUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.goodsdetails.sku.CombinedMiningResDTO;
import com.library.ui.https.HttpApi;
import com.library.ui.utils.BusinessUtils;
import com.library.ui.widget.tagFlow.utils.DensityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.sobot.chat.utils.ScreenUtils;

public class BottomCombinedMiningPop extends BottomPopupView implements View.OnClickListener {
    private ImageView iv_close;

    /**
     * Must be non-null, because both onCreate and onClick read it without a check.
     */
    private CombinedMiningResDTO combinedMiningResDTO;
    private TextView tv_bond_time,tv_arrival_time,tv_buy_time;
    private ImageView iv_url;

    private ImageView iv_introduction;

    public BottomCombinedMiningPop(@NonNull Context context, CombinedMiningResDTO combinedMiningResDTO) {
        super(context);
        this.combinedMiningResDTO = combinedMiningResDTO;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_combined_mining;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        iv_close = findViewById(R.id.iv_close);
        tv_bond_time = findViewById(R.id.tv_bond_time);
        tv_arrival_time = findViewById(R.id.tv_arrival_time);
        iv_introduction = findViewById(R.id.iv_introduction);
        tv_buy_time = findViewById(R.id.tv_buy_time);
        iv_url = findViewById(R.id.iv_url);
        iv_close.setOnClickListener(this);
        iv_url.setOnClickListener(this);


        // The three timestamps are epoch milliseconds; the arrival and purchase deadlines are
        // formatted as month and day, and the activity end also includes the hour.
        long activityEndTime = combinedMiningResDTO.getActivityEndTime();
        long warehouseInTime = combinedMiningResDTO.getWarehouseInTime();
        long expireTime = combinedMiningResDTO.getExpireTime();
        String data1 = DateTimeUtils.millis2String(warehouseInTime, DateTimeUtils.DEFAULT_FORMAT_M_D_POINT);
        String data2 = DateTimeUtils.millis2String(activityEndTime, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H_POINT);
        String data3 = DateTimeUtils.millis2String(expireTime, DateTimeUtils.DEFAULT_FORMAT_M_D_POINT);
        // The formatted dates are embedded in fixed Chinese prompt text, so the labels only hold
        // the date parts.
        tv_arrival_time.setText("预计"+data1+"前到仓");
        tv_bond_time.setText(data2+"截止");
        tv_buy_time.setText("蓝橙货仓直接下单购买须在"+data3+"前购买，否则不退还保证金。");
        String insuranceAmountIllustrateImgUrl = combinedMiningResDTO.getInsuranceAmountIllustrateImgUrl();
        // The cast requires the image's parent in the layout to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_introduction.getLayoutParams();
        // Fixes the image to the screen width minus 30dp, leaving room for side margins. The
        // getContext() cast requires that the popup was built with an Activity context.
        layoutParams.width = ScreenUtils.getScreenWidth((Activity) getContext())- DensityUtils.dp2px(getContext(),30);
        iv_introduction.setLayoutParams(layoutParams);
        Glide.with(BaseAppLoader.getInstance())
                .load(insuranceAmountIllustrateImgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its default failure handling;
                        // the view keeps its preset height.
                        return false;
                    }

                    // Resizes the view so the whole image fits its width with no cropping or gaps.
                    // For example, view width 1000 with no padding and a 500x800 image gives a
                    // scale of 2 and a height of 1600.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (iv_introduction == null) return false;
                        ViewGroup.LayoutParams para = iv_introduction.getLayoutParams();
                        final int width = iv_introduction.getWidth();
                        final int paddingL = iv_introduction.getPaddingLeft();
                        final int paddingR = iv_introduction.getPaddingRight();
                        final int paddingT = iv_introduction.getPaddingTop();
                        final int paddingB = iv_introduction.getPaddingBottom();
                        final float scale = (float) (width-paddingL-paddingR) / (float) resource.getIntrinsicWidth();
                        // Vertical padding is added back after scaling, because the layout height
                        // includes padding while the scaled size covers only the content.
                        final int height = Math.round(resource.getIntrinsicHeight() * scale)+paddingT+paddingB;
                        para.height = height;
                        iv_introduction.setLayoutParams(para);
                        // Returning false still lets Glide place the drawable into iv_introduction
                        // after the height change.
                        return false;
                    }
                })
                .into(iv_introduction);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }else if (id == R.id.iv_url){
            String combinedMiningAgreementId = combinedMiningResDTO.getCombinedMiningAgreementId();
            Bundle bundle = new Bundle();
            // The agreement id is appended directly to the article base URL, and the web page
            // screen reads it under the GET_URL key.
            String GET_URL = HttpApi.H5_ARTICLE_URL + combinedMiningAgreementId;
            bundle.putString("GET_URL", GET_URL);
            // PARAM_TYPE is sent as an empty string rather than left out, so the receiver always
            // finds the key.
            bundle.putString("PARAM_TYPE", "");
            BusinessUtils.toH5WebViewActivity(getContext(),bundle);
        }
    }
}
