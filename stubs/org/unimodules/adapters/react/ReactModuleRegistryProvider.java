/* Stand-in for Expo unimodules (org.unimodules.adapters.react.ReactModuleRegistryProvider): holds the Expo
 * packages a React host offers. Expo modules serve JS, and React Native's JS engine needs Android-only native
 * libraries, so no JS runs here. */
package org.unimodules.adapters.react;

import org.unimodules.core.interfaces.Package;
import org.unimodules.core.interfaces.SingletonModule;

import java.util.ArrayList;
import java.util.List;

public class ReactModuleRegistryProvider {

    private final List<Package> mPackages;

    public ReactModuleRegistryProvider(List<Package> initialPackages, List<SingletonModule> singletonModules) {
        mPackages = new ArrayList<>(initialPackages);
    }
}
