/*
 * Wraps an AlarmMessage as a TimedMessage under the message's own id, with the duration defaulting
 * to zero.
 */
package com.misavel.prevention

import kotlin.time.Duration

open class DurationMessage(
    duration: Duration = Duration.ZERO,
    startTime: Long,
    message: AlarmMessage
) : TimedMessage(message.id, duration, startTime, message)
