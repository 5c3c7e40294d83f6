/*
 * Shows a popup for editing the test environment route saved under "TEST_ROUTE". On opening, it
 * shows the current value or an "empty" message. Tapping tv_ok saves the trimmed input to both
 * SpUtils and a SharedPreferences file named "TEST_ROUTE", clears the user, dismisses the popup
 * and, after 1000 ms, opens the splash route and exits the app.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class SwitchTestRoutePopupView extends CenterPopupView implements View.OnClickListener {
    private static String TAG = "SwitchAppIpPopupView";
    private TextView tv_test,tv_ok;
    private EditText ed_test_route;
    private Context mContext;
    public SwitchTestRoutePopupView(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_switch_test_route;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initWidget();
        String route = SpUtils.getInstance(getContext()).getString("TEST_ROUTE");
        // A null or empty stored route shows the "empty" message instead of the value.
        if (TextUtils.isEmpty(route)) {
            tv_test.setText("当前默认test环境route为空");
        }else{
            tv_test.setText("当前test环境route:"+route);
        }
        // Logs the route read above.
        Log.e(TAG,route);
    }

    @Override
    public void onClick(View v) {
        if(v==tv_ok){
            switchAppIpNew();
        }
    }

    private void initWidget() {
        tv_test = findViewById(R.id.tv_test);
        ed_test_route = findViewById(R.id.ed_test_route);
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
    }

    public void switchAppIpNew(){
        // The input is trimmed, so whitespace alone counts as empty and is saved as "", which
        // clears the route.
        String route= ed_test_route.getText().toString().trim();
        if (TextUtils.isEmpty(route)) {
            route = "";
        }
        // The route is written to both SpUtils and SharedPreferences, the same two-store pattern
        // used for the host in SwitchAppIpPopupView.
        SpUtils.getInstance(getContext()).put("TEST_ROUTE", route);
        getContext().getSharedPreferences("TEST_ROUTE", 0).edit().putString("TEST_ROUTE", route).commit();
        UserInfoUtils.clearUser();
        dismiss();
        // Follows the same restart sequence as exitApp: splash navigation first, then
        // AppUtils.exit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ARouterUtils.navigation("/Splash/activities/SplashActivity");
                AppUtils.exit();
            }
        }, 1000);
    }
}
