/*
 * File names looked up in assets: the load config and each bundle.
 */
package xy.rn.utils

object Constants {

    /* assets下配置文件名称 */
    const val LOAD_CONFIG_FILE_NAME = "load.config.json"
    /* bundle名称 */
    const val BUNDLE_FILE_NAME = "index.bundle"
}
