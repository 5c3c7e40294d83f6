/*
 * Shows an app-update dialog built from a version bean passed in the arguments under "PARAM_BEAN",
 * and on the update button checks storage permission and, on Android O and later, the
 * install-unknown-apps permission before binding a download service. When the service connects,
 * its binder downloads the bean's app URL and a callback swaps the info layout for a progress
 * layout, refreshing percent, current size and total size. The bean's status decides
 * cancelability: "1", "2" and "4" show the close icon and allow cancelling, while any other status
 * hides it and blocks cancelling. Views are bound in onViewCreated, the bean is read in
 * onActivityCreated, and onStart then relies on the cancelability set there.
 */
package com.library.ui.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.framework.http.download.DownloadCallback;
import com.framework.http.download.model.DownloadBean;
import com.library.common.R;
import com.library.common.bean.UpdateApkVersionBean;
import com.library.common.log.Logs;
import com.library.common.permission.EasyPermissionApply;
import com.library.common.permission.ManifestPermission;
import com.library.common.service.DownloadApkService;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * <h3>Description:版本更新</h3>
 * <p>
 */
public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "UpdateDialogFragment";
    private TextView mTitle, mTips, mContent;
    private LinearLayout mUpdateLayout, mProgressBarLayout;
    private Button mBtnUpdate;
    private ImageView mIvClose;
    private ProgressBar mProgressBar;
    private TextView mProgressPercent, mProgressSize, mTotalSize;
    private EasyPermissionApply mEasyPermissionApply = null;
    private Activity mActivity;
    private UpdateApkVersionBean mUpdateApkVersionBean;

    public static final String TIPS = "请授权访问存储空间权限，否则App无法更新";

    /**
     * Static, so it is shared by every instance: set true in onCreate and false in onDestroyView.
     */
    public static boolean isShow = false;

    /**
     * Returns this fragment rather than a new one, so call it on a freshly constructed instance
     * before showing it, because setArguments cannot be used once the fragment's state is saved.
     */
    public UpdateDialogFragment newInstance(Bundle bundle) {
        if (bundle != null) {
            setArguments(bundle);//传递请求参数
        }
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShow = true;
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpdateAppDialog);
        mActivity = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // onActivityCreated runs before onStart, so isCancelable already reflects the bean's
            // status here.
            if (isCancelable()) { //强制更新在 onActivityCreated 中已设为不可取消
                getDialog().setCanceledOnTouchOutside(true); //点击其他地方可取消
                setCancelable(true); //点击返回键可取消
            }
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {//屏蔽后退键
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key. Status "3" returns true and back is
                    // ignored; status "1" returns false, so back cancels the cancelable dialog;
                    // status "4" returns true, so back is ignored even though the close icon
                    // shows. With no bean, back is handled normally.
                    return keyCode == KeyEvent.KEYCODE_BACK
                            && mUpdateApkVersionBean != null
                            && !mUpdateApkVersionBean.getStatus().equals("1")
                            && !mUpdateApkVersionBean.getStatus().equals("2");
                }
            });
            // Centres the window and stretches it to full width with height following the content;
            // without this the style's default size applies.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_dialog_bg, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments or a bean, the title and content keep their layout text and the dialog
        // stays cancelable, the DialogFragment default.
        if (getArguments() != null) {
            //展示当前版本更新信息
            mUpdateApkVersionBean = (UpdateApkVersionBean) getArguments().getSerializable("PARAM_BEAN");
            if (mUpdateApkVersionBean != null) {
                mTitle.setText(getString(R.string.find_new_version, mUpdateApkVersionBean.getVersion()));
                mContent.setText(mUpdateApkVersionBean.getContent());
                //强制更新不关闭 不可取消更新
                if (mUpdateApkVersionBean.getStatus().equals("1") || mUpdateApkVersionBean.getStatus().equals("2") || mUpdateApkVersionBean.getStatus().equals("4")) {
                    mIvClose.setVisibility(View.VISIBLE);
                    setCancelable(true);
                } else {
                    mIvClose.setVisibility(View.GONE);
                    setCancelable(false);
                }
            }

        }
    }

    /**
     * 初始化控件属性
     */
    private void initView(View view) {
        mTitle = view.findViewById(R.id.version_title);
        mTips = view.findViewById(R.id.version_tips);
        mContent = view.findViewById(R.id.version_content);
        mUpdateLayout = view.findViewById(R.id.update_info_layout);
        mBtnUpdate = view.findViewById(R.id.btn_update);
        mProgressBarLayout = view.findViewById(R.id.update_progress_bar_layout);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mProgressPercent = view.findViewById(R.id.progress_percent);
        mProgressSize = view.findViewById(R.id.apk_download_progress_size);
        mTotalSize = view.findViewById(R.id.apk_total_size);
        mIvClose = view.findViewById(R.id.iv_close);
        mBtnUpdate.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    /**
     * 获取权限操作对象
     */
    protected EasyPermissionApply getPermissionApply() {
        // Created lazily once per fragment with the activity captured in onCreate, so it must not
        // be called before onCreate.
        if (mEasyPermissionApply == null) {
            mEasyPermissionApply = new EasyPermissionApply(mActivity, this);
        }
        return mEasyPermissionApply;
    }


    /**
     * The easypermissions library calls this method again once request groupSTORAGECode is granted, so the
     * grant path runs through the same checks.
     */
    @AfterPermissionGranted(ManifestPermission.groupSTORAGECode)
    public void checkStorage() {
        // When hasPermissions is false, only a log line runs here; the annotation makes the
        // library call this method again after the grant.
        if (getPermissionApply().hasPermissions(ManifestPermission.groupSTORAGECode, ManifestPermission.getGroupSTORAGE())) {
            //已经获取过权限，可直接执行相关操作
            //查看源APP对应的安装权限 没有先跳转到设置打开 否则无法安装
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // canRequestPackageInstalls exists only from API 26, which is why it sits behind
                // the SDK check; older versions download straight away.
                boolean b = mActivity.getPackageManager().canRequestPackageInstalls();
                if (b) {
                    downloadApp();
                } else {
                    // Opens the system screen for this package's unknown-sources setting with
                    // request code 1008; this branch does not start the download.
                    Uri packageUri = Uri.parse("package:" + mActivity.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // 跳转到手机安装未知应用的界面
                    startActivityForResult(intent, 1008);
                }
            } else {
                downloadApp();
            }
            Logs.logPint("权限申请成功++++++++++++++++++++++++++++");
        } else {
            Logs.logPint("权限获取失败++++++++++++++++++++++++++++");
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_update) {//开始更新
            //检测存储权限
            checkStorage();
        } else if (id == R.id.iv_close) {//关闭
            dismiss();
        }
    }

    //存储权限被拒绝时提示并关闭
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. An empty grantResults, as when the request is
        // interrupted, counts as a denial: the TIPS toast shows and the dialog closes.
        if (requestCode == 1) {
            //grantResults：PackageManager#PERMISSION_DENIED  PackageManager#PERMISSION_GRANTED
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), TIPS, Toast.LENGTH_LONG).show();
                dismiss();
            }
        }
    }

    /**
     * 版本更新
     */
    private void downloadApp() {
        // Binding is asynchronous; the download only starts when conn's onServiceConnected
        // receives the binder.
        DownloadApkService.bindService(getActivity(), conn);
    }

    //绑定下载服务，连接后开始下载并刷新进度
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取到二级服务传递过来的binder
            Log.e(TAG, "ComponentName:" + name);
            Log.e(TAG, "IBinder:" + service);
            if (service != null) {
                ((DownloadApkService.DownloadBinder) service).startDownloadApk(mUpdateApkVersionBean.getApp_url(), new DownloadCallback() {
                    @Override
                    public void onProgress(DownloadBean.State state, long currentSize, long totalSize, float progress) {
                        // Each view is null-checked because callbacks can arrive after the view
                        // has been torn down; the title and layout switch repeat on every progress
                        // tick.
                        if (null != mTitle) {
                            mTitle.setText(R.string.downloading_apk_);
                        }
                        if (null != mUpdateLayout) {
                            mUpdateLayout.setVisibility(View.GONE);
                        }
                        if (null != mProgressBarLayout) {
                            mProgressBarLayout.setVisibility(View.VISIBLE);
                        }
                        //百分比
                        if (null != mProgressPercent) {
                            // The raw float is concatenated, so progress 42.5 shows as "42.5"
                            // followed by the percent string resource.
                            String progressPercent = progress + mActivity.getString(R.string.downloading_apk_progress_percent);
                            mProgressPercent.setText(progressPercent);
                        }
                        if (null != mProgressBar) {
                            // The cast truncates, so 42.9 sets the bar to 42.
                            mProgressBar.setProgress((int) progress);
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        //当前进度
                        if (null != mProgressSize) {
                            // This update is posted to the view's message queue, while the other
                            // views are set directly on the callback's thread.
                            mProgressSize.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Rounds down to whole megabytes before widening to float:
                                    // 5,767,168 bytes is 5.5 MB, truncated to 5 and shown as
                                    // "5.0".
                                    float mb = (int) (currentSize / 1024.0 / 1024.0);
                                    mProgressSize.setText(mActivity.getString(R.string.downloading_apk_unit, String.valueOf(mb)));
                                }
                            });
                        }

                        //总进度
                        if (null != mTotalSize) {
                            // Same truncation as the current size: a 10.9 MB total shows as
                            // "10.0".
                            float mb = (int) (totalSize / 1024.0 / 1024.0);
                            mTotalSize.setText(mActivity.getString(R.string.downloading_apk_unit, String.valueOf(mb)));
                        }
                        Logs.logError(TAG, "下载进度：" + progress);
                        Logs.logError(TAG, "下载大小：" + currentSize);
                        Logs.logError(TAG, "总大小：" + totalSize);
                    }

                    @Override
                    public void onError(Throwable ex) {

                    }

                    @Override
                    public void onSuccess(DownloadBean bean) {

                    }

                });
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * FragmentManager已销毁时不显示，show出错时捕获异常避免崩溃
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing is skipped on a destroyed manager, and any exception from super.show, such as
        // one thrown after state is saved, is printed instead of rethrown.
        if (manager.isDestroyed()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is cleared before the superclass call so it is reset even if later steps fail.
        isShow = false;
        super.onDestroyView();
        // Dismissing here closes the dialog when the view is torn down, so the dialog does not
        // outlive its view.
        dismiss();
    }


}
