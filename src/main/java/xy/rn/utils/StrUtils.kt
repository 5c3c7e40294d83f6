package xy.rn.utils

object StrUtils {

    /**
     * Drops the first character, e.g. "/goods/list" gives "goods/list"; an empty string stays empty.
     */
    fun removeFirst(str: String): String {
        return if (str.isEmpty()) str else str.substring(1)
    }
}
