/*
 * Wraps one lazily created Gson for converting between JSON strings and objects, plus a quick
 * check that a string starts like JSON.
 */
package xy.rn.utils

import android.text.TextUtils
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * gson工具类
 */
object GsonUtils {


    private var gson: Gson? = null

    private val gsonInstance: Gson
        get() {
            if (gson == null) {
                gson = Gson()
            }
            return gson!!
        }

    /**
     * 将json字符串转为bean
     */
    fun <T> getBean(clz: Class<T>, jsonStr: String?): T {
        return gsonInstance.fromJson(jsonStr, clz)
    }

    /**
     * Class implements Type, so calls passing a Class with the string first, as LoadConfig does,
     * land here.
     */
    fun <T> getBean(jsonStr: String?, type: Type): T {
        return gsonInstance.fromJson(jsonStr, type)
    }

    /**
     * 将对象转为json字符串
     */
    fun formatToJson(o: Any?): String {
        return gsonInstance.toJson(o)
    }

    /**
     * 判断jsonStr是否是json格式
     */
    fun isJson(jsonStr: String): Boolean {
        return JsonType.JSON_TYPE_ERROR != getJSONType(jsonStr)
    }

    /**
     * Only the first character is checked: "[1,2" counts as array, " {}" with a leading space as
     * error, and an empty string as error.
     */
    private fun getJSONType(str: String): JsonType {
        if (TextUtils.isEmpty(str)) {
            return JsonType.JSON_TYPE_ERROR
        }

        val firstChar = str.substring(0, 1).toCharArray()[0]

        if (firstChar == '{') {
            return JsonType.JSON_TYPE_OBJECT
        } else if (firstChar == '[') {
            return JsonType.JSON_TYPE_ARRAY
        } else {
            return JsonType.JSON_TYPE_ERROR
        }
    }

    enum class JsonType {
        JSON_TYPE_OBJECT,
        JSON_TYPE_ARRAY,
        JSON_TYPE_ERROR
    }

}
