package com.framework.http;

/**
 * The framework's own result envelope: {"code":"200","msg":"","data":...}.
 */
public class HttpResponse<T> implements IResponse {

    private String code;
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
     * Code "200" is the only success code.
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
