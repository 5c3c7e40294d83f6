/* Stand-in for React Native (com.facebook.react.uimanager.ViewManager): makes native views for JS components.
 * React Native's renderer needs Android-only native libraries, so no view manager is used here; the type remains
 * for ReactPackage.createViewManagers. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
}
