package com.framework.http;

/**
 * Result envelope as the framework sees it: whether the server accepted the call, and the message
 * it answered with.
 */
public interface IResponse {

    boolean isISuccess();

    String getIMsg();
}
