/*
 * Shows the toolbar and its title only while the collapsing app bar is fully collapsed, driven by
 * the app bar's offset listener. The toolbar must be set as the support action bar before
 * getSupportActionBar() is used.
 */
package com.library.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.library.common.base.BaseActivity;
import com.library.ui.R;

public class TestActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_test;
    }

    Toolbar toolbar;

    @Override
    public void initView(View parentView, Bundle savedInstanceState) {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        app_bar = (AppBarLayout) this.findViewById(R.id.app_bar);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setVisibility(View.VISIBLE);

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


                // The bar counts as fully collapsed when the offset's magnitude reaches the total
                // scroll range. With a range of 300, an offset of -120 hides the toolbar and -300
                // shows it.
                if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    toolbar.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    AppBarLayout app_bar;
}
