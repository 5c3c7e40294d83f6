/*
 * Loads the bundle configuration JSON from the app's assets with Gson and answers lookups of
 * bundles by id or by module name. readFileFormAssets reads the asset through AssetsUtils and
 * parses it. It falls back to an empty config when the file is missing, empty or fails to parse,
 * so callers always get an instance whose lookups then return null.
 */
package xy.rn.core.models

import android.text.TextUtils
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import xy.rn.core.RNSingleManager
import xy.rn.utils.AssetsUtils
import xy.rn.utils.Constants
import xy.rn.utils.GsonUtils
import xy.rn.utils.LogUtils

class LoadConfig {
    /* 宿主应用id */
    private val hostAppId: String = ""
    /* 入口bundle 对应的module名称 */
    private val initModuleName: String = ""

    private val bundlesMap = HashMap<String, BundleInfo>()

    private val modulesMap = HashMap<String, String>()

    val baseBundle: BundleInfo?
        get() = getBundleById("22")

    val baseBundleFrom23: BundleInfo?
        get() = getBundleById("23")

    /**
     * Two-step lookup: module name to bundle id through modulesMap, then id to BundleInfo through
     * bundlesMap; null if either step misses.
     */
    fun getBundleByModuleName(name: String): BundleInfo? {
        val id = modulesMap[name]
        return if (id != null) {
            bundlesMap[id]
        } else {
            null
        }
    }

    fun getBundleById(id: String): BundleInfo? {
        return bundlesMap[id]
    }

    companion object {

        private val mReadWriteLock = ReentrantReadWriteLock()


        fun readFileFormAssets(): LoadConfig {

            // Held for the whole read and released in finally, even when parsing throws.
            mReadWriteLock.readLock().lock()

            var config: LoadConfig? = null
            try {
                LogUtils.d("Reading load fonfig...")
                val jsonStr = AssetsUtils.readFile(RNSingleManager.application, Constants.LOAD_CONFIG_FILE_NAME)

                if (!TextUtils.isEmpty(jsonStr)) {
                    config = GsonUtils.getBean(jsonStr, LoadConfig::class.java)
                    LogUtils.d("Reading load config successful !")
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            } finally {
                mReadWriteLock.readLock().unlock()
            }
            return config ?: LoadConfig()
        }
    }
}
