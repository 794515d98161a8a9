/*
 * Events fed to VideoStopResolver.handleEvent; the actions that carry an item let it compare the
 * reported media item with the last loaded one.
 */
package one.premier.features.player.statanalytics.handheld.eventsource

import androidx.media3.common.MediaItem

sealed class StopResolverAction {
    data class MediaReasonUpdated(val mediaItem: MediaItem?, val reason: Int) : StopResolverAction()
    data class VideoLoaded(val mediaItem: MediaItem?) : StopResolverAction()
    data object VideoFragmentClosed : StopResolverAction()
    data object VideoPlayedTillEnd : StopResolverAction()
}
