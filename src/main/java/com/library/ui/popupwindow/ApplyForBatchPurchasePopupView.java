/*
 * Collects a batch purchase request in a partial-shadow popup. The inputs are a quantity from an
 * AmountView, an expected price, a contact name and phone, and a purchase type chosen by radio
 * buttons. The one-click type also needs a lock expiry time from a time picker that is built on
 * first use. Every edit, radio change and time pick calls setButtonStyle, which enables confirm
 * only when the request is complete. Confirm packs the values into a DemandInventoryApplyDTO and
 * passes it, with the purchase type, to the registered OnPopupWindowListener, which also gets the
 * price whenever typing in that field finishes.
 */
package com.library.ui.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.library.common.interfac.OnPopupWindowListener;
import com.library.common.utils.DateTimeUtils;
import com.library.common.widget.AmountView;
import com.library.common.widget.MoneyInputFilter;
import com.library.common.widget.MyEditText;
import com.library.ui.R;
import com.library.ui.bean.DemandInventoryApplyDTO;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 申请批量采购
 */
public class ApplyForBatchPurchasePopupView extends PartShadowPopupView implements View.OnClickListener {
    /**
     * Seeded from the AmountView in initWidget, then kept current by the view's change listener.
     */
    private int selectSkuNum =1;
    private Context mContext;
    private ImageView mClose;
    private RadioGroup radioGroup;
    private TextView tv_confirm,tv_tip,tv_time;
    private MyEditText et_expect_price;
    private EditText et_contact,et_phone;
    private AmountView amountView;
    /**
     * Either "COMBINED_MINING" or "ONE_CLICK_ISSUING_LOCK_LIBRARY"; only the latter needs
     * lockingExpireDate before confirm is enabled.
     */
    private String purchaseType = "COMBINED_MINING";//默认合并开采
    /**
     * The name, phone and price are overwritten from the fields on every setButtonStyle call and
     * on confirm, so they mirror the last read; lockingExpireDate is set only by the time picker.
     */
    private String buyerContactName,buyerContactPhone,lockingExpireDate,expectPrice;
    private OnPopupWindowListener mOnPopupWindowListener;
    private RelativeLayout rl_time,rl_type;

    /**
     * Returns the popup itself so registration can be chained; with no listener, confirm and
     * price-finish events go nowhere.
     */
    public BasePopupView setOnPopupWindowListener(OnPopupWindowListener mOnPopupWindowListener) {
        this.mOnPopupWindowListener = mOnPopupWindowListener;
        return this;
    }
    /**
     * Null until the time row is first tapped; onClick builds it then and reuses it afterwards.
     */
    private TimePickerView pvCustomTime;  //自定义时间
    private String dealType;
    private Boolean isSupportBargaining;
    /**
     * dealType only changes the price hint; isSupportBargaining decides whether the purchase type
     * row is shown, with null treated as false.
     */
    public ApplyForBatchPurchasePopupView(Context context, String dealType, Boolean isSupportBargaining) {
        super(context);
        mContext = context;
        this.dealType = dealType;
        this.isSupportBargaining = isSupportBargaining;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_batch_purchase;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initWidget();
    }

    private void initWidget() {
        mClose = (ImageView) findViewById(R.id.close);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        amountView = (AmountView) findViewById(R.id.amount_view);
        rl_type = (RelativeLayout) findViewById(R.id.rl_type);
        et_expect_price = (MyEditText) findViewById(R.id.et_expect_price);
        et_contact = (EditText) findViewById(R.id.et_contact);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        rl_time = (RelativeLayout) findViewById(R.id.rl_time);
        tv_time = (TextView) findViewById(R.id.tv_time);

        mClose.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        rl_time.setOnClickListener(this);

        // The quantity starts at whatever the AmountView shows, and 99999 is passed as its goods
        // stock number.
        selectSkuNum = amountView.getNumText();
        amountView.setGoodsStockNum(99999);
        // Deal types "1" and "2" ask for the pre-tax price; any other value, including null, keeps
        // the layout's hint.
        if ("1".equals(dealType) || "2".equals(dealType)){
            et_expect_price.setHint("请填写税前价");
        }
        rl_type.setVisibility(isSupportBargaining!=null && isSupportBargaining?View.VISIBLE:View.GONE);

        // setFilters replaces any existing filters on the price field with just this money filter,
        // configured with a decimal length of 2.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        InputFilter[] inputFilters = {moneyInputFilter};
        et_expect_price.setFilters(inputFilters);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount, String type) {
                selectSkuNum = amount;
            }
        });

        //手动设置button的样式
        setButtonStyle();

        // When composing ends on a non-empty price, the listener gets the price field and its text
        // with a null third argument. That sets it apart from the confirm callback, which passes
        // the DTO and the purchase type.
        et_expect_price.setOnFinishComposingListener(new MyEditText.OnFinishComposingListener() {
            @Override
            public void finishComposing() {
                String expectPrice = et_expect_price.getText().toString();
                if (TextUtils.isEmpty(expectPrice))return;
                if (mOnPopupWindowListener != null) {
                    mOnPopupWindowListener.onPopupWindowResult(et_expect_price, expectPrice, null);
                }
            }
        });

        // The three watchers only re-check the button, because setButtonStyle reads the fields
        // itself.
        et_expect_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonStyle();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonStyle();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonStyle();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching back to combined hides the time row but keeps any lockingExpireDate
                // already picked, and confirm still copies that value into the DTO.
                if (checkedId == R.id.radio_combined) {
                    purchaseType = "COMBINED_MINING";
                    rl_time.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_one) {
                    purchaseType = "ONE_CLICK_ISSUING_LOCK_LIBRARY";
                    rl_time.setVisibility(View.VISIBLE);
                }
                // Re-checked because a type change adds or drops the expiry-date requirement.
                setButtonStyle();
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the close icon dismisses; confirm leaves the popup open, so the caller decides when
        // to close it.
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {//提交
            buyerContactName = et_contact.getText().toString();
            buyerContactPhone = et_phone.getText().toString();
            expectPrice = et_expect_price.getText().toString();
            // An empty field aborts without feedback. The expiry date is not checked here, so the
            // one-click rule relies on setButtonStyle having disabled the button.
            if (TextUtils.isEmpty(buyerContactName) || TextUtils.isEmpty(buyerContactPhone) || TextUtils.isEmpty(expectPrice)) {
                return;
            }
            DemandInventoryApplyDTO demandInventoryApply = new DemandInventoryApplyDTO();
            demandInventoryApply.setBuyerContactName(buyerContactName);
            demandInventoryApply.setBuyerContactPhone(buyerContactPhone);
            demandInventoryApply.setExpectPrice(expectPrice);
            demandInventoryApply.setExpectInventoryCount(selectSkuNum);
            demandInventoryApply.setLockingExpireDate(lockingExpireDate);
            if (mOnPopupWindowListener != null) {
                // purchaseType travels as the third argument so the receiver can tell the two
                // request kinds apart.
                mOnPopupWindowListener.onPopupWindowResult(view, demandInventoryApply, purchaseType);
            }
        } else if (id == R.id.rl_time) {//选择时间
            if (pvCustomTime == null)initCustomTimePicker();
            pvCustomTime.show(view);
        }
    }

    /**
     * Confirm is enabled only when all three text fields are non-empty and, for
     * ONE_CLICK_ISSUING_LOCK_LIBRARY, a time has been picked. For example, filled fields with the
     * one-click type and no date keep the disabled background.
     */
    private void setButtonStyle() {
        buyerContactName = et_contact.getText().toString();
        buyerContactPhone = et_phone.getText().toString();
        expectPrice = et_expect_price.getText().toString();
        if (TextUtils.isEmpty(buyerContactName) || TextUtils.isEmpty(buyerContactPhone) || TextUtils.isEmpty(expectPrice)) {
            tv_confirm.setEnabled(false);
            tv_confirm.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
        } else {
            if (purchaseType.equals("ONE_CLICK_ISSUING_LOCK_LIBRARY") && TextUtils.isEmpty(lockingExpireDate)){
                tv_confirm.setEnabled(false);
                tv_confirm.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_enable));
            }else{
                tv_confirm.setEnabled(true);
                tv_confirm.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
            }
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The AmountView serves only as a view in the popup's window for hiding the keyboard.
        KeyboardUtils.hideSoftInput(amountView);
    }

    /**
     * Before onCreate the tip view has not been looked up, so earlier calls are dropped, not
     * applied later.
     */
    public void updateTipMsg(String msg){
        if(isCreated){
            tv_tip.setText(msg);
        }
    }

    private void initCustomTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // Adding zero months leaves the calendar at the current time, which becomes the earliest
        // selectable date; the null end leaves the range open.
        calendar.add(Calendar.MONTH,0);//=========当前月+0==
        //时间选择器
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Two formats are kept: lockingExpireDate uses DEFAULT_FORMAT for the request,
                // while the label shows DEFAULT_FORMAT_M_D_T_H.
                lockingExpireDate = DateTimeUtils.date2String(date, DateTimeUtils.DEFAULT_FORMAT);
                String time = DateTimeUtils.date2String(date, DateTimeUtils.DEFAULT_FORMAT_M_D_T_H);
                tv_time.setText(time);
                setButtonStyle();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setType(new boolean[]{false, true, true, true,true,false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCancelText(mContext.getResources().getString(R.string.cancel))
                .setCancelColor(mContext.getResources().getColor(R.color.color_ff999999))
                .setSubmitText(mContext.getResources().getString(R.string.sure))
                .setSubmitColor(mContext.getResources().getColor(R.color.color_656EFE))
                .setTitleText("选择时间")
                .setRangDate( calendar,null)
                .setTitleColor(mContext.getResources().getColor(R.color.color_ff333333))
                .setTitleSize(16)//标题文字大小
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setItemVisibleCount(8)
                .setDividerColor(getResources().getColor(R.color.color_EBEDF0))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        // With isDialog(true) the picker sits in a dialog. When one exists, its container is
        // stretched to full width and anchored at the bottom so the picker slides up like a bottom
        // sheet.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the content behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
}
