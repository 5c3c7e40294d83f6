package com.framework.http;

/**
 * Result of one RHttp request, always delivered on the main thread. T is the type the response
 * body is parsed into; String receives the raw body.
 */
public interface HttpCallback<T> {

    void onSuccess(T value);

    /**
     * code is the envelope code (a String such as "UPT10016") for an answer that was not
     * successful, the HTTP status (Integer) for a non-2xx answer, or -1 when no answer arrived.
     */
    void onError(Object code, String msg);

    /**
     * The request was cancelled, e.g. because its LifecycleOwner was destroyed.
     */
    void onCancel();
}
