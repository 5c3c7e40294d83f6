package com.library.ui.utils.quicklogin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.library.common.utils.AndroidUtils;
import com.library.ui.R;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;

public class QuickLoginUiConfig {

    /**
     * Builds a new config on every call and inflates the custom layout each time, so no views are
     * shared between calls.
     */
    public static UnifyUiConfig getUiConfig(Context context) {
        //1.初始化checkbox
        ImageView checkBoxImageView = new ImageView(context);
        checkBoxImageView.setImageResource(R.drawable.quick_login_icon_check_box_close);
        checkBoxImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        checkBoxImageView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams mCheckBoxImageView = new RelativeLayout.LayoutParams(40, 40);
        mCheckBoxImageView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        mCheckBoxImageView.topMargin = 0;
        mCheckBoxImageView.rightMargin = 50;
        checkBoxImageView.setLayoutParams(mCheckBoxImageView);
        // Inflated with a null parent, so the layout_* attributes of its root are ignored; the
        // params set below replace them.
        RelativeLayout relLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_one_click_login, null);
        //布局参数
        RelativeLayout.LayoutParams mailLayParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //距离底部的高度
        mailLayParam.setMargins(0, 0, 0, AndroidUtils.dip2px(context, 100));
        // Centered horizontally and pinned to the parent's bottom, lifted by the margin above.
        mailLayParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mailLayParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relLayout.setLayoutParams(mailLayParam);
        // Drawables for the background, button and checkbox are passed as full names from
        // getResourceName, in "package:type/entry" form, not as resource ids. The config is built
        // against the application context rather than the context passed in.
        return new UnifyUiConfig.Builder()
                // 设置状态栏相关属性,
                .setStatusBarColor(Color.WHITE)
                .setStatusBarDarkColor(true)
                // 导航栏相关的UI变量
                .setHideNavigation(true)
                .setNavigationHeight(20)
                // 设置授权页面UI相关属性
                .setBackgroundImage(context.getResources().getResourceName(R.drawable.common_bg_radius_5_white))
                .setMaskNumberColor(context.getResources().getColor(R.color.color_ff333333))
                .setMaskNumberSize(22)
                .setMaskNumberTopYOffset(25)
                .setMaskNumberTypeface(Typeface.SERIF)
                .setMaskNumberXOffset(0)
                .setMaskNumberBottomYOffset(0)
                .setSloganSize(15)
                .setSloganColor(context.getResources().getColor(R.color.color_ff333333))
                .setSloganTopYOffset(75)
                .setSloganXOffset(0)
                .setLoginBtnText("同意授权")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes(context.getResources().getResourceName(R.drawable.common_bg_radius_4_blue))
                .setLoginBtnWidth(200)
                .setLoginBtnHeight(45)
                .setLoginBtnTextSize(15)
                .setLoginBtnXOffset(0)
                .setLoginBtnTopYOffset(150)
                .setPrivacyTextStart("登录即同意")
                .setPrivacyTextEnd("并授权bbmall获取本机号码")
                .setPrivacyTextColor(context.getResources().getColor(R.color.color_ff333333))
                .setPrivacyProtocolColor(context.getResources().getColor(R.color.color_ff666666))
                .setHidePrivacyCheckBox(false)
                .setPrivacyMarginLeft(0)
                .setPrivacyState(false)
                .setPrivacySize(12)
                .setPrivacyMarginLeft(10)
                .setPrivacyMarginRight(5)
                .setPrivacyBottomYOffset(30)
                .setPrivacyTextMarginLeft(8)
                .setCheckBoxGravity(Gravity.TOP)
                .setPrivacyTextGravityCenter(false)
                .setCheckedImageName(context.getResources().getResourceName(R.drawable.common_check_box_icon_blue_pressed))
                .setUnCheckedImageName(context.getResources().getResourceName(R.drawable.common_check_box_icon_normal_pressed))
                .addCustomView(relLayout, "ll_login", 0, null)
                .build(context.getApplicationContext());
    }

    public static UnifyUiConfig getDialogUiConfig(Activity context) {
        return null;
    }

}
