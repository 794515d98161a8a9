/*
 * Reports playback start, pause and unpause, buffering and end to analytics, and the private
 * playStarted flag is the state shared between its methods. onPlayerStateChanged sets the flag on
 * the first STATE_READY and sends PlayStart once, while a non-repeat media item transition or
 * STATE_IDLE clears it so that the next READY counts as a new start. Pause and unpause events and
 * buffering starts are reported only while the flag is set, and the buffering bookkeeping is left
 * to redashBufferingEventsHandler.
 */
package one.premier.features.player.rutubeanalytics.handlers

import androidx.media3.common.Player
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsPlayerState
import one.premier.features.player.analytics.businessmetric.BusinessMetricsEventHandler

/**
 * Обработчик событий воспроизведения ExoPlayer,
 * связанных с переходами между элементами MediaItem в плейлисте,
 * изменением состояния буферизации и готовности плеера к воспроизведению.
 */
class RedashPlaybackEventsHandler(
    private val redashBufferingEventsHandler: RedashBufferingEventsHandler,
    private val businessMetricsEventsHandler: BusinessMetricsEventHandler,
) : BaseRedashEventHandler() {

    /**
     * True from the first STATE_READY of an item until the next non-repeat transition or
     * STATE_IDLE.
     */
    private var playStarted: Boolean = false

    fun handlePlayPausedChanged(isPlaying: Boolean) {
        // Play and pause changes that arrive before playback has started produce no Pause or
        // Unpause event.
        if (!playStarted) return
        if (isPlaying) {
            analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.VideoPlaying)
            sendEvent(RenritecAnalyticsEvent.Unpause)
        } else {
            analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.VideoPaused)
            sendEvent(RenritecAnalyticsEvent.Pause)
        }
    }

    fun onMediaItemTransition(reason: Int) {
        // Каждый переход очищает счётчик буферизаций для нового контента
        redashBufferingEventsHandler.resetBufferCount()
        // При повторе того же элемента начало воспроизведения заново не отправляется.
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            playStarted = false
        }
    }

    fun onPlayerStateChanged(player: Player, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                // onBufferingEnd is called on every READY, including the first one, when no
                // buffering start was passed on.
                redashBufferingEventsHandler.onBufferingEnd()
                // For the sequence READY, BUFFERING, READY, PlayStart is sent once; the second
                // READY only ends buffering.
                if (!playStarted) {
                    playStarted = true
                    analyticDataHolder.onPlayStart(isAdsPlaying = player.isPlayingAd)
                    sendEvent(RenritecAnalyticsEvent.PlayStart)
                }
            }

            Player.STATE_BUFFERING -> {
                // Buffering before the first READY is not passed to the buffering handler.
                if (playStarted) {
                    redashBufferingEventsHandler.onBufferingStart()
                }
            }

            Player.STATE_ENDED -> {
                // STATE_ENDED leaves playStarted set; only a transition or IDLE clears it.
                analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.VideoPlayingEnd)
                sendEvent(RenritecAnalyticsEvent.PlayerEnd)
            }

            Player.STATE_IDLE -> {
                // Clearing the flag here makes a player that is prepared again after IDLE send
                // PlayStart on its next READY.
                playStarted = false
                sendEvent(RenritecAnalyticsEvent.HideLoader)
            }

            else -> Unit
        }
    }

    fun onRenderedFirstFrame() {
        // Sent on each rendered first frame, whatever the value of playStarted.
        sendEvent(RenritecAnalyticsEvent.FirstFragment)
        businessMetricsEventsHandler.onPlayerSuccess()
    }
}
