/* Stand-in for React Native (com.facebook.react.bridge.CatalystInstanceImpl): React Native's JS engine needs
 * Android-only native libraries, so this bridge runs no JS. It holds the native modules the packages created,
 * and for each script it is given it checks that the asset exists and records it. */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CatalystInstanceImpl implements CatalystInstance {

    private static final String ASSETS_PREFIX = "assets://";

    private final Map<String, NativeModule> mModules = new LinkedHashMap<>();
    private final List<String> mLoadedScripts = Collections.synchronizedList(new ArrayList<String>());
    private volatile String mSourceURL;

    public CatalystInstanceImpl(Collection<NativeModule> modules) {
        for (NativeModule module : modules) {
            // A later module of the same name replaces an earlier one.
            mModules.put(module.getName(), module);
        }
    }

    @Override
    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
        String path = assetURL.startsWith(ASSETS_PREFIX) ? assetURL.substring(ASSETS_PREFIX.length()) : assetURL;
        // The script is only opened, to fail like the engine would when it is missing; no JS runs.
        try {
            InputStream in = assetManager.open(path);
            in.close();
        } catch (IOException e) {
            throw new RuntimeException("Unable to load script from assets '" + path + "'", e);
        }
        if (mSourceURL == null) {
            mSourceURL = assetURL;
        }
        mLoadedScripts.add(assetURL);
    }

    @Override
    public String getSourceURL() {
        return mSourceURL;
    }

    /** Every script URL given to loadScriptFromAssets, in order. */
    public List<String> getLoadedScripts() {
        return new ArrayList<>(mLoadedScripts);
    }

    @Override
    public NativeModule getNativeModule(String name) {
        return mModules.get(name);
    }

    @Override
    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : mModules.values()) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }

    public Collection<NativeModule> getNativeModules() {
        return new ArrayList<>(mModules.values());
    }
}
