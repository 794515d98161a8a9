/*
 * Tracks WebView startup in stages: a page start in progress, a page started, the JS side
 * requesting config (which allows messages and fires onJsLoaded), and config received (which
 * allows segments only if enabled). The flags are volatile so threads can read them without locks.
 * The start-related transitions are synchronized.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.utils.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class WebViewLaunchState(
    private val configuration: TeleportConfiguration
) {
    /**
     * A StateFlow replays its latest value, so a collector that arrives after loading sees true at
     * once.
     */
    private val jsLoadedState = MutableStateFlow(false)
    @Volatile private var startingInProgress = false

    @Volatile private var readyForSegments = false
    @Volatile private var readyForMessages = false

    @Volatile private var webViewStarted = false

    // Emits once the JS side has requested its config.
    val onJsLoaded: Flow<Unit>
        get() = jsLoadedState
            .asSharedFlow()
            .filter { isLoaded -> isLoaded }
            .map { }

    @Synchronized fun onWebViewStartInProgress() {
        Log.d { "" }
        startingInProgress = true
    }

    /**
     * True only while no start has begun or completed.
     */
    @Synchronized fun isNeedStartWebView(): Boolean = webViewStarted.not() && startingInProgress.not()

    @Synchronized fun onWebViewStarted() {
        Log.d { "" }
        startingInProgress = false
        webViewStarted = true
    }

    fun onConfigRequested() {
        Log.d { "" }
        readyForMessages = true
        jsLoadedState.update { true }
    }

    fun isReadyForMessages(): Boolean = readyForMessages

    fun onConfigReceived(isEnabled: Boolean) {
        Log.d { "on config received isEnabled=$isEnabled" }

        // The listener runs before the flag is set. Passing false keeps segments disabled, and a
        // later call can change the flag.
        configuration.teleportConfiguredListener?.invoke()

        readyForSegments = isEnabled
    }

    fun isReadyForSegments(): Boolean = readyForSegments

    override fun toString(): String {
        return """
            WebViewState { 
                "isStartingInProgress": ${startingInProgress}, 
                "isStarted": ${webViewStarted}, 
                "readyForManifest": ${readyForMessages}
                "readyForSegments": ${readyForSegments}
            }
        """.trimIndent()
    }
}
