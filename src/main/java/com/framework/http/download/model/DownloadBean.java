package com.framework.http.download.model;

import com.framework.http.download.DownloadCallback;

/**
 * One download task: the file at url is written to localUrl. The task is stored by id (see
 * DBHelper), so a finished download is found again later; the callback is not stored.
 */
public class DownloadBean {

    public enum State {
        NONE, DOWNLOADING, ERROR, FINISH
    }

    private long id;
    private String url;
    private String localUrl;
    private State state = State.NONE;
    private long totalSize;
    private long currentSize;
    private transient DownloadCallback callback;

    public DownloadBean(String url) {
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Back to a task that has not started: no state, nothing downloaded.
     */
    public void reset() {
        state = State.NONE;
        totalSize = 0;
        currentSize = 0;
    }
}
