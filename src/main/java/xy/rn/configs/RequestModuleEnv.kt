/*
 * Keeps the common request headers and base URL in one shared object; each setter replaces the
 * stored values.
 */
package xy.rn.configs

/**
 * @description: 公共配置，公共请求头和公共BaseUrl
 */
object RequestModuleEnv {
  private var mHeaders: HashMap<String, Any>? = null
  private var mBaseUrl: String? = ""

  fun setCommonConfig(headers: HashMap<String, Any>?, baseUrl: String?) {
    mHeaders = headers
    mBaseUrl = baseUrl
  }

  fun setCommonHeader(headers: HashMap<String, Any>?) {
    mHeaders = headers
  }

  fun getCommonHeaders(): HashMap<String, Any> {
    // When no headers are set, each call returns a fresh empty map.
    return (if (mHeaders == null) HashMap<String, Any>() else mHeaders)!!
  }

  fun getCommonBaseUrl(): String? {
    return mBaseUrl
  }
}
