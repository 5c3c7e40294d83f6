/* Stand-in for React Native (com.facebook.react.bridge.ReactMethod): marks a module method JS may call. No JS
 * engine runs here (it needs Android-only native libraries); tests call these methods directly. */
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
    /** True when JS waits for the return value instead of a promise. */
    boolean isBlockingSynchronousMethod() default false;
}
