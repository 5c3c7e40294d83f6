/*
 * A linear layout that inflates activity_test through its data-binding base class. In initView it
 * sets a splash background on the tese view and binds a ShopOrderBean.
 */
package com.library.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.library.ui.R;
import com.library.ui.base.BaseLinearLayout;
import com.library.ui.bean.ShopOrderBean;
import com.library.ui.databinding.ActivityTestBinding;

public class TestLayout extends BaseLinearLayout<ActivityTestBinding> {

    public TestLayout(Context context) {
        super(context);
    }

    public TestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState){
        getViewDataBinding().tese.setBackgroundResource(R.drawable.background_splash);
        ShopOrderBean shopOrderBean=new ShopOrderBean();
        // The bean is handed to the binding, so views bound to the goods name show this long
        // mixed-script text.
        shopOrderBean.setGoodsName("hjfdakjsjdlaskdl;askdopaskdddddddddddddddddddddddddddddd大家觉得都是频道卡是两块大陆斯柯达是哎上大皮卡视频的卡拉斯阿里视频看多了的");
        getViewDataBinding().setBindingItemData(shopOrderBean);
    }

}
