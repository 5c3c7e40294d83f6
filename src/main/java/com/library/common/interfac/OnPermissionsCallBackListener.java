package com.library.common.interfac;

import java.util.List;

/**
 * Outcome of a permission request: whether the listed permissions were granted.
 */
public interface OnPermissionsCallBackListener {

    void onPermissions(int requestCode, boolean isGranted, List<String> perms);
}
