/*
 * Implements the three Logger3 methods, each with a level check against a fixed minimum. The tag,
 * message and throwable are never used.
 */
package com.misavel.prevention

// Compares each level against the minimum but writes nothing.
internal class MinLevelLogger(private val minLevel: LogLevel2) : Logger3 {
    override fun logDebug(tag: String, message: String, throwable: Exception?) {
        if (LogLevel2.DEBUG >= minLevel) {
        }
    }

    override fun logWarning(tag: String, message: String, throwable: Exception?) {
        if (LogLevel2.WARNING >= minLevel) {
        }
    }

    override fun logError(tag: String, message: String, throwable: Exception?) {
        if (LogLevel2.ERROR >= minLevel) {
        }
    }
}
