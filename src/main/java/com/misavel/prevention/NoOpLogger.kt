/*
 * Logger3 implementation that discards every debug, warning and error message, along with any
 * exception passed in.
 */
package com.misavel.prevention

class NoOpLogger : Logger3 {
    override fun logDebug(
        tag: String,
        message: String,
        e: Exception?
    ) {
        // NO-OP
    }

    override fun logWarning(
        tag: String,
        message: String,
        e: Exception?
    ) {
        // NO-OP
    }

    override fun logError(
        tag: String,
        message: String,
        e: Exception?
    ) {
        // NO-OP
    }
}
