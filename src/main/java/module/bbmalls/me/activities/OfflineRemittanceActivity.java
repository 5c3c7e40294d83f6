/*
 * Offline remittance screen: it shows the company bank details for copying, lets the user pick one
 * photo of the payment voucher, uploads it, and submits the voucher URL together with the order
 * number. The order number comes from the PARAM_ID extra, and the bank info is requested once in
 * initView and bound through the data binding. The upload helper's callbacks store the returned
 * URL in mUpLoadUrl, which is the only gate on submission: an empty value gives a toast instead of
 * a request. A successful submit opens SimpleSuccessActivity with type "3" and closes this screen.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.https.Response;
import com.library.common.interfac.OnUploadImgListener;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.PictureSelectorUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.utils.UploadPicUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.CompanyBankInfoBean;
import module.bbmalls.me.databinding.ActivityOfflineRemittanceDataBinding;
import module.bbmalls.me.mvvm_presenter.OffLinePresenter;
import module.bbmalls.me.mvvm_view.OffLineUiView;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Offline remittance
 */

public class OfflineRemittanceActivity extends BaseActivity<OffLineUiView, OffLinePresenter, ActivityOfflineRemittanceDataBinding> implements View.OnClickListener, OffLineUiView {

    /**
     * Starts empty; initView replaces it with the saved state or the intent extras.
     */
    private Bundle bundle = new Bundle();
    /**
     * Created in initWidget; its listener writes mUpLoadUrl.
     */
    private UploadPicUtils mUploadPicUtils;
    //订单编号
    private String mOrderNo = "";
    //图片上传传回的url
    private String mUpLoadUrl = "";

    @Override
    public OffLinePresenter createPresenter() {
        return new OffLinePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offline_remittance;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // On restore the saved state replaces bundle, but the order number is still read from the
        // intent extras; with no extras mOrderNo stays empty.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
            if (getIntent() != null && getIntent().getExtras() != null) {
                mOrderNo = getIntent().getExtras().getString("PARAM_ID", "");
            }
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                bundle = getIntent().getExtras();
                mOrderNo = bundle.getString("PARAM_ID", "");
            }
        }

        initToolBar();

        initWidget();

        // Bank details are requested once; on error there is only a toast, and the fields keep
        // what the layout bound.
        getMVVMPresenter().requestCompanyBank();
    }

    /**
     * Initialize TitleBar
     */
    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(OfflineRemittanceActivity.this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.offline_remittance_title));
        // Transparent toolbar so the screen background shows behind the title.
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Initialize UI Control
     */
    private void initWidget() {
        getViewDataBinding().copyTypeCompanyName.setOnClickListener(this);
        getViewDataBinding().copyTypeBankAccount.setOnClickListener(this);
        getViewDataBinding().copyTypeBankAddress.setOnClickListener(this);
        getViewDataBinding().selectorPhotos.setOnClickListener(this);
        getViewDataBinding().tvConfirm.setOnClickListener(this);
        // One uploader serves every pick, so a later upload overwrites the stored URL.
        mUploadPicUtils = new UploadPicUtils();
        mUploadPicUtils.setOnUploadImgListener(new OnUploadImgListener() {
            @Override
            public void onSuccess(String url) {
                // A success URL is kept only while the activity is alive; one that arrives after
                // destroy or finish is dropped.
                if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                    mUpLoadUrl = url;
                }
            }

            @Override
            public void onFailure(String url) {
                // Failure clears any earlier URL, so a failed re-upload blocks submit even after
                // an earlier upload worked.
                mUpLoadUrl = "";
            }
        });
    }

    /**
     * Initiate Remittance Request
     */
    private void requestSubmit() {
        // An empty URL means there has been no successful upload yet; the user gets a toast and no
        // request is sent.
        if (StringUtils.isEmpty(mUpLoadUrl)) {
            ToastHelper.showMsgShort(mActivity, "请上传汇款凭证");
            return;
        }
        // TreeMap keeps the parameter keys sorted, so fpayVoucher comes before ftransId.
        TreeMap<String, Object> mRequestParams = new TreeMap<>();
        mRequestParams.put("fpayVoucher", mUpLoadUrl);
        // Sent as is, even when empty because no PARAM_ID was passed.
        mRequestParams.put("ftransId", mOrderNo);
        getMVVMPresenter().requestSubmit(mRequestParams);
    }

    /**
     * Setting the positive image
     */
    private void setImgFront(String path) {
        changeBg();
    }

    private void changeBg() {
        // An empty URL disables and greys out the confirm button; otherwise the button gets the
        // blue style, but only if it was disabled, so repeated calls don't reset it.
        if (StringUtils.isEmpty(mUpLoadUrl)) {
            getViewDataBinding().tvConfirm.setEnabled(false);
            getViewDataBinding().tvConfirm.setBackgroundResource(R.drawable.common_bg_radius_4_f6f6f6);
            getViewDataBinding().tvConfirm.setTextColor(getResources().getColor(R.color.color_ff999999));
        } else {
            if (!getViewDataBinding().tvConfirm.isEnabled()) {
                getViewDataBinding().tvConfirm.setEnabled(true);
                getViewDataBinding().tvConfirm.setBackgroundResource(R.drawable.common_bg_radius_6_blue);
                getViewDataBinding().tvConfirm.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Copy Text
     */
    private void copyData(String text) {
        // Copies the view's current text, so before the bank info loads it copies whatever the
        // layout shows.
        ClipboardUtils.copyText(text);
        ToastHelper.showMsgShort(mActivity, getResources().getString(R.string.copy_successful));
    }

    @Override
    public void onClick(View v) {
        int clickViewId = v.getId();
        if (clickViewId == R.id.copy_type_company_name) {// Copy Company Name
            copyData(getViewDataBinding().companyName.getText().toString());
        } else if (clickViewId == R.id.copy_type_bank_account) {// Copy Bank Account
            copyData(getViewDataBinding().bankAccount.getText().toString());
        } else if (clickViewId == R.id.copy_type_bank_address) {// Copy Address
            copyData(getViewDataBinding().bankAddressInfo.getText().toString());
        } else if (clickViewId == R.id.selector_photos) {// Click to upload photos
            // A photo pick goes through the permission check first.
            checkPermission();
        } else if (clickViewId == R.id.tv_confirm) {// click to initiate remittance
            requestSubmit();
        }
    }

    /**
     * Company bank information request success callback
     *
     * @param tempBean
     */
    @Override
    public void onCompanyBankInfoSuccess(CompanyBankInfoBean tempBean) {
        if (tempBean != null) {
            // A null bean leaves the bound fields unchanged.
            getViewDataBinding().setCompanyBankInfo(tempBean);
        }
    }

    /**
     * Company bank information request error callback
     *
     * @param code
     * @param desc
     */
    @Override
    public void onCompanyBankInfoError(Object code, String desc) {
        ToastHelper.showMsgShort(mActivity, desc);
    }

    /**
     * Initiate an Offline Remittance Request to Success the Callback
     *
     * @param tempBean
     */
    @Override
    public void onSubmitSuccess(Response tempBean) {
        Bundle successBundle = new Bundle();
        // The success screen reads PARAM_TYPE "3" and the offline title from this bundle.
        successBundle.putString("PARAM_TYPE", "3");
        successBundle.putString("GET_TITLE", getString(R.string.simple_title_type_off_line));
        startActivity(SimpleSuccessActivity.class, successBundle);
        // finish removes the form, so back from the success screen does not return to it.
        finish();
    }

    /**
     * Initiate an Offline Remittance Request Request Error Callback
     *
     * @param code
     * @param desc
     */
    @Override
    public void onSubmitError(Object code, String desc) {
        ToastHelper.showMsgShort(mActivity, desc);
    }

    /**
     * Check for Photo Acquisition Permissions
     */
    @AfterPermissionGranted(ManifestPermission.groupNeedPermissionsCode)
    private void checkPermission() {
        // AfterPermissionGranted makes EasyPermissions call this method again once the request
        // code's permissions are granted; without them, nothing opens here.
        if (getPermissionApply().hasPermissions(ManifestPermission.groupNeedPermissionsCode, ManifestPermission.getNeedPermissionsGroup())) {
            // The gallery allows one item, so only the first result is used.
            PictureSelectorUtils.getInstance().openGallery(mActivity, 1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    LocalMedia media = result.get(0);
                    String TAG = PictureSelectorUtils.class.getSimpleName();
                    // Uploads from the real path; the result arrives later through the listener
                    // set in initWidget.
                    mUploadPicUtils.okHttpUploadImage_(mActivity, result.get(0).getRealPath());
                    // Debug logs of the picked media's paths, crop and compression flags, size and
                    // dimensions.
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "绝对路径:" + media.getRealPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.i(TAG, "Size: " + media.getSize());
                    // The local file is previewed at once, before the upload finishes, so a
                    // picture can show while submit still fails on an empty URL.
                    ImageUtil.loadImg(mActivity, result.get(0).getRealPath(), getViewDataBinding().photos);

                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
