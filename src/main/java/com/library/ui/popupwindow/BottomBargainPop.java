/*
 * Bottom sheet for entering a sale price. The text watcher copies each edit into value and
 * re-styles the save button, which stays disabled and unclickable while value is empty. Saving
 * posts the value as a string in a BaseEvent on the event bus and closes the sheet, and dismissal
 * hides the soft keyboard.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.ui.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

/***
 * 设置出售价格弹窗
 * */
public class BottomBargainPop extends BottomPopupView implements View.OnClickListener {
    private ImageView iv_close;
    private EditText ed_value;
    private TextView tv_save,tv_text,tv_ed_hint;
    /**
     * Null until the first edit; it holds the raw, untrimmed text, so any non-empty input,
     * including spaces, enables save.
     */
    private String value;

    public BottomBargainPop(Context context) {
        super(context);

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_bargain_goods;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_close = (ImageView)findViewById(R.id.iv_close);
        ed_value = (EditText) findViewById(R.id.ed_value);
        tv_text = (TextView)findViewById(R.id.tv_text);
        tv_ed_hint = (TextView)findViewById(R.id.tv_ed_hint);
        tv_save = (TextView)findViewById(R.id.tv_save);


        iv_close.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        // Must come after setOnClickListener, which makes the view clickable; this call then makes
        // it unclickable again because value is still null.
        changeSaveUI();
        ed_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Read after the edit is applied, so the stored value matches the field.
                value = ed_value.getText().toString();
                changeSaveUI();
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close){
            dismiss();
        }else if (id == R.id.tv_save){

            // Rejects a save while nothing has been typed, even if the button receives a click.
            if (TextUtils.isEmpty(value)) return;

            //发送修改价格
            BaseEvent<String> baseEvent = new BaseEvent<>();
            // Receivers pick out the price update by this fixed event code; the data is the raw
            // text, not a parsed number.
            baseEvent.setCode(1118553);
            baseEvent.setData(value);
            EventBusUtils.sendEvent(baseEvent);

            dismiss();
        }
    }


    /**
     * The input hint view is hidden in both branches; only the extra text view and the save button
     * change with the value.
     */
    private void changeSaveUI(){
        if (TextUtils.isEmpty(value)){//不可点击
            tv_save.setBackground(getResources().getDrawable(R.drawable.bg_common_no_edit));
            tv_save.setClickable(false);
            tv_text.setVisibility(View.GONE);
            tv_ed_hint.setVisibility(View.GONE);
        }else { //能正常点击
            tv_ed_hint.setVisibility(View.GONE);
            tv_text.setVisibility(View.VISIBLE);
            tv_save.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
            tv_save.setClickable(true);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(ed_value);

    }
}
