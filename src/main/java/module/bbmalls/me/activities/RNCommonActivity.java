/*
 * React Native host screen that runs the normal back handling and then always navigates to the
 * main frame.
 */
package module.bbmalls.me.activities;

import com.library.ui.utils.BusinessUtils;

import xy.rn.core.XYReactActivity;

/**
 * 通用的rn跳转界面，返回时回到主界面
 */

public class RNCommonActivity extends XYReactActivity {
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BusinessUtils.toMainFrameActivity();
    }
}
