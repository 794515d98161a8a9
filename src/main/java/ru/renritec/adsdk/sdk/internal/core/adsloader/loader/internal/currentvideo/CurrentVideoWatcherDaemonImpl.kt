/*
 * Tracks which video the player is on and publishes a Media3VideoChangedEvent with the old and new
 * ids whenever that id changes. onLaunch registers the watcher as a player listener and at once
 * reports the current item. Because the stored id starts as null, this first report emits an event
 * only when that item yields a non-empty id. onKill unregisters the listener, and transitions that
 * still arrive after a kill are only logged.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.currentvideo

import android.util.Log
import androidx.annotation.MainThread
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import ru.renritec.adsdk.sdk.internal.common.clazz.base.SingleLaunchObject
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.id.VideoId
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.event.Media3VideoChangedEvent

internal class CurrentVideoWatcherDaemonImpl(
    private val player: Player,
    private val videoIdExtractor: (MediaItem) -> String?,
    private val media3EventBusTx: EventBusTx<in Media3VideoChangedEvent>,
) : SingleLaunchObject(), CurrentVideoWatcherDaemon, Player.Listener {

    override val tag: String = "CurrentVideoWatcherDaemon"

    private var currentVideoId: VideoId? = null

    private fun updateCurrentVideo(mediaItem: MediaItem?) {
        // A null item, a null extracted id and an empty string all collapse to a null VideoId, so
        // any of them reads as "no current video".
        val newVideoId = mediaItem
            ?.let { videoIdExtractor(mediaItem) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { VideoId(it) }
        // If the new id equals the stored one, nothing is logged or emitted, so a repeated
        // transition to the same video produces no event.
        if (currentVideoId == newVideoId) return

        val oldVideoId = currentVideoId
        this.currentVideoId = newVideoId

        Log.d(tag, "[${oldVideoId ?: "null"}] -> [${currentVideoId ?: "null"}]")
        media3EventBusTx.emit(Media3VideoChangedEvent(oldVideoId, newVideoId))
    }

    override fun onLaunch() {
        player.addListener(this)
        // This call syncs the watcher with whatever item the player already holds, since no
        // transition callback fires for it.
        updateCurrentVideo(player.currentMediaItem)
    }

    override fun onKill() {
        player.removeListener(this)
    }

    @MainThread
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // The killed flag guards against callbacks that arrive after onKill, so a killed instance
        // never changes its state or emits an event.
        if (!killed.get()) {
            updateCurrentVideo(mediaItem)
        } else {
            Log.d(
                tag,
                "onMediaItemTransition - попытка использования уничтоженного экземпляра $this"
            )
        }
    }

}
