/* Stand-in for React Native (com.facebook.react.modules.core.DefaultHardwareBackBtnHandler): the activity's own
 * back handling, used when JS does not take the back press. React Native's JS engine needs Android-only native
 * libraries, so no JS takes it here and every back press reaches this handler. */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
