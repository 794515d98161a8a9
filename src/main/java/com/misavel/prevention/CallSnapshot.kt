package com.misavel.prevention

/**
 * The CallSnapshot class represents the state of a call at a specific point in time.
 *
 * @param number The number of the call.
 * @param callState The current state of the call.
 * @param callReceiver The receiver of the call.
 * @param startTimeMillis The start time of the call in milliseconds.
 */
data class CallSnapshot(
    val number: String?,
    val callState: CallState,
    val callReceiver: CallReceiver,
    val startTimeMillis: Long
)
