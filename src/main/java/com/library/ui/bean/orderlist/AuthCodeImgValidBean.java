package com.library.ui.bean.orderlist;

/**
 * Result of checking the captcha image code.
 */
public class AuthCodeImgValidBean {
    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
