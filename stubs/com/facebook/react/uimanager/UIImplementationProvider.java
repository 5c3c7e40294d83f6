/* Stand-in for React Native (com.facebook.react.uimanager.UIImplementationProvider): supplies the renderer, which
 * needs Android-only native libraries. Hosts pass null here. */
package com.facebook.react.uimanager;

public class UIImplementationProvider {
}
