package com.library.ui.utils;

import android.content.Context;

import com.library.common.utils.AppUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.bean.UserBean;
import com.library.ui.bean.pay.PaySettingBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The signed-in user, kept in SpUtils. The access token is also written to the SharedPreferences
 * file "user_token" under "token", where the React Native requests read it.
 */
public class UserInfoUtils {

    private static final String KEY_USER = "USER_BEAN";
    private static final String KEY_USER_PRIVATE_INFO = "USER_PRIVATE_INFO";
    private static final String RN_TOKEN_FILE = "user_token";
    private static final String RN_TOKEN_KEY = "token";

    public static void saveUser(UserBean user) {
        SpUtils.getInstance(AppUtils.getInstance()).put(KEY_USER, user);
        AppUtils.getInstance().getSharedPreferences(RN_TOKEN_FILE, Context.MODE_PRIVATE).edit()
                .putString(RN_TOKEN_KEY, user.getAccessToken()).commit();
    }

    /**
     * The saved user, or null when nobody is signed in.
     */
    public static UserBean getUser() {
        return SpUtils.getInstance(AppUtils.getInstance()).getObject(KEY_USER, UserBean.class);
    }

    public static boolean isLogin() {
        return !getToken().isEmpty();
    }

    /**
     * The access token, "" when nobody is signed in.
     */
    public static String getToken() {
        UserBean user = getUser();
        return user == null || user.getAccessToken() == null ? "" : user.getAccessToken();
    }

    /**
     * The access token URL-encoded, for a "token=" query parameter.
     */
    public static String getEncodeToken() {
        try {
            return URLEncoder.encode(getToken(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }

    public static String getUserId() {
        UserBean user = getUser();
        return user == null ? "" : user.getUserId();
    }

    public static String getUserPhone() {
        UserBean user = getUser();
        return user == null ? "" : user.getPhone();
    }

    /**
     * Signs the user out on this device: user, pay settings and token are removed.
     */
    public static void clearUser() {
        SpUtils spUtils = SpUtils.getInstance(AppUtils.getInstance());
        spUtils.remove(KEY_USER);
        spUtils.remove(KEY_USER_PRIVATE_INFO);
        AppUtils.getInstance().getSharedPreferences(RN_TOKEN_FILE, Context.MODE_PRIVATE).edit()
                .remove(RN_TOKEN_KEY).commit();
    }

    /**
     * The user's pay settings (e.g. whether a pay password is set).
     */
    public static void saveUserPrivateInfo(PaySettingBean paySettingBean) {
        SpUtils.getInstance(AppUtils.getInstance()).put(KEY_USER_PRIVATE_INFO, paySettingBean);
    }

    public static PaySettingBean getUserPrivateInfo() {
        return SpUtils.getInstance(AppUtils.getInstance()).getObject(KEY_USER_PRIVATE_INFO, PaySettingBean.class);
    }
}
