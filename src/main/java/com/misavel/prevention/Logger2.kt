/*
 * Lets any object log errors, debug messages and warnings through the shared LoggerHolder.logger.
 * Each entry is tagged with the explicit tag if one is given, otherwise the receiver's simple
 * class name, otherwise "Unknown". Logger2 forwards the same calls with the receiver passed as the
 * first argument.
 */
package com.misavel.prevention

internal fun Any.logError(
    message: String,
    throwable: Exception? = null,
    tag: String? = null
) {
    LoggerHolder.logger.logError(this.resolveTag(tag), message, throwable)
}

internal fun Any.logDebug(
    message: String,
    throwable: Exception? = null,
    tag: String? = null
) {
    LoggerHolder.logger.logDebug(resolveTag(tag), message, throwable)
}

internal fun Any.logWarning(
    message: String,
    throwable: Exception? = null,
    tag: String? = null
) {
    LoggerHolder.logger.logWarning(resolveTag(tag), message, throwable)
}

/**
 * Anonymous objects have no simple name, so they log as "Unknown" unless given a tag; a tag such
 * as "Net" always wins over the class name.
 */
private fun Any.resolveTag(tag: String?): String = tag ?: this::class.simpleName ?: "Unknown"

/**
 * The same three calls with the receiver passed first, as the SDK's Java-style callers write them.
 */
internal object Logger2 {
    fun logError(receiver: Any, message: String, throwable: Exception? = null, tag: String? = null) =
        receiver.logError(message, throwable, tag)

    fun logDebug(receiver: Any, message: String, throwable: Exception? = null, tag: String? = null) =
        receiver.logDebug(message, throwable, tag)

    fun logWarning(receiver: Any, message: String, throwable: Exception? = null, tag: String? = null) =
        receiver.logWarning(message, throwable, tag)
}
