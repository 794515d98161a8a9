/*
 * Routes logging calls through a few writer methods: the message-first variants swap their
 * arguments and forward, logTagged adds isDebug false on its way to writeLogFlagged, and each
 * writer body only calls FeedDebugUtils.isDebugEnabled.
 */
package tech.jalveno.sdk.videoplatform.obfuscated

/**
 * Logging entry points used across the SDK.
 *
 * Each method only consults [FeedDebugUtils.isDebugEnabled].
 */
object Logger2 {

    fun logMessage(message: String) {
        FeedDebugUtils.isDebugEnabled()
    }

    /**
     * View model messages share the plain logMessage path, with no tag.
     */
    fun logViewModelMessage(message: String) {
        logMessage(message)
    }

    fun writeErrorLog(tag: String, message: String) {
        FeedDebugUtils.isDebugEnabled()
    }

    fun logErrorTagFirst(message: String, tag: String) {
        writeErrorLog(tag, message)
    }

    fun writeLog(tag: String, message: String) {
        FeedDebugUtils.isDebugEnabled()
    }

    fun logTagFirst(message: String, tag: String) {
        writeLog(tag, message)
    }

    fun writeLogFlagged(tag: String, message: String, isDebug: Boolean) {
        FeedDebugUtils.isDebugEnabled()
    }

    fun logTaggedFlagged(message: String, tag: String, isDebug: Boolean) {
        writeLogFlagged(tag, message, isDebug)
    }

    fun logTagged(message: String, tag: String) {
        logTaggedFlagged(message, tag, false)
    }
}
