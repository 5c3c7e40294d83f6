/*
 * File-private error codes and the 1212 request code, the same values XYRNRouter writes as
 * literals.
 */
@file:JvmName("XYRNRouterKt")

package xy.rn.bridges

private val E_NO_DATA_FOUND = "E_NO_DATA_FOUND"
private val E_FAILED_TO_START_ACTIVITY = "E_FAILED_TO_START_ACTIVITY"
private val E_ACTIVITY_CANCELLED = "E_ACTIVITY_CANCELLED"
private val E_ACTIVITY_DOES_NOT_EXIST = "E_ACTIVITY_DOES_NOT_EXIST"
private val RN_ACTIVITY_REQUEST = 1212
