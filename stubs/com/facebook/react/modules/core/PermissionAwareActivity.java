/* Stand-in for React Native (com.facebook.react.modules.core.PermissionAwareActivity): a host that can ask for
 * permissions on a module's behalf. React Native's engine needs Android-only native libraries, so a plain
 * stand-in is used. */
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
    int checkPermission(String permission, int pid, int uid);

    int checkSelfPermission(String permission);

    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
