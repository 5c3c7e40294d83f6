package com.library.common.interfac;

/**
 * Result of an image upload: the uploaded image's url, or the failure message.
 */
public interface OnUploadImgListener {

    void onSuccess(String url);

    void onFailure(String msg);
}
