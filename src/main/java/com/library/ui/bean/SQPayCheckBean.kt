/*
 * Immutable holder for a payment check: order number, amount, status, channel list, times and
 * password flag.
 */
package com.library.ui.bean

data class SQPayCheckBean(
    val currentTime: Long,
    val hasPayPassword: Boolean,
    val orderPaymentNo: String,
    val orderStatus: Int,
    val payAmt: String,
    val payChannelList: List<PayChannel>,
    val preCloseTime: Long
)
