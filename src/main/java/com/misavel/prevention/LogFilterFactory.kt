/*
 * Returns a new MinLevelLogger for the given minimum level on every call.
 */
package com.misavel.prevention

internal object LogFilterFactory {
    fun createFilter(minLevel: LogLevel): Logger {
        return MinLevelLogger(minLevel)
    }
}
