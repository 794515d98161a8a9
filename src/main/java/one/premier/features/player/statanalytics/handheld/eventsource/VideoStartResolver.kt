/*
 * Calls onVideoStart whenever the reported item differs from the last one by equality. Switching
 * to null also fires it, and the earlier item then fires again when it returns.
 */
package one.premier.features.player.statanalytics.handheld.eventsource

import androidx.media3.common.MediaItem

class VideoStartResolver(
    private val onVideoStart: () -> Unit,
) {
    private var currentMediaItem: MediaItem? = null

    fun onIsPlayingChanges(currentMediaItem: MediaItem?) {
        if (this.currentMediaItem == currentMediaItem) return
        // получили событие и уже знаем что видео начало играть
        this.currentMediaItem = currentMediaItem
        onVideoStart()
    }
}
