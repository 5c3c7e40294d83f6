/*
 * Collects the request codes and permission-name arrays that callers pass to the permission
 * helper, one code per group, so a result can be matched back to the group that asked for it.
 */
package com.library.common.permission;

import android.Manifest;

/**
 * 在此类标注Android常用权限
 */
public class ManifestPermission {
    //动态存储权限，WRITE_EXTERNAL_STORAGE代表写权限，READ_EXTERNAL_STORAGE代表读取权限
    public final static int groupSTORAGECode = 105;
    //相机权限
    public final static int groupCAMERACode = 101;
    /**
     * Code 109 goes with getCameraPermissionsGroup, which asks for the same CAMERA permission as
     * groupCAMERACode (101) under a separate code. getRationalePermissionsAgain has no case for
     * 109, so it gets the generic message.
     */
    public final static int getCameraPermissionsCode = 109;
    //联系人权限
    public final static int groupCONTACTSCode = 102;
    //位置信息权限
    public final static int groupLOCATIONCode = 103;
    //拨打电话权限
    public final static int groupCALLPHONECode = 106;
    //读取手机状态权限
    public final static int groupREADPHONESTATECode = 108;
    //麦克风权限
    public final static int groupMICROPHONECode = 104;
    public final static int groupNeedPermissionsCode = 107;

    /**
     * Each getter builds a new array on every call, so a caller may change the returned array
     * without affecting later callers.
     */
    public static String[] getGroupSTORAGE() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getGroupCAMERA() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] getGroupCONTACTS() {
        return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS};
    }

    public static String[] getGroupLOCATION() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public static String[] getGroupMICROPHONE() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static String[] getGroupCALLPHONECode() {
        return new String[]{Manifest.permission.CALL_PHONE};
    }

    public static String[] getNeedPermissionsGroup() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }

    public static String[] getReadPHONEState() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    public static String[] getCameraPermissionsGroup() {
        return new String[]{Manifest.permission.CAMERA};
    }

}
