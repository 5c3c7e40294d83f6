/*
 * Shows the cached user profile and lets the user replace the avatar and, if none is set yet, the
 * user name. initWidget loads the cached UserInfoBean and fills the views. Tapping the avatar
 * checks permissions, opens the gallery and uploads the first picked image; the upload callback
 * keeps the resulting URL in mAvatarUrl. The commit button sends the name and/or mAvatarUrl
 * through UserInfoPresenter.updateUserInfo, and the presenter answers through updateInfoSucceed or
 * updateInfoFailed. On success the cached bean is updated, written back under "USER_INFO" and an
 * event is broadcast.
 */
package module.bbmalls.me.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.https.Response;
import com.library.common.interfac.OnUploadImgListener;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.PictureSelectorUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.bean.MultiImageBean;
import com.library.ui.bean.UserInfoBean;
import com.library.ui.utils.UploadPicUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.databinding.UserInfoDataBinding;
import module.bbmalls.me.mvvm_presenter.UserInfoPresenter;
import module.bbmalls.me.mvvm_view.UserInfoUiView;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 用户信息
 *
 */
public class UserInfoActivity extends BaseActivity<UserInfoUiView, UserInfoPresenter, UserInfoDataBinding> implements View.OnClickListener, UserInfoUiView {
    /**
     * Profile read from preferences in initWidget. When it is null, no avatar or name listeners
     * are attached and a successful update leaves the cache untouched.
     */
    private UserInfoBean userInfoBean;
    /**
     * URL of the last successfully uploaded avatar. It stays null until an upload succeeds, and
     * the commit checks treat null as "no new avatar".
     */
    private String mAvatarUrl;
    private UploadPicUtils mUploadPicUtils;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        initToolBar();
        initWidget();
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar, getResources().getString(R.string.user_info_title));
        getViewDataBinding().toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initWidget() {
        userInfoBean = SpUtils.getInstance(mActivity).getObject("USER_INFO", UserInfoBean.class);
        if (userInfoBean != null) {
            ImageUtil.loadImg(mActivity, userInfoBean.getAvatarUrl(), R.drawable.common_icon_default_circle_avatar, true, getViewDataBinding().avatar);
            getViewDataBinding().avatar.setOnClickListener(this);
            getViewDataBinding().userInfoMobileNumber.setText(userInfoBean.getPhone());
            getViewDataBinding().userInfoEmailAddress.setText(StringUtils.formatString(userInfoBean.getEmail(), "无"));
            // A name can only be set once. An empty stored name leaves the field editable, while
            // an existing name fills and locks it. The field's enabled state later decides which
            // values a commit may send.
            if (TextUtils.isEmpty(userInfoBean.getUserName())) {
                getViewDataBinding().nameEt.setEnabled(true);
                getViewDataBinding().nameEt.setOnClickListener(this);
            } else {
                getViewDataBinding().nameEt.setText(userInfoBean.getUserName());
                getViewDataBinding().nameEt.setEnabled(false);
            }
        }
        getViewDataBinding().commitTv.setOnClickListener(this);
        mUploadPicUtils = new UploadPicUtils();
        mUploadPicUtils.setOnUploadImgListener(new OnUploadImgListener() {
            @Override
            public void onSuccess(String url) {
                //图片上传成功
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || StringUtils.isEmpty(url)) {
                    // Results that arrive while the activity is finishing or destroyed, or that
                    // carry an empty URL, are dropped before any view is touched.
                    return;
                }
                // A relative path gets the fixed image host prepended; for example "avatar/a.png"
                // becomes host + "avatar/a.png". A value starting with "http" is kept as is.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    url = "https://img.cdn.example/" + url;
                }
                MultiImageBean multiImageBean = new MultiImageBean();
                multiImageBean.setImageUrl(url);
                // Only the displayed image and this field change here. The server is not told
                // until the commit button is pressed.
                mAvatarUrl = url;
                ImageUtil.loadImg(mActivity, url, R.drawable.common_icon_default_circle_avatar, true, getViewDataBinding().avatar);

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.avatar) {
            checkPermission();
        } else if (id == R.id.commit_tv) {
            //提交修改内容到服务器
            String name = getViewDataBinding().nameEt.getText().toString().trim();
            // Only non-empty values are put into the map, so the request carries just the fields
            // being changed.
            TreeMap<String, Object> map = new TreeMap<>();
            // With an editable name, at least one of name or avatar is required; for example, name
            // "Tom" with no upload sends only userName. With a locked name, only a new avatar can
            // be sent.
            if (getViewDataBinding().nameEt.isEnabled()) {
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(mAvatarUrl)) {
                    ToastHelper.showMsgShort(this, "请输入昵称或选择新头像");
                    return;
                }
                if (!TextUtils.isEmpty(name)) {
                    map.put("userName", name);
                }
                if (!TextUtils.isEmpty(mAvatarUrl)) {
                    map.put("avatarUrl", mAvatarUrl);
                }
            } else {
                if (TextUtils.isEmpty(mAvatarUrl)) {
                    ToastHelper.showMsgShort(this, "请选择新头像");
                    return;
                }
                map.put("avatarUrl", mAvatarUrl);
            }
            getMVVMPresenter().updateUserInfo(map);
        }
    }

    @Override
    public void updateInfoSucceed(Response response) {
        if (response == null) {
            ToastHelper.showMsgShort(this, "更新信息失败");
            return;
        }
        if (response.isSuccess()) {
            ToastHelper.showMsgShort(this, "修改信息成功");
            // Re-reads the field with the same enabled check as the commit. A non-empty sent name
            // is copied into the bean and the field is locked, so the name cannot be set again.
            String name = getViewDataBinding().nameEt.getText().toString().trim();
            if (getViewDataBinding().nameEt.isEnabled()) {
                if (!TextUtils.isEmpty(name)) {
                    if (userInfoBean != null) {
                        userInfoBean.setUserName(name);
                    }
                    getViewDataBinding().nameEt.setEnabled(false);
                }
            }
            // The bean is changed in memory only if it exists, and it is persisted once after both
            // updates.
            if (userInfoBean != null && !TextUtils.isEmpty(mAvatarUrl)) {
                userInfoBean.setAvatarUrl(mAvatarUrl);
            }
            if (userInfoBean != null) {
                SpUtils.getInstance(mActivity).put("USER_INFO", userInfoBean);
            }
            BaseEvent<UserInfoBean> userInfoBeanBaseEvent = new BaseEvent<>();
            // Subscribers must listen for this same numeric code. The event carries no bean
            // payload.
            userInfoBeanBaseEvent.setCode(1118484);
            EventBusUtils.sendEvent(userInfoBeanBaseEvent);
        } else {
            if (!TextUtils.isEmpty(response.getMsg())) {
                ToastHelper.showMsgShort(this, "" + response.getMsg());
            }
        }
    }

    @Override
    public void updateInfoFailed(String msg) {
        ToastHelper.showMsgShort(this, "" + msg);
    }

    /**
     * EasyPermissions calls this method again when request groupNeedPermissionsCode is granted, so the gallery opens
     * without a second tap. Without the permissions, this method itself does nothing.
     */
    @AfterPermissionGranted(ManifestPermission.groupNeedPermissionsCode)
    private void checkPermission() {
        // The gallery opens only when every permission in the group is held. Otherwise nothing
        // happens here until the annotated re-invocation.
        if (getPermissionApply().hasPermissions(ManifestPermission.groupNeedPermissionsCode, ManifestPermission.getNeedPermissionsGroup())) {
            PictureSelectorUtils.getInstance().openGallery(mActivity, 201, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    // Only the first selected item is uploaded, using its real file path. An empty
                    // or null result does nothing.
                    if (result != null && result.size() > 0) {
                        mUploadPicUtils.okHttpUploadImage_(mActivity, result.get(0).getRealPath());
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }
}
