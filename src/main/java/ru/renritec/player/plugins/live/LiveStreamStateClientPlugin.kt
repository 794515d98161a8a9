/*
 * Mirrors the service side's live flag on the client: it accepts the two live-state commands and
 * exposes the latest value as a read-only flow, which stays false until a command arrives.
 */
package ru.renritec.player.plugins.live

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.renritec.player.core.plugin.PlayerClientPlugin

class LiveStreamStateClientPlugin : PlayerClientPlugin() {

    private val isLive = MutableStateFlow(false)


    override fun customCommandsSupported(): List<String> {
        return listOf(LiveStreamStatePlugin.EVENT_STATE_LIVE, LiveStreamStatePlugin.EVENT_STATE_NOT_LIVE)
    }

    /**
     * Флоу текущей трансляции
     */
    fun observeOnLiveStateChanged(): StateFlow<Boolean> {
        return isLive.asStateFlow()
    }

    override fun processCommand(action: String, args: Bundle) {
        // Any action other than the live constant sets false, and args are never read.
        isLive.update { action == LiveStreamStatePlugin.EVENT_STATE_LIVE }
    }
}
