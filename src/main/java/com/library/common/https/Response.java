package com.library.common.https;

import com.framework.http.IResponse;

/**
 * Envelope of the shop backend's answers:
 * {"code":"200","success":true,"msg":"...","data":...}. A successful answer has code "200" and
 * success true; any other code is an error code such as "UPT10016", with success false.
 */
public class Response<T> implements IResponse {

    private String code;
    private boolean success;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * The success flag of the answer.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * The framework's view: code "200" is success.
     */
    @Override
    public boolean isISuccess() {
        return "200".equals(code);
    }

    @Override
    public String getIMsg() {
        return msg;
    }
}
