/* Stand-in for React Native (com.facebook.react.uimanager.ReactShadowNode): the layout node behind a native view.
 * React Native's renderer needs Android-only native libraries (Yoga), so nothing is laid out here; the type
 * remains for ViewManager's signature. */
package com.facebook.react.uimanager;

public interface ReactShadowNode<T extends ReactShadowNode> {
}
