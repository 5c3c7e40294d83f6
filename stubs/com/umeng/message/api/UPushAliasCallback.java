/* Stand-in for Umeng push (com.umeng.message.api): result of setting or deleting an alias. */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
