package module.bbmalls.home.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.library.common.base.BaseActivity;
import com.library.common.utils.ARouterUtils;

import module.bbmalls.home.R;
import module.bbmalls.home.fragment.HomeFragment;

/**
 * Hosts a single HomeFragment in R.id.container; the fragment is built by ARouterUtils from its
 * route path.
 */
public class FrameActivity extends BaseActivity {
    //碎片TAG
    private static final String TAG_TRANSACTION = "HomeFragment";
    private HomeFragment mHomeFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_frame;
    }

    @Override
    public void initView(View inflate, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment();
    }

    /**
     * 设置要添加到该activity的Fragment
     */
    private void showFragment() {
        // mHomeFragment is set only here and starts null. A fragment restored by the manager is
        // found by its tag and shown; otherwise the call from onCreate takes the add branch.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        if (mHomeFragment == null) {
            mHomeFragment = (HomeFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_TRANSACTION);
        }
        if (mHomeFragment == null) {
            mHomeFragment = (HomeFragment)
                    ARouterUtils.build("/fragment1/HomeFragment");
            fragmentTransaction.add(R.id.container, mHomeFragment, TAG_TRANSACTION);
        } else {
            fragmentTransaction.show(mHomeFragment);
        }
        // This commit does not throw once state has been saved, but the transaction can then be
        // lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
