package com.evvilio.lib_eye

/**
 * Description: 技术数据上报 (request timings and errors), sent through XyTechReportUtil, which
 * drops them until its initUrl has run.
 */
object ReportEyeDataUtil {

    /**
     * A request that got a response: its round trip sr in milliseconds and the raw body as
     * responseCode.
     */
    fun reportSuccess(cmdCode: Int, path: String, protocol: Int, sr: Long, responseCode: String?) {
        val map = reportMap(cmdCode, path, protocol, sr)
        map["responseCode"] = responseCode ?: ""
        XyTechReportUtil.reportData(map)
    }

    /**
     * A business error of a request, with its message.
     */
    fun reportError(cmdCode: Int, path: String, protocol: Int, sr: Long, msg: String) {
        val map = reportMap(cmdCode, path, protocol, sr)
        map["msg"] = msg
        XyTechReportUtil.reportData(map)
    }

    private fun reportMap(cmdCode: Int, path: String, protocol: Int, sr: Long): MutableMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        map["cmdCode"] = cmdCode
        map["path"] = path
        map["protocol"] = protocol
        map["sr"] = sr
        return map
    }
}
