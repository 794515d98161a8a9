/*
 * Sealed alarm message base that adds a timestamp and an Event2 payload.
 */
package com.misavel.prevention

internal sealed class BaseEvent2(
    id: Int,
    val timestamp: Long,
    val message: Event2
) : RequestBase.AlarmMessage(id)
