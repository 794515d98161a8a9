/*
 * Holds one serializable log entry with an id, time, level, tag, message and optional error text.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data uses this fixed serial name rather than the Kotlin class name.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.logdata.LogData")
internal data class LogData(
    val id: Long,
    val time: Long,
    val level: LogLevel,
    val tag: String,
    val message: String,
    val error: String?
)
