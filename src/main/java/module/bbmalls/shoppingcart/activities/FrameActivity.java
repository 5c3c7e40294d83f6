/*
 * Shows the cart fragment in R.id.container once the activity is created. It reuses a fragment
 * already attached under TAG_TRANSACTION, and otherwise builds one through the router and adds it.
 */
package module.bbmalls.shoppingcart.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.library.common.base.BaseActivity;
import com.library.common.utils.ARouterUtils;

import module.bbmalls.shoppingcart.R;
import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;

public class FrameActivity extends BaseActivity {

    /**
     * Tag under which the fragment is added and looked up again, so a fragment that super.onCreate
     * has restored is found and shown rather than added a second time.
     */
    private static final String TAG_TRANSACTION = "HomeFragment";
    private ShoppingCartFragment mHomeFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_frame;
    }



    @Override
    public void initView(View topPadding, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment();
    }

    /**
     * 开启事务
     */
    private void showFragment() {
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mHomeFragment == null) {
            mHomeFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentByTag(TAG_TRANSACTION);
        }
        if (mHomeFragment == null) {
            // The router result is cast to ShoppingCartFragment, so this path must resolve to that
            // class or a ClassCastException is thrown.
            mHomeFragment = (ShoppingCartFragment) ARouterUtils.build("/fragment3/ShoppingCartFragment");
            ft.add(R.id.container, mHomeFragment, TAG_TRANSACTION);
        } else {
            ft.show(mHomeFragment);
        }
        // Unlike commit, this does not throw if the activity state was already saved, but the
        // transaction may then be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
