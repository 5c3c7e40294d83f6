/*
 * Bottom sheet that shows the account introduction from its layout and closes when the close text
 * is tapped.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.library.ui.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 账号介绍
 * */
public class BottomAccountIntroductionPop  extends BottomPopupView {

    private TextView tv_close;

    public BottomAccountIntroductionPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_account_introduction;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_close = (TextView)findViewById(R.id.tv_close);
        // Tapping close only dismisses; nothing is reported back.
        tv_close.setOnClickListener(view -> {
            dismiss();
        });
    }
}
