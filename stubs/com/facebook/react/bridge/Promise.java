/* Stand-in for React Native (com.facebook.react.bridge.Promise): the JS promise a module method settles. No JS
 * engine runs here (it needs Android-only native libraries); PromiseImpl records what the module answered. */
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);
}
