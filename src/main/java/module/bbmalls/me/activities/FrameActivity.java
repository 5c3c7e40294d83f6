/*
 * Hosts one fragment, obtained through the router, inside R.id.container; all other behavior
 * belongs to that fragment.
 */
package module.bbmalls.me.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.library.common.base.BaseActivity;
import com.library.common.utils.ARouterUtils;

import module.bbmalls.me.R;
import module.bbmalls.me.fragment.UserFragment;

/**
 * @Description 功能描述: 宿主 Activity
 */
public class FrameActivity extends BaseActivity {
    private static final String TAG_TRANSACTION = "HomeFragment";
    private UserFragment mHomeFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_frame;
    }

    @Override
    public void initView(View view, Bundle state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment();
    }

    private void showFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Looking the fragment up by tag reuses the one the FragmentManager restored after
        // recreation, so no second copy is added to the container.
        if (mHomeFragment == null) {
            mHomeFragment = (UserFragment) fm.findFragmentByTag(TAG_TRANSACTION);
        }
        if (mHomeFragment == null) {
            // The fragment is built from the router path, not a constructor, and the cast requires
            // that path to yield a UserFragment.
            mHomeFragment = (UserFragment) ARouterUtils.build("/fragment4/MeFragment");
            fragmentTransaction.add(R.id.container, mHomeFragment, TAG_TRANSACTION);
        } else {
            fragmentTransaction.show(mHomeFragment);
        }
        // Allowing state loss lets the commit go through even after state was saved, at the risk
        // of the change being dropped.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
