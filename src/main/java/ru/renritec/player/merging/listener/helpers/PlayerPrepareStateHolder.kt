package ru.renritec.player.merging.listener.helpers

import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.renritec.player.merging.listener.base.MergingPlayerHelper

@OptIn(UnstableApi::class)
internal class PlayerPrepareStateHolder : MergingPlayerHelper() {

    private var prepared: Boolean = false

    private val mediaSourceSetFlow =
        MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Emits true each time new media is set on the merging player (not when a player switch moves
     * the playlist to another player).
     */
    val isPlayerMediaSourceSetFlow: SharedFlow<Boolean> = mediaSourceSetFlow.asSharedFlow()

    fun handleMediaSourceSet() {
        mediaSourceSetFlow.tryEmit(true)
    }

    fun handlePrepare() {
        prepared = true
    }

    fun handleStop() {
        prepared = false
    }

    // При изменении состояния воспроизведения пересчитываем готовность плеера
    fun handleOnEvents(events: Player.Events) {
        // Before initialize the player is unset and would throw, so events are ignored until then.
        if (isInitialized() && events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
            invalidate()
        }
    }

    fun invalidate() {
        // An idle player is never prepared. Otherwise it is prepared unless the selected target is
        // not available or failed to initialize.
        prepared = if (player.playbackState == Player.STATE_IDLE) {
            // Плеер не инициализирован
            false
        } else {
            // Плеер инициализирован, но все равно проверяем статус
            val status = player.selectedTarget.status.value
            !(status.isNotAvailable || status.isInitializeFailed)
        }
    }

    fun isPlayerPrepare() = prepared
}
