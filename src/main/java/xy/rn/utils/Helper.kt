/*
 * Turns a route URI into a Bundle holding the module name, a sub-path and the decoded query
 * parameters.
 */
package xy.rn.utils

import android.net.Uri
import android.os.Bundle
import android.util.Log
import java.io.UnsupportedEncodingException

object Helper {

    fun bundleFormatFromUri(uri: Uri?): Bundle {
        val path = uri?.path
        // Limit 4 keeps the remaining segments together: path "/rn/Home/detail/1" splits to "",
        // "rn", "Home", "detail/1", giving module "Home" and rnPath "detail/1".
        val paths = path?.split("/", ignoreCase = true, limit = 4)
        val moduleName = paths?.get(2) ?: ""
        val rnPath = if (paths!!.size > 3) paths[3] else ""
        Log.i("rn->path:", path)
        Log.i("rn->moduleName:", moduleName)
        Log.i("rn->rnPath:", rnPath)
        // Splits the still-encoded query so an encoded "&" or "=" inside a value does not break
        // it; decoding happens afterwards.
        val params = decodeBundle(serialBundle(uri!!.encodedQuery))
        val bundle = Bundle()
        bundle.putString("path", rnPath)
        bundle.putBundle("params", params)
        bundle.putString("moduleName", moduleName)
        return bundle
    }

    // 参数转化
    @Throws(UnsupportedEncodingException::class)
    fun serialBundle(params: String?): Bundle? {
        if (params != null && params.isNotEmpty()) {
            val bundle = Bundle()
            val mapParams = params.split("&").toTypedArray()
            for (str in mapParams) {
                val kv = str.split("=").toTypedArray()
                // Pairs without "=" are skipped; for "k=v=w" only "v" is kept. An empty or null
                // query gives null.
                if (kv.size >= 2) {
                    bundle.putString(kv[0], kv[1])
                }
            }
            return bundle
        }
        return null
    }

    private fun decodeBundle(encoded: Bundle?): Bundle? {
        if (encoded == null) return null
        val bundle = Bundle()
        for (key in encoded.keySet()) {
            bundle.putString(Uri.decode(key), Uri.decode(encoded.getString(key)))
        }
        return bundle
    }
}
