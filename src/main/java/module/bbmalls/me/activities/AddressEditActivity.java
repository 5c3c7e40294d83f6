/*
 * A screen for adding or editing one shipping address, switched by the PARAM_TYPE mode string read
 * from the launching intent. In edit mode it asks the presenter for the stored address and fills
 * the form when the details callback arrives. In the add modes it reads the clipboard after a one
 * second delay and offers to fill the form from the presenter's recognition result. Region choices
 * come from an AreaPickerView built from the first locally stored GreenDao record, and the chosen
 * ids and names are kept in fields that the save handler checks and sends as an add or modify
 * request. Presenter callbacks show toasts, return result code 200, and finish the screen.
 */
package module.bbmalls.me.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.library.common.base.BaseActivity;
import com.library.common.db.DaoManager;
import com.library.common.db.GreenDaoBean;
import com.library.common.https.Response;
import com.library.common.utils.AppUtils;
import com.library.common.utils.GsonUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.addresspick.AreaPickerView;
import com.library.ui.addresspick.newbean.CountryBean;
import com.library.ui.addresspick.newbean.NewAddressBean;
import com.library.ui.addresspick.newbean.NewAreaBean;
import com.library.ui.addresspick.newbean.NewCityBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.KeyboardUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.AddressDetailsBean;
import module.bbmalls.me.databinding.ActivityAddressEditDataBinding;
import module.bbmalls.me.mvvm_contract.AddressEditContract;
import module.bbmalls.me.mvvm_presenter.AddressEditPresenter;

public class AddressEditActivity extends BaseActivity<AddressEditContract.View, AddressEditPresenter, ActivityAddressEditDataBinding> implements View.OnClickListener, AddressEditContract.View {
    /**
     * Mode string: "ADDRESS_TYPE_ADD", "ADDRESS_TYPE_CONFIRM_ORDER" or "ADDRESS_TYPE_EDIT"; it
     * picks the title, the request type on save, and where a successful add leads.
     */
    private String mType;
    private String mName;
    private String mMobile;
    /**
     * Set only in edit mode, so the save request sends a null addressId when adding.
     */
    private String mAddressId;
    /**
     * Filled either by the picker callback or by refreshUi, and read by the save check; the area
     * id may be empty when the picker returns only two levels.
     */
    private String mProvinceId, mCityId, mAreaId;
    private String mProvinceName, mCityName, mAreaName;
    /**
     * 0 or 1, kept in step with the default-address checkbox by its listener and sent as
     * defaultAddress.
     */
    private int isDefault = 0;

    /**
     * Indices of the last picker selection, null until the first pick; passed back to the picker
     * so it reopens on the previous choice.
     */
    private int[] selectPosition;
    private List<NewAddressBean> newAddressBeans;
    /**
     * Created on the first region tap and reused after that, so it keeps the region list it was
     * built with.
     */
    private AreaPickerView areaPickerView;


    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    protected int getLayoutResId() {
        setKeyboardEnable(false);
        return R.layout.activity_address_edit;
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        //键盘弹出时平移窗口，不挤压布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // PARAM_ID is read only when the mode is edit; in any other mode mAddressId stays null and
        // no details request is sent.
        Intent data = getIntent();
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            mType = bundle.getString("PARAM_TYPE");
            if (!StringUtils.isEmpty(mType) && mType.equals("ADDRESS_TYPE_EDIT")) {
                mAddressId = bundle.getString("PARAM_ID");
            }
        }

        // The toolbar must be set up before the details request so the edit title and delete
        // action are already in place when data returns.
        initToolBar();
        initWidget();
        requestAddressDetails();
        // Starts the quick-recognition box collapsed at 38 dp; the focus listener expands it to
        // 100 dp.
        setHeight(38);
    }

    private void initToolBar() {
        // With an empty or unknown mode no title is set, but the back button and transparent
        // background below still apply.
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                case "ADDRESS_TYPE_CONFIRM_ORDER":
                case "ADDRESS_TYPE_ADD":
                    ToolBarUtils.getInstance()
                            .setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                                    getResources().getString(R.string.address_edit_type_add_title));
                    // The one-second delay lets the screen finish showing before the clipboard is
                    // read and a recognition request is sent.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the activity is closing when the delay ends, nothing is done, so
                            // no request or dialog follows a screen that is going away.
                            if (isFinishing() || isDestroyed()) {
                            } else {
                                String currentClipboardText = getClipboardContent();
                                if (!TextUtils.isEmpty(currentClipboardText)) {
                                    TreeMap<String, Object> mParValue = new TreeMap<>();
                                    mParValue.put("addressText", currentClipboardText);
                                    // Passing true marks this as the clipboard path: success opens
                                    // a confirm dialog instead of filling the form, and errors
                                    // stay silent.
                                    getMVVMPresenter().recognitionAddress(mParValue, true, currentClipboardText);
                                }
                            }
                        }
                    }, 1000);

                    break;
                case "ADDRESS_TYPE_EDIT":
                    ToolBarUtils.getInstance()
                            .setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                                    getResources().getString(R.string.address_edit_type_modify_title)
                                    , getResources().getString(R.string.delete));
                    // The right-hand toolbar text becomes the delete action, which onClick handles
                    // by opening the delete confirmation.
                    getViewDataBinding().toolbarLayout.rightTitle.setOnClickListener(this);
                    break;
                default:
                    break;
            }
        }
        getViewDataBinding().toolbarLayout.leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button always asks for confirmation, whether or not any field was
                // changed; confirming just finishes the screen.
                showHasEditedTips(false);
            }
        });
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Reads the first clipboard item through the application context; it returns an empty string
     * when there is no clip, no item or no text, and the delayed task skips recognition in that
     * case.
     */
    public static String getClipboardContent() {
        ClipboardManager clipboard = (ClipboardManager) AppUtils.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null && item.getText() != null) {
                return item.getText().toString();
            }
        }
        return "";
    }

    private void initWidget() {
        getViewDataBinding().checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox also changes when refreshUi loads a stored or recognized address,
                // so isDefault follows loaded data as well as user taps.
                if (isChecked) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
            }
        });
        getViewDataBinding().llEditCityLayout.setOnClickListener(this);
        getViewDataBinding().tvSave.setOnClickListener(this);
        getViewDataBinding().tvClear.setOnClickListener(this);
        getViewDataBinding().tvSubmit.setOnClickListener(this);
        getViewDataBinding().edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides the submit button style: grey when empty, blue otherwise.
                String trim = getViewDataBinding().edInput.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    getViewDataBinding().tvSubmit.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4));
                } else {
                    getViewDataBinding().tvSubmit.setBackground(getResources().getDrawable(R.drawable.common_bg_radius_4_blue));
                    // Text over 100 characters only triggers a toast; the text is kept and can
                    // still be submitted.
                    if (trim.length() > 100) {
                        showToast("文字输入超过上限,请修改");
                    }
                }
            }
        });
        getViewDataBinding().edInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus expands the box to 100 dp and shows the clear/submit row; losing
                // focus with empty text shrinks it to 38 dp and leaves the row's visibility as it
                // was.
                if (hasFocus) {
                    setHeight(100);
                    getViewDataBinding().rlOperate.setVisibility(View.VISIBLE);
                } else {
                    String trim = getViewDataBinding().edInput.getText().toString();
                    if (TextUtils.isEmpty(trim)) {
                        setHeight(38);
                    } else {
                        setHeight(100);
                        getViewDataBinding().rlOperate.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Converts dp to pixels with the display density; for example 38 dp at density 3.0 becomes 114
     * px. It assumes rlInput sits in a LinearLayout, because the layout params are cast to that
     * type.
     */
    private void setHeight(int height) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) getViewDataBinding().rlInput.getLayoutParams(); //取控件rlInput当前的布局参数
        linearParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());// 控件的高按dp设置
        getViewDataBinding().rlInput.setLayoutParams(linearParams); //使设置好的布局参数应用到控件rlInput
    }

    private void initSelectAddress() {
        // The region tree comes from the first stored GreenDao record's result JSON; with no
        // stored records, tapping the region row does nothing.
        List<GreenDaoBean> mGreenDaoBeans = DaoManager.getInstance().getDaoSession().loadAll(GreenDaoBean.class);
        if (mGreenDaoBeans != null && mGreenDaoBeans.size() > 0) {
            String json = mGreenDaoBeans.get(0).getResult();
            JsonObject asJsonObject = GsonUtils.parseJson(json).getAsJsonObject();
            JsonArray data = asJsonObject.get("data").getAsJsonArray();
            Type type = new TypeToken<ArrayList<CountryBean>>() {
            }.getType();
            List<CountryBean> countryBeans = GsonUtils.jsonToList(data.toString(), type);
            // Only the first country's children are used as the province list.
            newAddressBeans = countryBeans.get(0).getChildren();

            if (areaPickerView == null) {
                areaPickerView = new AreaPickerView(mActivity, R.style.Dialog, newAddressBeans);
            }
            // Restores the previous selection before showing; on the first open this is null.
            areaPickerView.setSelect(selectPosition);
            areaPickerView.show();
            areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {

                @Override
                public void callback(int... position) {
                    try {
                        selectPosition = position;
                        NewAddressBean mNewAddressBean = newAddressBeans.get(position[0]);
                        mProvinceId = mNewAddressBean.getRegionId();
                        mProvinceName = mNewAddressBean.getCrName();

                        NewCityBean newCityBean = mNewAddressBean.getChildren().get(position[1]);
                        mCityId = newCityBean.getRegionId();
                        mCityName = newCityBean.getCrName();
                        if (position.length == 3) {
                            NewAreaBean newAreaBean = newCityBean.getChildren().get(position[2]);
                            mAreaId = newAreaBean.getRegionId();
                            mAreaName = newAreaBean.getCrName();
                            getViewDataBinding().editCity.setText(mProvinceName + mCityName + mAreaName);
                        } else {
                            // With only two levels the area is cleared, so an earlier area cannot
                            // stay paired with a new city.
                            mAreaName = "";
                            mAreaId = "";
                            getViewDataBinding().editCity.setText(mProvinceName + mCityName);
                        }
                    } catch (Exception e) {
                        // An index or data error is only printed, and fields assigned before the
                        // failure keep their new values.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void requestAddressDetails() {
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                case "ADDRESS_TYPE_EDIT":
                    // The loading indicator shown here is hidden by onAddressDetailsSuccess or
                    // onAddressDetailsError.
                    if (!StringUtils.isEmpty(mAddressId)) {
                        showLoading();
                        TreeMap<String, Object> mParValue = new TreeMap<>();
                        mParValue.put("addressId", mAddressId);
                        getMVVMPresenter().requestAddressDetails(mParValue);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends only in the two add modes; other modes are ignored even when this is called.
     */
    private void requestAddAddress(TreeMap<String, Object> mParValue) {
        if (!StringUtils.isEmpty(mType)) {
            switch (mType) {
                case "ADDRESS_TYPE_CONFIRM_ORDER":
                case "ADDRESS_TYPE_ADD":
                    getMVVMPresenter().requestAddAddress(mParValue);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends only in edit mode, matching the switch in onClick.
     */
    private void requestModifyAddress(TreeMap<String, Object> mParValue) {
        if (!StringUtils.isEmpty(mType)) {
            if (mType.equals("ADDRESS_TYPE_EDIT")) {
                getMVVMPresenter().requestModifyAddress(mParValue);
            }
        }
    }

    /**
     * Needs edit mode and a known address id; otherwise the confirmed delete sends nothing.
     */
    private void requestDeleteAddress() {
        if (!StringUtils.isEmpty(mType) && mType.equals("ADDRESS_TYPE_EDIT")) {
            if (!StringUtils.isEmpty(mAddressId)) {
                TreeMap<String, Object> mParValue = new TreeMap<>();
                mParValue.put("addressId", mAddressId);
                getMVVMPresenter().requestDeleteAddress(mParValue);
            }
        }
    }

    /**
     * Loads a stored or recognized address into the form and region fields; a null bean leaves
     * everything as it is.
     */
    private void refreshUi(AddressDetailsBean tempBean) {
        if (tempBean == null) {
            return;
        }
        getViewDataBinding().editName.setText(tempBean.getConsignee());
        getViewDataBinding().editMobileNumber.setText(tempBean.getPhone());
        getViewDataBinding().editAddressInfo.setText(tempBean.getDetailAddress());
        mProvinceId = tempBean.getProvinceId();
        mProvinceName = tempBean.getProvince();
        mCityId = tempBean.getCityId();
        mCityName = tempBean.getCity();
        mAreaId = tempBean.getAreaId();
        mAreaName = tempBean.getArea();
        // Empty names become "" so the joined region text below never shows "null"; the ids are
        // copied as they are, even when null.
        if (TextUtils.isEmpty(mProvinceName)) {
            mProvinceName = "";
        }
        if (TextUtils.isEmpty(mCityName)) {
            mCityName = "";
        }
        if (TextUtils.isEmpty(mAreaName)) {
            mAreaName = "";
        }
        getViewDataBinding().editCity.setText(mProvinceName + mCityName + mAreaName);
        // Only the string "1" checks the box; any other value, including null, unchecks it, and
        // the checkbox listener updates isDefault.
        if ("1".equals(tempBean.getDefaultAddress())) {
            getViewDataBinding().checkBox.setChecked(true);
        } else {
            getViewDataBinding().checkBox.setChecked(false);
        }
    }

    private void sendResultToAddressManage() {
        // The calling screen receives result code 200 after an edit, a delete, or an add that did
        // not start from order confirmation.
        setResult(200);
        finish();
    }

    /**
     * One confirm dialog serves two cases: with isDelete true, confirming sends the delete
     * request; with false, confirming leaves without saving.
     */
    private void showHasEditedTips(boolean isDelete) {
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(mActivity, com.library.ui.R.layout.popup_center_confirm);
        confirmPopupView.getCancelTextView().setTextColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_ff999999));
        confirmPopupView.getConfirmTextView().setTextColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_656EFE));
        if (isDelete) {
            confirmPopupView.setTitleContent("", "确认删除收货地址？", "");
            confirmPopupView.setCancelText("取消");
            confirmPopupView.setConfirmText("删除");
        } else {
            confirmPopupView.setTitleContent("", "修改信息没有保存，确认现在返回吗？", "");
            confirmPopupView.setCancelText("取消");
            confirmPopupView.setConfirmText("返回");
        }
        confirmPopupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (isDelete) {
                    requestDeleteAddress();
                } else {
                    finish();
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(confirmPopupView)
                .show();
    }

    /**
     * Shows the copied text and, on confirm, loads the recognized bean into the form; no cancel
     * action is registered.
     */
    private void showClipboardTextTips(AddressDetailsBean bean, String currentClipboardText) {
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(mActivity, com.library.ui.R.layout.popup_center_confirm);
        confirmPopupView.getCancelTextView().setTextColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_ff999999));
        confirmPopupView.getConfirmTextView().setTextColor(ContextCompat.getColor(mActivity, com.library.ui.R.color.color_656EFE));
        confirmPopupView.setTitleContent("是否粘贴刚复制的地址？", currentClipboardText, "");
        confirmPopupView.setCancelText("取消");
        confirmPopupView.setConfirmText("确认");
        confirmPopupView.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                refreshUi(bean);
            }
        }, null);
        new XPopup.Builder(mActivity).isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .asCustom(confirmPopupView)
                .show();
    }

    @Override
    public void onClick(View v) {

        // The id checks are separate ifs rather than else-ifs, so each click is tested against
        // every id, but one view matches only one.
        if (v.getId() == com.library.ui.R.id.right_title) {  //删除
            showHasEditedTips(true);
        }

        if (v.getId() == R.id.ll_edit_city_layout) {  //选择地区
            initSelectAddress();
        }

        if (v.getId() == R.id.tv_save) { //保存
            // These locals hide the fields of the same name, which this handler never writes.
            String mName = getViewDataBinding().editName.getText().toString();
            String mMobile = getViewDataBinding().editMobileNumber.getText().toString();
            String mAddressInfo = getViewDataBinding().editAddressInfo.getText().toString();
            //校验
            if (StringUtils.isEmpty(mName)) {
                ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_check_name_tips));
                return;
            }
            if (mName.length() < 2) {
                ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_check_name_length_tips));
                return;
            }
            if (StringUtils.isEmpty(mMobile)) {
                ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_check_mobile_phone_tips));
                return;
            }
            if (!StringUtils.isMobileNum(mMobile)) {
                ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_check_true_mobile_phone_tips));
                return;
            }
            if (StringUtils.isEmpty(mProvinceId)) {
                ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_check_city_tips));
                return;
            }
            if (StringUtils.isEmpty(mCityId)) {
                ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_check_city_tips));
                return;
            }
            if (StringUtils.isEmpty(mAddressInfo)) {
                ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_check_choose_address_info_tips));
                return;
            }
            if (mAddressInfo.length() < 2) {
                ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_check_address_length_tips));
                return;
            }
            // TreeMap keeps the parameter keys in sorted order; country and countryId are fixed
            // values, and addressId is null outside edit mode.
            TreeMap<String, Object> mParValue = new TreeMap<>();
            mParValue.put("addressId", mAddressId);
            mParValue.put("area", mAreaName);
            mParValue.put("areaId", mAreaId);
            mParValue.put("city", mCityName);
            mParValue.put("cityId", mCityId);
            mParValue.put("consignee", mName);
            mParValue.put("country", "中国");
            mParValue.put("countryId", "1");
            mParValue.put("defaultAddress", isDefault);
            mParValue.put("detailAddress", mAddressInfo);
            mParValue.put("phone", mMobile);
            mParValue.put("province", mProvinceName);
            mParValue.put("provinceId", mProvinceId);

            if (!StringUtils.isEmpty(mType)) {
                switch (mType) {
                    case "ADDRESS_TYPE_ADD":
                    case "ADDRESS_TYPE_CONFIRM_ORDER": //新增地址
                        requestAddAddress(mParValue);
                        break;
                    case "ADDRESS_TYPE_EDIT": //编辑地址
                        requestModifyAddress(mParValue);
                        break;
                }
            }
        }
        if (v.getId() == R.id.tv_submit) {
            // The raw text, not a trimmed copy, is sent, so text made only of spaces still goes to
            // recognition.
            String trim = getViewDataBinding().edInput.getText().toString();
            if (TextUtils.isEmpty(trim)) {
                return;
            }
            TreeMap<String, Object> mParValue = new TreeMap<>();
            mParValue.put("addressText", trim);
            // Passing false shows recognition results straight away with a toast and reports
            // errors, unlike the clipboard path.
            getMVVMPresenter().recognitionAddress(mParValue, false, null);
            KeyboardUtils.hideSoftInput(getViewDataBinding().edInput);
            // Clearing focus runs the focus listener, which keeps the box expanded while text
            // remains.
            getViewDataBinding().edInput.clearFocus();
        }
        if (v.getId() == R.id.tv_clear) {
            // Setting empty text runs afterTextChanged, which turns the submit button grey again.
            getViewDataBinding().edInput.setText("");
        }
    }

    @Override
    public void onAddressDetailsSuccess(AddressDetailsBean tempBean) {
        hideLoading();
        refreshUi(tempBean);
    }

    @Override
    public void onAddressDetailsError(Object code, String error) {
        hideLoading();
        ToastHelper.showMsgShort(mActivity, error);
    }

    @Override
    public void addUserAddressSuccess(Response bean) {
        // A reply can arrive with a failure flag; the server message is shown and the screen stays
        // open so the user can retry.
        if (bean.isISuccess()) {
            ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_add_address_success_tips));
            //确认订单那从地址选择进新增
            if (!StringUtils.isEmpty(mType) && mType.equals("ADDRESS_TYPE_CONFIRM_ORDER")) {
                startActivity(AddressManageActivity.class);
                finish();
            } else {
                sendResultToAddressManage();
            }
        } else {
            ToastHelper.showMsgShort(mActivity, bean.getIMsg());
        }
    }

    @Override
    public void addUserAddressError(Object code, String error) {
        ToastHelper.showMsgShort(mActivity, error);
    }

    @Override
    public void deleteAddressSuccess(Response bean) {
        if (bean.isISuccess()) {
            ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.delete_successful));
            sendResultToAddressManage();
        } else {
            ToastHelper.showMsgShort(mActivity, bean.getIMsg());
        }
    }

    @Override
    public void deleteAddressError(Object code, String error) {
        ToastHelper.showMsgShort(mActivity, error);
    }

    @Override
    public void modifyAddressSuccess(Response bean) {
        if (bean.isISuccess()) {
            ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_edit_address_success_tips));
            sendResultToAddressManage();
        } else {
            ToastHelper.showMsgShort(mActivity, bean.getIMsg());
        }
    }

    @Override
    public void modifyAddressError(Object code, String error) {
        // The passed error text is not shown; a fixed failure message is used instead.
        ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.address_edit_edit_address_failure_tips));
    }

    @Override
    public void onRecognitionAddressSuccess(Response<AddressDetailsBean> response, boolean showTipsShow, String currentClipboardText) {
        // On success the recognized region names are removed from the detail text, so the form
        // does not repeat them after the region line.
        if (response.isSuccess()) {
            AddressDetailsBean bean = response.getData();
            if (bean != null) {
                String detailAddress = bean.getDetailAddress();
                String province = bean.getProvince();
                String city = bean.getCity();
                String area = bean.getArea();
                if (TextUtils.isEmpty(detailAddress)) {
                    detailAddress = "";
                }
                if (TextUtils.isEmpty(province)) {
                    province = "";
                }
                if (TextUtils.isEmpty(city)) {
                    city = "";
                }
                if (TextUtils.isEmpty(area)) {
                    area = "";
                }
                // replaceAll treats each name as a regular expression; for example detail
                // "A省B市C区D路5号" with province "A省", city "B市" and area "C区" becomes "D路5号", and an
                // empty name leaves the text unchanged.
                detailAddress = detailAddress.replaceAll(province, "");
                detailAddress = detailAddress.replaceAll(city, "");
                detailAddress = detailAddress.replaceAll(area, "");
                bean.setDetailAddress(detailAddress);
                // The clipboard path asks first through a dialog; the submit path fills the form
                // at once.
                if (showTipsShow) {
                    showClipboardTextTips(bean, currentClipboardText);
                } else {
                    ToastHelper.showMsgShort(mActivity, "识别成功");
                    refreshUi(bean);
                }
            }
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void onRecognitionAddressError(Object code, String error, boolean showTipsShow) {
        // Errors from the automatic clipboard attempt are not shown, so only a user-started
        // recognition reports failure.
        if (!showTipsShow) {
            ToastHelper.showMsgShort(mActivity, error);
        }
    }

    @Override
    public void onDefaultAddressSuccess(Response bean) {
        // Nothing is shown when the reply carries a failure flag; only a transport error reaches
        // the error callback.
        if (bean.isISuccess()) {
            ToastHelper.showMsgShort(mActivity, bean.getIMsg());
        }
    }

    @Override
    public void onDefaultAddressError(Object code, String error) {
        ToastHelper.showMsgShort(mActivity, error);
    }

    /**
     * 解决EditText焦点处理
     *
     * @param ev ev
     * @return boolean
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, the keyboard is hidden when the focused view is an EditText and the
        // touch lands outside it, then the event goes through the normal activity dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its window bounds; for a
     * field at left 40, top 300, 600 wide and 120 high, a touch at (100, 350) is inside and gives
     * false, while (100, 500) gives true. Touches exactly on an edge count as outside because the
     * comparisons are strict.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

}
