/*
 * Walks the user through photographing each point of an item, one point at a time. initView parses
 * the point list and exits on bad input; showPoint then drives the guide images, the thumbnail
 * highlight and the commit state. Photos from the CameraView listener and from the gallery both go
 * to onPhotoReady, which uploads the file. The upload listener then calls onPhotoUploaded, which
 * stores the URL on the point and asks the presenter for a single identification; the answer comes
 * back to onSingleIdentificationSuccess or onSingleIdentificationError. mList is assigned
 * mBean.list itself, so every change to a point is carried by the bean posted on commit.
 */
package module.bbmalls.me.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.library.common.base.BaseActivity;
import com.library.common.eventBus.BaseEvent;
import com.library.common.eventBus.EventBusUtils;
import com.library.common.eventBus.EventCode;
import com.library.common.interfac.OnUploadImgListener;
import com.library.common.permission.ManifestPermission;
import com.library.common.utils.ImageUtil;
import com.library.common.utils.PictureSelectorUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.ToastHelper;
import com.library.common.utils.ToolBarUtils;
import com.library.ui.utils.UploadPicUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import module.bbmalls.me.R;
import module.bbmalls.me.adapter.AuthGoodsImgAdapter;
import module.bbmalls.me.bean.auth.AuthImageBean;
import module.bbmalls.me.bean.auth.AuthManagerBean;
import module.bbmalls.me.bean.auth.SingleIdentificationBean;
import module.bbmalls.me.databinding.ActivityAuthCameraBinding;
import module.bbmalls.me.mvvm_presenter.IdentificationPresenter;
import module.bbmalls.me.mvvm_view.IdentificationUiView;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 真伪鉴定拍照：the H5 page passes the points to photograph (PARAM_STRING, an AuthManagerBean as
 * JSON). Each photo is taken with the camera or picked from the album, uploaded, and sent to the
 * single identification request. Commit hands the bean with the photos back to
 * NativeWebViewActivity (event GET_IDENTIFICATION_DATA).
 */
public class AuthCameraActivity extends BaseActivity<IdentificationUiView, IdentificationPresenter, ActivityAuthCameraBinding>
        implements View.OnClickListener, OnItemClickListener, IdentificationUiView {

    /**
     * Null until initView parses it; the rest of the screen runs only when it holds a non-empty
     * list.
     */
    private AuthManagerBean mBean;
    private List<AuthImageBean> mList = new ArrayList<>();
    private AuthGoodsImgAdapter mAdapter;
    private UploadPicUtils mUploadPicUtils;
    /**
     * The point shown now, and the point whose photo is being uploaded. They differ when the user
     * moves on before the upload answers.
     */
    private int mPosition = 0;
    /**
     * Starts at -1, meaning no upload has started, which the range checks in onPhotoUploaded and
     * onSingleIdentificationSuccess reject. Example: a photo of point 2 sets it to 2; if the user
     * then taps next, mPosition becomes 3, but the URL still lands on point 2.
     */
    private int mUploadPosition = -1;

    @Override
    public IdentificationPresenter createPresenter() {
        return new IdentificationPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auth_camera;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Missing extras give a null string, and Gson returns null for null input instead of
        // throwing, so the check below covers that case too.
        Bundle bundle = getIntent().getExtras();
        String message = bundle != null ? bundle.getString("PARAM_STRING") : null;
        try {
            mBean = new Gson().fromJson(message, AuthManagerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mBean == null || mBean.list == null || mBean.list.isEmpty()) {
            ToastHelper.showMsgShort(mActivity, "鉴定信息有误");
            finish();
            // Without this return, the setup below would still run after finish() and index into a
            // missing list.
            return;
        }
        mList = mBean.list;
        initToolBar();
        initWidget();
        // Must run before showPoint, which calls mAdapter.setItemViewChoose.
        initAdapter();
        // index names the point the H5 page opened the camera for.
        showPoint(mBean.index >= 0 && mBean.index < mList.size() ? mBean.index : 0);
    }

    private void initToolBar() {
        ToolBarUtils.getInstance().setTitleCenter(this, getViewDataBinding().toolbarLayout.toolbar,
                TextUtils.isEmpty(mBean.cnName) ? "真伪鉴定" : mBean.cnName);
    }

    private void initWidget() {
        // Tying the camera to this activity's lifecycle opens and closes it with the screen, with
        // no manual start or stop calls.
        getViewDataBinding().camera.setLifecycleOwner(this);
        getViewDataBinding().camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // A time-based name gives each shot its own file in the cache directory, so a
                // retake does not reuse the earlier file.
                File file = new File(getCacheDir(), "auth_" + System.currentTimeMillis() + ".jpg");
                result.toFile(file, new FileCallback() {
                    @Override
                    public void onFileReady(File file) {
                        // A null file means the save failed; the view is then left unchanged and
                        // nothing is uploaded.
                        if (file != null) {
                            onPhotoReady(file.getAbsolutePath());
                        }
                    }
                });
            }
        });
        getViewDataBinding().takeCamera.setOnClickListener(this);
        getViewDataBinding().takeAlbum.setOnClickListener(this);
        getViewDataBinding().restartTakePhoto.setOnClickListener(this);
        getViewDataBinding().nextPic.setOnClickListener(this);
        getViewDataBinding().btnCommit.setOnClickListener(this);
        getViewDataBinding().commitCopy.setOnClickListener(this);

        mUploadPicUtils = new UploadPicUtils();
        mUploadPicUtils.setOnUploadImgListener(new OnUploadImgListener() {
            @Override
            public void onSuccess(String url) {
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    return;
                }
                onPhotoUploaded(url);
            }

            @Override
            public void onFailure(String msg) {
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    return;
                }
                // The photo stays on screen, but realImage is not set, so updateCommitState still
                // counts the point as untaken.
                hideLoading();
                ToastHelper.showMsgShort(mActivity, "图片上传失败，请重新拍摄");
            }
        });
    }

    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutHorizontal(this, getViewDataBinding().recyclerView);
        mAdapter = new AuthGoodsImgAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        getViewDataBinding().recyclerView.setAdapter(mAdapter);
    }

    /**
     * Shows the point's guide: its sample image, its outline over the camera and its tip text. A
     * point that already has a photo shows that photo with the retake/next buttons.
     */
    private void showPoint(int position) {
        // Set first, because onPhotoReady reads it to decide which point a new photo belongs to.
        mPosition = position;
        mAdapter.setItemViewChoose(position);
        AuthImageBean item = mList.get(position);
        ImageUtil.loadImg(mActivity, item.pointImage, getViewDataBinding().placeholderIcon);
        ImageUtil.loadImg(mActivity, item.pointBackgroundImage, getViewDataBinding().placeholderLogo);
        String tips = TextUtils.isEmpty(item.pointText) ? "" : item.pointText;
        if (!TextUtils.isEmpty(item.pointDesc)) {
            // Example: pointText Front and pointDesc Keep flat give Front, a line break, then Keep
            // flat; with only one of them, that one is shown alone, and with neither, the tip is
            // empty.
            tips = TextUtils.isEmpty(tips) ? item.pointDesc : tips + "\n" + item.pointDesc;
        }
        getViewDataBinding().tvTips.setText(tips);
        // A point that already has realImage, whether from this screen or from the incoming bean,
        // opens in review mode.
        if (TextUtils.isEmpty(item.realImage)) {
            showTakeView();
        } else {
            showPhotoView(item.realImage);
        }
        updateCommitState();
    }

    private void showTakeView() {
        getViewDataBinding().goodsLogo.setVisibility(View.GONE);
        getViewDataBinding().placeholderLogo.setVisibility(View.VISIBLE);
        getViewDataBinding().llTakeCamera.setVisibility(View.VISIBLE);
        getViewDataBinding().llRestartTakeCamera.setVisibility(View.GONE);
    }

    private void showPhotoView(String path) {
        ImageUtil.loadImg(mActivity, path, getViewDataBinding().goodsLogo);
        getViewDataBinding().goodsLogo.setVisibility(View.VISIBLE);
        getViewDataBinding().placeholderLogo.setVisibility(View.GONE);
        getViewDataBinding().llTakeCamera.setVisibility(View.GONE);
        getViewDataBinding().llRestartTakeCamera.setVisibility(View.VISIBLE);
    }

    /**
     * A photo of the current point is on disk: show it and upload it.
     */
    private void onPhotoReady(String path) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        showPhotoView(path);
        // Captured now, because mPosition can change before the upload answers.
        mUploadPosition = mPosition;
        showLoading();
        mUploadPicUtils.okHttpUploadImage_(mActivity, path);
    }

    /**
     * The uploaded photo becomes the point's real image and is sent to identification. A retaken
     * point sends its earlier record id, so that record is updated.
     */
    private void onPhotoUploaded(String url) {
        // An out-of-range target only clears the loading indicator.
        if (mUploadPosition < 0 || mUploadPosition >= mList.size()) {
            hideLoading();
            return;
        }
        AuthImageBean item = mList.get(mUploadPosition);
        // Written onto the bean's own entry, so the URL and haveUpdate travel with the bean posted
        // on commit.
        item.realImage = url;
        item.haveUpdate = true;
        // Recounted before the request, so commit can open even if identification then fails.
        updateCommitState();
        // TreeMap keeps the keys sorted: identificationImageUrl, then identificationRecordId when
        // present, then pointLocation.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("identificationImageUrl", url);
        params.put("pointLocation", item.pointLocation);
        // A first upload has no record id; onSingleIdentificationSuccess stores the returned one,
        // which a retake of the same point then sends.
        if (!TextUtils.isEmpty(item.identificationRecordId)) {
            params.put("identificationRecordId", item.identificationRecordId);
        }
        getMVVMPresenter().querySingleIdentification(params);
    }

    /**
     * Commit is open when every point marked important (hasImportant 1) has a photo and at least
     * minPointImageNumber photos are taken. Without a minimum, every point needs a photo. While
     * closed, commitCopy lies over the button and explains why.
     */
    private void updateCommitState() {
        int taken = 0;
        boolean importantTaken = true;
        // Example: four points, minimum "2", points 1 and 2 photographed, and point 3 important
        // and empty. taken is 2, which meets the minimum, but importantTaken is false, so commit
        // stays closed.
        for (AuthImageBean bean : mList) {
            if (!TextUtils.isEmpty(bean.realImage)) {
                taken++;
            } else if (bean.hasImportant == 1) {
                importantTaken = false;
            }
        }
        int min = mList.size();
        Object minNumber = mBean.minPointImageNumber;
        // A numeric value such as 3.0 becomes 3 through intValue.
        if (minNumber instanceof Number) {
            min = ((Number) minNumber).intValue();
        } else if (minNumber instanceof String && !TextUtils.isEmpty((String) minNumber)
                && TextUtils.isDigitsOnly((String) minNumber)) {
            min = Integer.parseInt((String) minNumber);
        }
        // A minimum of 0 with no important points opens commit before any photo is taken.
        boolean canCommit = importantTaken && taken >= min;
        getViewDataBinding().btnCommit.setEnabled(canCommit);
        getViewDataBinding().btnCommit.setBackgroundResource(canCommit ? R.drawable.common_bg_radius_4_blue : R.drawable.common_bg_radius_gray);
        // commitCopy covers the disabled button and catches taps, so onClick can explain why
        // commit is closed.
        getViewDataBinding().commitCopy.setVisibility(canCommit ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.take_camera) {
            getViewDataBinding().camera.takePicture();
        } else if (id == R.id.take_album) {
            checkPermission();
        } else if (id == R.id.restart_take_photo) {
            // Only swaps the views back to the camera; realImage stays set, so the point keeps
            // counting toward commit until a new upload replaces it.
            showTakeView();
        } else if (id == R.id.next_pic) {
            if (mPosition < mList.size() - 1) {
                showPoint(mPosition + 1);
            } else {
                ToastHelper.showMsgShort(mActivity, "已是最后一张");
            }
        } else if (id == R.id.commit_copy) {
            ToastHelper.showMsgShort(mActivity, "请先拍摄所有必拍部位");
        } else if (id == R.id.btn_commit) {
            // NativeWebViewActivity shows the photos in the next H5 page.
            EventBusUtils.sendEvent(new BaseEvent<>(EventCode.GET_IDENTIFICATION_DATA, mBean));
            finish();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        showPoint(position);
    }

    /**
     * If permissions are missing, nothing opens on this call; the annotation lets EasyPermissions
     * call this method again once the permissions for that request code are granted.
     */
    @AfterPermissionGranted(ManifestPermission.groupNeedPermissionsCode)
    private void checkPermission() {
        if (getPermissionApply().hasPermissions(ManifestPermission.groupNeedPermissionsCode, ManifestPermission.getNeedPermissionsGroup())) {
            // Asks for at most one image; the first result's real path takes the same route as a
            // camera shot.
            PictureSelectorUtils.getInstance().openGallery(mActivity, 1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    if (result != null && result.size() > 0) {
                        onPhotoReady(result.get(0).getRealPath());
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Ends the chain started in onPhotoReady: loading stops, and the returned record id goes on
     * the uploaded point, which may not be the one now shown.
     */
    @Override
    public void onSingleIdentificationSuccess(SingleIdentificationBean bean) {
        hideLoading();
        if (bean != null && mUploadPosition >= 0 && mUploadPosition < mList.size()) {
            mList.get(mUploadPosition).identificationRecordId = bean.getIdentificationRecordId();
        }
    }

    @Override
    public void onSingleIdentificationError(Object tag, String error) {
        // The URL already set on the point is kept, so a failed identification does not block
        // commit.
        hideLoading();
        ToastHelper.showMsgShort(mActivity, error);
    }

    /**
     * This screen asks for single identifications only.
     */
    @Override
    public void onWholeIdentificationSuccess(SingleIdentificationBean bean) {
    }

    @Override
    public void onWholeIdentificationError(Object tag, String error) {
    }
}
