/*
 * Shows a centered popup for switching the app's backend host and reaching a few developer tools.
 * initPopupContent binds the views and builds the host list from three parallel string arrays. It
 * then puts the stored host into the edit box and into oldIp, and toasts the title of the preset
 * that matches it. A tapped preset and a manually entered host both go to switchAppIpNew, which
 * branches on the item's tag: it opens React Native dev settings, copies the push registration id,
 * opens the mini-program or test-route popup, or falls through to exitApp. exitApp compares
 * against oldIp and, only when the host changed, saves it, clears the user and restarts from the
 * splash route.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.react.devsupport.DevSettingsActivity;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.widget.EditTextWithDel;
import com.library.ui.R;
import com.library.ui.adapter.SwitchAppIpAdapter;
import com.library.ui.bean.SwitchAppIpBean;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class SwitchAppIpPopupView extends CenterPopupView implements View.OnClickListener, OnItemClickListener {
    private static String TAG = "SwitchAppIpPopupView";
    private EditTextWithDel edit_ip;
    private RecyclerView mMeasureRecycleView;
    private TextView tv_ok;
    private SwitchAppIpAdapter mSwitchAppIpAdapter;
    private Context mContext;
    /**
     * The adapter holds this same list instance; initAdapter refills it in place rather than
     * replacing it.
     */
    private ArrayList<SwitchAppIpBean> dataList = new ArrayList<>();
    public SwitchAppIpPopupView(Context context) {
        super(context);
        this.mContext = context;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_switch_app_ip;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        initWidget();
        initAdapter();
        // Reads the host under the same SpUtils key that switchAppIpNew and exitApp write, so the
        // box shows the last host that was saved.
        String ip = SpUtils.getInstance(getContext()).getString("https://trade.bbmall.cn/api/");
        // Captured when the popup opens so exitApp can tell whether the chosen host differs from
        // the one in use.
        oldIp=ip;
        edit_ip.setText(ip);
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                SwitchAppIpBean appIpBean=dataList.get(i);
                // Only the first preset whose ip equals the stored host is announced; a custom
                // host that matches no preset shows no toast.
                if (appIpBean.getIp().equals(ip)) {
                    showToast(mContext,"当前:"+appIpBean.getTitle());
                    break;
                }
            }
        }
        Log.e(TAG,ip);
    }

    @Override
    public void onClick(View v) {

        if(v==tv_ok){
            String ip= edit_ip.getText().toString().trim();
            // The trimmed entry must be non-empty and end with "/": "x/api/" passes, while "x/api"
            // only shows the error toast.
            if (!StringUtils.isEmpty(ip) && ip.endsWith("/")) {
                // This bean has no tag, so switchAppIpNew skips every named branch and ends in
                // exitApp.
                SwitchAppIpBean appIpBean=new SwitchAppIpBean();
                appIpBean.setTitle(ip);
                appIpBean.setIp(ip);
                switchAppIpNew(mContext,appIpBean);
            } else {
                ToastHelper.showMsgShort(getContext(), "请求地址不正确，必须以/结尾");
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's bean, and above all its tag, decides which action switchAppIpNew takes.
        SwitchAppIpBean ip= (SwitchAppIpBean) adapter.getData().get(position);
        switchAppIpNew(mContext,ip);
    }

    /**
     * Must run before initAdapter, which uses mMeasureRecycleView.
     */
    private void initWidget() {
        edit_ip = findViewById(R.id.edit_ip);
        mMeasureRecycleView = findViewById(R.id.recycle_view);
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);

    }

    private void initAdapter() {
        // The three arrays are read in parallel by index and the loop runs over titles, so the ip
        // and tag arrays need at least as many entries as titles.
        String[] titles = this.getContext().getResources().getStringArray(R.array.host_title_array);
        String[] array = this.getContext().getResources().getStringArray(R.array.host_ip_array);
        String[] tags = this.getContext().getResources().getStringArray(R.array.host_tag_array);
        // Clearing first keeps the rows from being duplicated if this runs again on the same
        // instance.
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
        for (int i = 0; i < titles.length; i++) {
            SwitchAppIpBean appIpBean=new SwitchAppIpBean();
            appIpBean.setTitle(titles[i]);
            appIpBean.setIp(array[i]);
            appIpBean.setTag(tags[i]);
            dataList.add(appIpBean);
        }
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), mMeasureRecycleView);
        mSwitchAppIpAdapter = new SwitchAppIpAdapter(dataList);
        mMeasureRecycleView.setAdapter(mSwitchAppIpAdapter);
        mSwitchAppIpAdapter.setOnItemClickListener(this);
    }
    /**
     * Stays "" until initPopupContent stores the current host here.
     */
    private String oldIp="";
    public void switchAppIpNew(Context mContext,SwitchAppIpBean appIpBean){
        String tag=appIpBean.getTag();
        // The constant is on the left of each equals, so a null tag from manual entry matches no
        // branch and reaches the final else.
        if("rn_dug_set".equals(tag)){
            Intent intent = new Intent(mContext, DevSettingsActivity.class);
            mContext.startActivity(intent);
            dismiss();
        }else if("get_deviceToken".equals(tag)){
            String deviceToken = PushAgent.getInstance(mContext).getRegistrationId();
            ClipboardUtils.copyText(deviceToken);
            ToastHelper.showMsgShort(mContext, "复制成功");
            dismiss();
        } else if ("mini_program_set".equals(tag)) {
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .asCustom(new SwitchMiniProgormPopupView(mContext))
                    .show();
            dismiss();
        }else if ("host_name_testIp_new".equals(tag)) {//设置host
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences mPreferences = getContext().getSharedPreferences("rn_base_url", 0);
            mPreferences.edit().putString("rn_base_url", appIpBean.getIp()).commit();
            SpUtils.getInstance(mContext).put("https://trade.bbmall.cn/api/", appIpBean.getIp());
            dismiss();
            String route=SpUtils.getInstance(getContext()).getString("TEST_ROUTE");
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .asConfirm("当前test环境route:"+route, "是否重新设置route值", "不设置", "重新设置", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            new XPopup.Builder(mContext)
                                    .isDestroyOnDismiss(true)
                                    .isViewMode(true)
                                    .asCustom(new SwitchTestRoutePopupView(mContext))
                                    .show();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // oldIp still holds the host from when the popup opened, so exitApp
                            // compares against that and not against the value saved just above.
                            exitApp(mContext,appIpBean);
                        }
                    }, false)
                    .show();

        }else{
            exitApp(mContext,appIpBean);
        }
    }
    private void exitApp(Context mContext,SwitchAppIpBean appIpBean){
        // If the host is unchanged, the popup only closes, with no restart and no logout.
        if (oldIp.equals(appIpBean.getIp())) {
            dismiss();
        }else {
            showToast(mContext,"切换:"+appIpBean.getTitle());
            SharedPreferences mPreferences = getContext().getSharedPreferences("rn_base_url", 0);
            mPreferences.edit().putString("rn_base_url", appIpBean.getIp()).commit();
            SpUtils.getInstance(getContext()).put("https://trade.bbmall.cn/api/", appIpBean.getIp());
            // Clears the login state before the relaunch.
            UserInfoUtils.clearUser();
            dismiss();
            // restart from the splash screen so the new host takes effect
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Starts the splash route first and then calls AppUtils.exit, 1000 ms after
                    // dismiss.
                    ARouterUtils.navigation("/Splash/activities/SplashActivity");
                    AppUtils.exit();
                }
            }, 1000);
        }
    }
    /**
     * Shows a short toast centred on screen, used for the "current" and "switch" messages.
     */
    public void showToast(Context mContext, String title) {
        Toast mToast = Toast.makeText(mContext, title, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
