/*
 * Shows a centered update dialog built from an update config. onCreate fills the version label and
 * feature notes and, for type 2, hides the exit button and its divider. Any button press dismisses
 * the popup first. Update opens the first market returned by AppMarketUtils, or a fixed web page
 * when none is found, while exit stores a NEXT_UPDATE flag in shared preferences.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.library.common.utils.AppMarketUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AppUpdateConfigRes;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

/**
 * 版本更新弹窗
 */
public class AppUpdatePopupView extends CenterPopupView implements View.OnClickListener {

    private TextView tv_new_version;
    private TextView tv_update_content;

    private TextView tv_exit;
    private TextView tv_update;
    private View lineView;

    private Context mActivity;
    private AppUpdateConfigRes appUpdateConfigRes;


    /**
     * The context is kept because onClick uses it both to look up markets and to start the
     * fallback activity; the config may be null.
     */
    public AppUpdatePopupView(Context context, AppUpdateConfigRes appUpdateConfigRes) {
        super(context);
        this.mActivity = context;
        this.appUpdateConfigRes = appUpdateConfigRes;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.app_dialog_new_version;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_new_version = (TextView) findViewById(R.id.tv_new_version);
        tv_update_content = (TextView) findViewById(R.id.tv_update_content);
        tv_exit = (TextView) findViewById(R.id.tv_exit);
        tv_update = (TextView) findViewById(R.id.tv_update);
        lineView = (View) findViewById(R.id.line);

        tv_exit.setOnClickListener(this);
        tv_update.setOnClickListener(this);

        // With a null config the labels keep the layout's text and the exit button stays visible.
        if (appUpdateConfigRes != null){
            int type = appUpdateConfigRes.getType();
            String newFeature = appUpdateConfigRes.getNewFeature();
            tv_update_content.setText(newFeature);

            long versionCode = appUpdateConfigRes.getVersionCode();
            String  versionName  = appUpdateConfigRes.getVersionName();
            // Name and code are joined with a dot, so versionName "2.1" and versionCode 30 show as
            // "2.1.30".
            tv_new_version.setText(versionName + "." + versionCode);

            if (type == 2){//强制更新不展示退出按钮
                lineView.setVisibility(View.GONE);
                tv_exit.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismissal happens before the id check, so either button closes the popup.
        dismiss();
        if (id == R.id.tv_update) {
            ArrayList<String> markets = AppMarketUtils.getFilterInstallMarkets(mActivity);
            if (markets != null && !markets.isEmpty()) {//存在应用商店
                String market = markets.get(0);
                AppMarketUtils.toMarket(mActivity,market);
            } else {//没有应用商店跳转到应用宝进行更新
                // Used when the filtered market list is null or empty; the page opens through a
                // plain ACTION_VIEW intent on the stored context.
                Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.evvilio.commerce");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                mActivity.startActivity(intent);
            }
        } else if (id == R.id.tv_exit) {
            // Exiting only records this flag; nothing in this class reads it back.
            SpUtils.getInstance(BaseAppLoader.getInstance()).put("NEXT_UPDATE",true);
        }

    }


}
