/*
 * Holds one payment channel's numeric code and description, plus its nested PayWay options.
 */
package com.library.ui.bean

data class PayChannel(
    val payChannel: Int,
    val payChannelDesc: String,
    val payWayList: List<PayWay>
)
