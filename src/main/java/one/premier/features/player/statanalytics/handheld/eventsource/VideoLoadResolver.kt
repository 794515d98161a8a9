/*
 * Reports each newly seen media item that has play options, passing its video id and the stats
 * derived from those options. The TV-show flag set through updateIsTvShow at that moment is
 * applied to those stats, and changing it later does not recompute them for the same item.
 */
package one.premier.features.player.statanalytics.handheld.eventsource

import androidx.media3.common.MediaItem
import gpm.tnt_premier.objects.uma.PlayOptionsDto
import one.premier.features.player.plugins.content.utils.playOptions
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.handheld.getStats

class VideoLoadResolver(
    private val onVideoLoaded: (videoId: String, stats: List<Stat>) -> Unit,
) {
    private var currentMediaItem: MediaItem? = null
    private var isTvShow: Boolean = false

    fun onGetMediaItem(mediaItem: MediaItem?) {
        val firstMediaItemButNotVideo = if (mediaItem == currentMediaItem) {
            null
        } else {
            mediaItem
        }
        firstMediaItemButNotVideo
            ?.playOptions
            ?.let { playOptions: PlayOptionsDto ->
                currentMediaItem = firstMediaItemButNotVideo
                val stats = playOptions.getStats(isTvShow)
                onVideoLoaded(playOptions.videoId, stats)
            }
    }

    fun updateIsTvShow(isTvShow: Boolean) {
        this.isTvShow = isTvShow
    }
}
