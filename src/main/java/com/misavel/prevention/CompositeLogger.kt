/*
 * Passes every debug, warning and error call to each wrapped logger in iteration order, so an
 * empty collection logs nothing.
 */
package com.misavel.prevention

internal class CompositeLogger(val loggers: Collection<Logger3>) : Logger3 {
    override fun logDebug(tag: String, message: String, cause: Exception?) = loggers.forEach { it.logDebug(tag, message, cause) }
    override fun logWarning(tag: String, message: String, cause: Exception?) = loggers.forEach { it.logWarning(tag, message, cause) }
    override fun logError(tag: String, message: String, cause: Exception?) = loggers.forEach { it.logError(tag, message, cause) }
}
