/*
 * Holds an Event2 with start and end times; id goes to the parent.
 */
package com.misavel.prevention

internal open class TimedMessage(
    id: Int,
    val startTime: Long,
    val endTime: Long,
    val message: Event2
) : RequestBase.AlarmMessage(id)
