/*
 * Tracks two readiness flags: messages become ready once config is requested, and segments follow
 * the isEnabled value of the received config.
 */
package com.dorsaren.core.webview

class WebReadyState {
    @Volatile
    private var readyForMessages = false

    @Volatile
    private var readyForSegments = false

    @Synchronized
    fun onConfigRequested() {
        readyForMessages = true
    }

    @Synchronized
    fun onConfigReceived(isEnabled: Boolean) {
        readyForSegments = isEnabled
    }

    @Synchronized
    fun isReadyForMessages(): Boolean {
        return readyForMessages
    }

    @Synchronized
    fun isReadyForSegments(): Boolean {
        return readyForSegments
    }

}
