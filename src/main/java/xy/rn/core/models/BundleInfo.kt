/*
 * Holds one bundle's metadata as parsed from the load config, and derives where its bundle file
 * sits by joining the bundle id with the shared bundle file name.
 */
package xy.rn.core.models

import java.io.File
import java.util.Arrays
import xy.rn.utils.Constants

class BundleInfo {

    var bundleId: String? = null
        private set
    private var md5: String? = null
    private var downloadUrl: String? = null
    private var moduleNames: Array<String>? = null
    private var platform: String? = null
    private var version: String? = null

    /**
     * One folder per bundle id, e.g. id "home" gives "home/index.bundle" on Android; a null id
     * yields "null/index.bundle".
     */
    val relativePath: String
        get() = bundleId + File.separator + Constants.BUNDLE_FILE_NAME

    val assetsPath: String
        get() = "assets://" + relativePath

    override fun toString(): String {
        return "BundleInfo {" +
                "\n  bundleId = " + bundleId +
                " \n  md5 = " + md5 +
                " \n  downloadUrl = " + downloadUrl +
                " \n  moduleNames = " + Arrays.toString(moduleNames) +
                " \n  platform = " + platform +
                " \n  version = " + version +
                " \n}"
    }
}
