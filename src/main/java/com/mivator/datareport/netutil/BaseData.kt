package com.mivator.datareport.netutil

//网络类的标准数据格式
data class BaseData<T>(
    var code: String = "",//错误码
    var msg: String? = "",//错误信息
    var errorMsg:String?="",
    var traceId:String="",
    var data: T? = null,
    var success:Boolean? = false
) {
    //请求状态
    var state: String = "LOADING"
}
