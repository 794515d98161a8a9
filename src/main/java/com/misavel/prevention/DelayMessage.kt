package com.misavel.prevention

/**
 * Message carrying a delay value.
 */
internal class DelayMessage(val millis: Long) : Event2()
