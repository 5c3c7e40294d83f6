/*
 * Reads an asset file whole into a string, decoding it as UTF-8.
 */
package xy.rn.utils

import android.app.Application
import java.io.IOException
import kotlin.text.Charsets

/**
 * 获取assets中的文件内容为string
 */
object AssetsUtils {

    /**
     * Returns null when the asset cannot be opened or read; the stream is closed by use either
     * way.
     */
    fun readFile(application: Application, name: String): String? {
        var text: String? = null
        try {
            application.assets.open(name).use { `is` ->
                val size = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                text = String(buffer, Charsets.UTF_8)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return text
    }
}
