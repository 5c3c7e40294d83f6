/*
 * Center dialog that asks which of two modes to apply with. The radio group sets type to 1 or 2,
 * confirming reports it to the listener before the popup closes, and cancel only closes it.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.library.common.interfac.OnPopupWindowListener;
import com.library.ui.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 申请交易弹窗
 * */
public class ApplyForPricePopupView extends CenterPopupView implements View.OnClickListener {
    private RadioGroup radioGroup;
    private TextView tv_cancel, tv_sure;
    /**
     * Stays 1 unless a radio change selects the second option, so confirming without touching the
     * group reports 1.
     */
    private int type = 1; //1 合并开采 2 一键开采
    private OnPopupWindowListener mOnPopupWindowListener;

    public ApplyForPricePopupView(Context context) {
        super(context);
    }

    /**
     * Returns the popup for chaining; if no listener is set, confirm only dismisses.
     */
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener onPopupWindowListener) {
        this.mOnPopupWindowListener = onPopupWindowListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_apply_for_price;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initWidget();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_sure) {
            if (mOnPopupWindowListener != null) {
                // The type goes out twice, as an int and as its string: type 2 is sent as 2 and
                // "2".
                mOnPopupWindowListener.onPopupWindowResult(v, type,""+type);
            }
        }
        // Runs for every click, so both buttons close the popup.
        dismiss();

    }

    private void initWidget() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_combined) {
                    type = 1;
                } else if (checkedId == R.id.radio_one) {
                    type = 2;
                }
            }
        });
    }
}
