/*
 * Implements ErrorReporter by passing both reportError overloads, with or without a throwable,
 * unchanged to LogsErrorReporter.
 */
package com.dorsaren.core.metrics

object DefaultErrorReporter : ErrorReporter {
    private val logsReporter = LogsErrorReporter

    override fun reportError(errorGroup: String, message: String) {
        logsReporter.reportError(errorGroup, message)
    }

    override fun reportError(errorGroup: String, message: String, throwable: Throwable) {
        logsReporter.reportError(errorGroup, message, throwable)
    }
}
