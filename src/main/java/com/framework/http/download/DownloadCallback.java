package com.framework.http.download;

import com.framework.http.download.model.DownloadBean;

/**
 * Progress and result of one download, called on the main thread. progress is a percentage from 0
 * to 100.
 */
public interface DownloadCallback<T extends DownloadBean> {

    void onProgress(DownloadBean.State state, long currentSize, long totalSize, float progress);

    void onError(Throwable e);

    void onSuccess(T bean);
}
