/* Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin): result of prefetching the
 * masked phone number. */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {

    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
