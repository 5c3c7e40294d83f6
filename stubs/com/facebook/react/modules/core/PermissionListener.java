/* Stand-in for React Native (com.facebook.react.modules.core.PermissionListener): React Native's engine needs
 * Android-only native libraries, so a plain stand-in is used. Returns true once it has handled the result. */
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
