/*
 * Keeps listeners seeing a buffering state while the merging player is prepared but its selected
 * target is still initializing or its current item is preliminary content. invalidate uses the
 * prepare holder, the target status and the current item to decide whether to raise or clear that
 * forced state. It reports each change by calling the listener callbacks directly with synthetic
 * playback-state and loading events. When the forced state is cleared, the selected player's real
 * state is sent only if it is not already buffering.
 */
package ru.renritec.player.merging.listener.helpers

import androidx.annotation.OptIn
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import ru.renritec.player.merging.listener.base.MergingPlayerHelper
import ru.renritec.player.merging.utils.isPreliminaryContentItem

@OptIn(UnstableApi::class)
internal class PlayerBufferingStateHolder(
    private val listeners: Set<Player.Listener>,
    private val prepareStateHolder: PlayerPrepareStateHolder,
) : MergingPlayerHelper() {

    /**
     * True while listeners have been told STATE_BUFFERING by this holder rather than by the
     * selected player.
     */
    private var forcedBuffering = false

    private fun clearForcedBuffering() {
        if (forcedBuffering) {
            val playbackState = selectedPlayer.playbackState
            val isBuffering = playbackState == Player.STATE_BUFFERING

            forcedBuffering = false

            // If the real state is also buffering, listeners already hold the right state, so
            // nothing is sent.
            if (!isBuffering) {
                notifyListeners(playbackState)
            }
        }
    }

    /**
     * Sends one state through the combined callback, the split callbacks and onEvents. isLoading
     * is true only for STATE_BUFFERING, and onEvents receives the merging player, not the selected
     * one.
     */
    private fun notifyListeners(state: Int) {
        val events = Player.Events(
            FlagSet.Builder()
                .addAll(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_IS_LOADING_CHANGED)
                .build()
        )
        val isLoading = state == Player.STATE_BUFFERING
        val playWhenReady = selectedPlayer.playWhenReady
        listeners.forEach {
            it.onPlayerStateChanged(playWhenReady, state)
            it.onPlaybackStateChanged(state)
            it.onIsLoadingChanged(isLoading)
            it.onEvents(
                player,
                events
            )
        }
    }

    // Проверяем, если нужно назначить статус "Буферинг"
    fun invalidate() {
        val mediaItem = player.currentMediaItem
        val status = player.selectedTarget.status.value

        // Preparation is checked first, so an unprepared player never gets forced buffering,
        // whatever the target status is.
        if (!prepareStateHolder.isPlayerPrepare()) {
            // Если плеер не подготовлен, то сбрасываем принудительную буферизацию
            clearForcedBuffering()
            return
        }

        if (status.isInitializing) {
            // Плеер инициализируется, значит включаем буферизацию
            if (!forcedBuffering) {
                forcedBuffering = true
                notifyListeners(Player.STATE_BUFFERING)
            }
        } else {
            if (mediaItem == null) {
                // Медиаконтент не назначен
                clearForcedBuffering()
            } else if (mediaItem.isPreliminaryContentItem()) {
                // Предварительный контент, значит включаем буфферизацию
                if (!forcedBuffering) {
                    forcedBuffering = true
                    notifyListeners(Player.STATE_BUFFERING)
                }
            } else {
                // Медиаконтент назначен. Если ранее было назначена буферизация, то сбрасываем.
                clearForcedBuffering()
            }
        }
    }

    val isForcedBufferingEnabled get() = forcedBuffering

    fun reset() {
        clearForcedBuffering()
    }

}
