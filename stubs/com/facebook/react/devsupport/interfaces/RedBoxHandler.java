/* Stand-in for React Native (com.facebook.react.devsupport.interfaces.RedBoxHandler): shows JS errors in developer
 * mode. No JS engine runs here (it needs Android-only native libraries); hosts pass null. */
package com.facebook.react.devsupport.interfaces;

public interface RedBoxHandler {
}
