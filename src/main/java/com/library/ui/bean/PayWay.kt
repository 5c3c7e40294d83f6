/*
 * Pairs a numeric payment-way code with its description, listed inside a PayChannel.
 */
package com.library.ui.bean

data class PayWay(
    val payWay: Int,
    val payWayDesc: String
)
