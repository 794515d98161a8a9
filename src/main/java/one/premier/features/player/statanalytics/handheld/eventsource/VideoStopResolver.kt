/*
 * Turns player events into at most one stop report per loaded video plus a session-end report,
 * using two flags that VideoLoaded resets. stopSent marks that onVideoStopped has fired.
 * sessionOpen is true until a video loads and becomes true again after every session end.
 */
package one.premier.features.player.statanalytics.handheld.eventsource

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import java.util.concurrent.atomic.AtomicBoolean

class VideoStopResolver(
    private val onVideoStopped: (isEnd: Boolean) -> Unit = {},
    private val onVideoSessionEnded: () -> Unit = {},
) {
    private var currentMediaItem: MediaItem? = null
    private val stopSent = AtomicBoolean(false)
    private val sessionOpen = AtomicBoolean(true)

    fun handleEvent(action: StopResolverAction) {
        when (action) {
            is StopResolverAction.MediaReasonUpdated -> {
                // Returns once both the stop and the session end were reported. For example, after
                // VideoLoaded, VideoPlayedTillEnd and then a new item, the else branch only ends
                // the session, and later updates are ignored until the next VideoLoaded.
                if (stopSent.get() && sessionOpen.get()) return
                // Before any VideoLoaded the remembered item is null, so any non-null item fires a
                // stop here.
                if (currentMediaItem != action.mediaItem || action.reason.takeIf { it == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK || it == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO || it == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED } != null) {
                    // сообщаем о стопе видео
                    if (!stopSent.get()) {
                        stopSent.set(true)
                        onVideoStopped(false)
                        onVideoSessionEnded()
                        sessionOpen.set(true)
                    }
                    // начала новая сессия пока не закрыта текущая
                    else if (stopSent.get()) {
                        onVideoSessionEnded()
                        sessionOpen.set(true)
                    }
                }
            }

            StopResolverAction.VideoPlayedTillEnd -> {
                // сообщаем о том, что видео доиграно до конца
                if (!stopSent.get()) {
                    stopSent.set(true)
                    onVideoStopped(true)
                }
            }

            StopResolverAction.VideoFragmentClosed -> {
                // Ignored when no session is pending, for example a close that comes after a media
                // change has already ended the session.
                if (sessionOpen.get()) return
                // сообщаем о том что видео закрыто, а не доиграно до конца
                if (!stopSent.get()) {
                    stopSent.set(true)
                    onVideoStopped(false)
                }
                // закрываем сессию
                onVideoSessionEnded()
                sessionOpen.set(true)
            }

            is StopResolverAction.VideoLoaded -> {
                stopSent.set(false)
                sessionOpen.set(false)
                currentMediaItem = action.mediaItem
            }
        }
    }
}
