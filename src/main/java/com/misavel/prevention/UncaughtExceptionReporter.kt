/*
 * Logs an exception as an error under the ACTOR_UNHANDLED_EXCEPTION code through the shared
 * LoggerHolder logger.
 */
package com.misavel.prevention

object UncaughtExceptionReporter {
    fun reportUncaught(e: Exception) {
        LoggerHolder.logger.logError("ACTOR_UNHANDLED_EXCEPTION", "Uncaught exception.", e)
    }
}
