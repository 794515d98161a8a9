/*
 * Event that pairs a value of any type with a Long timestamp.
 */
package com.misavel.prevention

internal class TimedEvent(
    val timestamp: Long,
    val value: Any?,
) : Event2()
