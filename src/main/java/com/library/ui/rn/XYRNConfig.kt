/*
 * Lets React Native read the search configuration synchronously: getSearchConfig turns
 * BaseAppLoader's configResVO into JSON with GsonUtils and returns an empty string when no
 * configuration is loaded.
 */
package com.library.ui.rn

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.library.ui.base.BaseAppLoader
import xy.rn.utils.GsonUtils

/**
 * 提供搜索配置数据
 */
class XYRNConfig(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getSearchConfig() : String{
        return BaseAppLoader.getInstance().configResVO?.run {
             GsonUtils.formatToJson(this)
        }?:""
    }

    override fun getName(): String {
      return "XYRNConfig"
    }
}
