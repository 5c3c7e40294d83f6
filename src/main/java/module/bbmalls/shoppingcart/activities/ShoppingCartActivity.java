/*
 * Fills R.id.fl_container with the cart fragment obtained from the router path in initView,
 * replacing any fragment the container already held.
 */
package module.bbmalls.shoppingcart.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.library.common.base.BaseActivity;
import com.library.common.utils.ARouterUtils;

import module.bbmalls.shoppingcart.R;

public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView(View topPadding, Bundle savedInstanceState) {

        Fragment fragment = (Fragment) ARouterUtils.build("/fragment3/ShoppingCartFragment");
        // replace removes any fragment already in fl_container first. A plain commit throws if the
        // activity state has already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }
}
