/*
 * Provides an ErrorReporter whose two reportError overloads discard their arguments, so nothing is
 * recorded.
 */
package com.dorsaren.core.metrics

internal object LogsErrorReporter: ErrorReporter {
    override fun reportError(errorGroup: String, message: String) {
        // Do nothing
    }

    override fun reportError(errorGroup: String, message: String, throwable: Throwable) {
        // Do nothing
    }
}
