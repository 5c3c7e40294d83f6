/*
 * User name settings screen: it sets a centered toolbar with the user name title and a save label,
 * and nothing more. It uses the generic IMVVMView and IPresenter types, so no page-specific
 * presenter or view callbacks are involved, and initWidget adds no widgets or listeners.
 */
package module.bbmalls.me.activities;

import android.os.Bundle;
import android.view.View;

import com.framework.mvvm.presenter.IPresenter;
import com.framework.mvvm.view.IMVVMView;
import com.library.common.base.BaseActivity;
import com.library.common.utils.ToolBarUtils;

import java.util.ArrayList;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.SettingUserNameDataBinding;

/**
 * 用户名称
 */
public class SettingUserNameActivity extends BaseActivity<IMVVMView, IPresenter<IMVVMView>, SettingUserNameDataBinding> {

    private ArrayList<Object> dataList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_user_name;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
    }

    private void initToolBar() {

        // This is the same four-argument setTitleCenter form SettingActivity uses in debug builds,
        // here passing the save string as the fourth argument.
        ToolBarUtils.getInstance().setTitleCenter(this,
                getViewDataBinding().toolbarLayout.toolbar,
                getResources().getString(R.string.setting_user_name_title),
                getResources().getString(R.string.xpopup_save));

    }

    private void initWidget() {

    }

}
