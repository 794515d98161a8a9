/*
 * Wraps an AlarmMessage as an event whose type comes from the message.
 */
package com.misavel.prevention

import com.misavel.prevention.RequestBase.AlarmMessage

class MessageEvent(timestamp: Long, message: AlarmMessage) :
    BaseEvent2(message.eventType(), timestamp, message, null)
