/*
 * Wraps the EasyPermissions library for one host, an androidx Fragment or an Activity given to the
 * constructor, so callers can check and request runtime permissions and get the outcome through an
 * OnPermissionsCallBackListener. hasPermissions records the request code. The granted and denied
 * callbacks report only results whose code matches it. A denial the system marks as permanent also
 * shows a settings dialog whose text is chosen by request code. The static helpers need no
 * instance: checkDeniedPermissionsNeverAskAgain shows its own settings dialog and keeps it in a
 * static field that destroyDialog dismisses.
 */
package com.library.common.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.library.common.R;
import com.library.common.interfac.OnPermissionsCallBackListener;
import com.library.common.log.Logs;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * permission 请求帮助类
 */
public class EasyPermissionApply implements EasyPermissions.PermissionCallbacks {
    private Context mContext;
    private Fragment mFragment;
    private Activity mActivity;
    /**
     * Static, so one field holds the dialog last built by checkDeniedPermissionsNeverAskAgain
     * across all instances, and each later call replaces the reference.
     */
    private static AlertDialog mAlertDialog;
    private Object objectParams;
    private OnPermissionsCallBackListener mOnPermissionsCallBackListener;
    /**
     * Request code given to startActivityForResult when the user opens the app's system settings
     * page from the never-ask-again dialog.
     */
    public static int requestCodePermission = 1005;
    /**
     * Stays -1 until hasPermissions runs. The result callbacks compare against it, so only the
     * most recent request's code reaches the listener.
     */
    private int mPermissionCode = -1;  // 请求权限的code

    /**
     * Only androidx Fragment and Activity hosts are recognised. Any other object, including a
     * platform android.app.Fragment, leaves both fields null, and hasPermissions then never asks
     * for anything.
     */
    public EasyPermissionApply(Context context, Object object) {
        this.mContext = context;
        this.objectParams = object;
        if (object instanceof Fragment) {
            mFragment = (Fragment) object;
        }
        if (object instanceof Activity) {
            mActivity = (Activity) object;
        }
    }

    /**
     * 动态权限回调
     *
     * @param onPermissionsCallBackListener
     */
    public void setOnPermissionsCallBackListener(OnPermissionsCallBackListener onPermissionsCallBackListener) {
        this.mOnPermissionsCallBackListener = onPermissionsCallBackListener;
    }

    /**
     * 检查权限是否开启，未开启请求动态开启权限
     *
     * @param requestCode
     * @param perms
     * @return
     */
    public boolean hasPermissions(int requestCode, String... perms) {
        try {
            // Returns true only when every permission is already granted. Otherwise it starts an
            // asynchronous request and returns false, and the answer arrives later through the
            // callbacks. Null or empty perms return false without asking, and any exception is
            // printed and also ends in false.
            mPermissionCode = requestCode;
            if (perms != null && perms.length > 0) {
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    return true;
                } else {
                    if (mFragment != null) {
                        EasyPermissions.requestPermissions(mFragment, mContext.getString(R.string.permission_request), requestCode, perms);
                    }
                    if (mActivity != null) {
                        EasyPermissions.requestPermissions(mActivity, mContext.getString(R.string.permission_request), requestCode, perms);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * EasyPermissions.PermissionCallbacks
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the raw results to EasyPermissions with the host as receiver. An empty
        // permissions array is ignored.
        if (permissions.length != 0) {
            if (mActivity != null) {
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mActivity);
            }
            if (mFragment != null) {
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mFragment);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Reports success only for a non-empty list under the current request code. A result for
        // an older or different code is dropped silently.
        if (perms != null ) {
            if (perms.size() > 0 && requestCode == mPermissionCode) {
                Logs.logPint( "---------------------> onPermissionsGranted");
                if (mOnPermissionsCallBackListener != null) {
                    mOnPermissionsCallBackListener.onPermissions(mPermissionCode, true, perms);
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (perms != null ) {
            // The listener hears of the denial first. A settings dialog follows only if some
            // listed permission is permanently denied for the host; otherwise nothing is shown and
            // the caller may ask again.
            if (perms.size() > 0 && requestCode == mPermissionCode) {
                if (mOnPermissionsCallBackListener != null) {
                    mOnPermissionsCallBackListener.onPermissions(mPermissionCode, false, perms);
                }
                String requestPermissionsAgain = getRationalePermissionsAgain(requestCode);
                if (mFragment != null && EasyPermissions.somePermissionPermanentlyDenied(mFragment, perms)) {
                    new AppSettingsDialog.Builder(mFragment).setRationale(requestPermissionsAgain).setTitle("所需权限").build().show();
                }
                if (mActivity != null && EasyPermissions.somePermissionPermanentlyDenied(mActivity, perms)) {
                    new AppSettingsDialog.Builder(mActivity).setRationale(requestPermissionsAgain).setTitle("所需权限").build().show();
                }
            }
        }
    }

    /**
     * 根据请求code 返回对应的提示
     * @param requestCode
     * @return
     */
    public String getRationalePermissionsAgain(int requestCode) {
        String permissionsAgain;
        // Maps a group code to its ask-again text. For example groupMICROPHONECode (104) gives the
        // microphone text, while a code without a case, such as groupCALLPHONECode (106), falls to
        // the generic string.
        switch (requestCode) {
            case ManifestPermission.groupSTORAGECode:
                permissionsAgain = mContext.getString(R.string.permission_rationale_sdcard_again);
                break;
            case ManifestPermission.groupMICROPHONECode:
                permissionsAgain = mContext.getString(R.string.permission_rationale_mic_again);
                break;
            case ManifestPermission.groupCAMERACode:
                permissionsAgain = mContext.getString(R.string.permission_rationale_camera_again);
                break;
            case ManifestPermission.groupLOCATIONCode:
                permissionsAgain = mContext.getString(R.string.permission_rationale_location_again);
                break;
            case ManifestPermission.groupCONTACTSCode:
                permissionsAgain = mContext.getString(R.string.permission_rationale_contacts_again);
                break;
            default:
                permissionsAgain = mContext.getString(R.string.permission_rationale_ask_again);
                break;
        }
        return permissionsAgain;
    }

    /***
     * 当了「不再询问」时，系统就会认为用户已经决定要把这个权限禁用
     * 一般的应用只能通过当前 requestPermissions 返回的数组来获知用户选择的结果 ，
     * 如有 ActivityCompat.PERMISSION_DENIED 说明权限被拒绝，但这一行代码可以让用户再次授予权限。
     * 是直接到系统权限设置，不再是弹窗
     *
     * @param object        Activity or Fragment.
     * @param rationale     a message explaining why the application needs this permission.
     * @param positiveButon the text resource for the positive button.
     * @param negativeButton the text resource for the negative button.
     * @param deniedPerms   a list of permissions that have been denied.
     * @return true if user selected "No, don't ask again", false otherwise.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object object, String rationale, int positiveButon, int negativeButton, List<String> deniedPerms) {
        // Stops at the first denied permission for which no rationale should be shown, and treats
        // that as never-ask-again. An empty list, or one where every entry still allows a
        // rationale, returns false with no dialog.
        for (String perms : deniedPerms) {
            boolean showRationale = shouldShowRequestPermissionRationale(object, perms);
            if (!showRationale) {
                final Activity activity = getActivity(object);
                // With no resolvable Activity, such as a Fragment not attached to one, true is
                // still returned but no dialog is shown.
                if (activity == null) {
                    return true;
                }
                mAlertDialog = new AlertDialog.Builder(activity, R.style.DesignDialogStyle)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButon, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                                intent.setData(uri);
                                // Opens this app's details page in system settings. The return
                                // comes back to the Activity under requestCodePermission (1005).
                                activity.startActivityForResult(intent, requestCodePermission);
                            }
                        })
                        .setNegativeButton(negativeButton, null).create();
                mAlertDialog.show();
                WindowManager.LayoutParams layoutParams = mAlertDialog.getWindow().getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                double windowWidth = dm.widthPixels;
                // The width is 80% of the screen width: a 1080-pixel display gives (int)(1080 *
                // 0.8) = 864. The fixed 800 by 400 size applies only when that product truncates
                // to 0.
                layoutParams.width = (int) (windowWidth * 0.8);
                if (layoutParams.width == 0) {
                    layoutParams.width = 800;
                    layoutParams.height = 400;
                }
                mAlertDialog.getWindow().setAttributes(layoutParams);
                return true;
            }
        }
        return false;
    }

    /***
     * 是否应该向用户说明拒绝权限
     *
     * @param object     Activity or Fragment.
     * @param permission permission.
     * @return
     */
    private static boolean shouldShowRequestPermissionRationale(Object object, String permission) {
        // Any object other than an Activity, androidx Fragment or platform Fragment returns false.
        // The caller reads that as never-ask-again, and because getActivity also returns null for
        // it, the caller returns true without a dialog.
        if (object instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, permission);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).shouldShowRequestPermissionRationale(permission);
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).shouldShowRequestPermissionRationale(permission);
        } else {
            return false;
        }
    }

    /**
     * 获取activity  or  fragment
     *
     * @param object
     * @return
     */
    private static Activity getActivity(Object object) {
        if (object instanceof Activity) {
            return ((Activity) object);
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        } else if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        } else {
            return null;
        }
    }

    public static void destroyDialog() {
        // The static reference is cleared only while the dialog is showing. A dialog already
        // closed by its buttons stays referenced until the next
        // checkDeniedPermissionsNeverAskAgain call replaces it.
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
                mAlertDialog = null;
            }
        }
    }
}
