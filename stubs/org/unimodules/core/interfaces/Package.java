/* Stand-in for Expo unimodules (org.unimodules.core.interfaces.Package): a package of Expo modules. Expo modules
 * serve JS, and React Native's JS engine needs Android-only native libraries, so no JS runs here; the type names
 * the Expo packages the app lists. */
package org.unimodules.core.interfaces;

public interface Package {
}
