/*
 * Shows a popup for choosing the mini-program environment, stored as an int under "small_app_env".
 * When it opens, it reads the stored value (0 if unset) into the current-setting text. Each of the
 * three buttons writes one value: tv_pro writes 0, tv_test writes 1 and tv_fix writes 2. Any click
 * then dismisses the popup.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SwitchMiniProgormPopupView extends CenterPopupView implements View.OnClickListener {
    private static String TAG = "SwitchAppIpPopupView";
    private TextView tv_current,tv_pro,tv_fix,tv_test;
    private Context mContext;
    public SwitchMiniProgormPopupView(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_switch_small_app;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initWidget();
        // A stored value other than 0, 1 or 2 matches no branch and leaves tv_current with its
        // layout text.
        int env = SpUtils.getInstance(getContext()).getInt("small_app_env", 0);
        if (env==0) {
            tv_current.setText("当前设置的是生产版小程序");
        }else if(env==1){
            tv_current.setText("当前设置的是开发版小程序");
        }else if(env==2){
            tv_current.setText("当前设置的是体验版小程序");
        }
    }

    @Override
    public void onClick(View v) {
        // At most one of these checks matches a given view, and dismiss runs after whichever one
        // did.
        if(v==tv_pro){
            SpUtils.getInstance(getContext()).put("small_app_env", 0);
        }
        if(v==tv_fix){
            SpUtils.getInstance(getContext()).put("small_app_env", 2);
        }
        if(v==tv_test){
            SpUtils.getInstance(getContext()).put("small_app_env", 1);
        }
        dismiss();
    }

    private void initWidget() {
        tv_current = findViewById(R.id.tv_current);
        tv_pro = findViewById(R.id.tv_pro);
        tv_fix = findViewById(R.id.tv_fix);
        tv_test = findViewById(R.id.tv_test);
        tv_pro.setOnClickListener(this);
        tv_fix.setOnClickListener(this);
        tv_test.setOnClickListener(this);
    }
}
