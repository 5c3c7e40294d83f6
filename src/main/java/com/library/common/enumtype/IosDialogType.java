package com.library.common.enumtype;

/**
 * String keys for the photo source: camera or album, each equal to its own name.
 */
public interface IosDialogType {
    String IOS_DIALOG_TYPE_FROM_CAMERA = "IOS_DIALOG_TYPE_FROM_CAMERA";//拍照
    String IOS_DIALOG_TYPE_FROM_ALBUM = "IOS_DIALOG_TYPE_FROM_ALBUM";//从相册选择
}
