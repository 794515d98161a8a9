/*
 * An AlarmMessage carrying a value with its timestamp and expiry.
 */
package com.misavel.prevention

import com.misavel.prevention.RequestBase.AlarmMessage

internal class TimedValue(
    id: Int,
    val timestamp: Long,
    val expiresAt: Long,
    val value: Any,
) : AlarmMessage(id)
