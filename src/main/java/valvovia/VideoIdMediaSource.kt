/*
 * Wraps a media source so that each timeline its child reports is replaced by a VideoIdTimeline.
 * That timeline is built from the new timeline, the video id and the progress object before the
 * wrapper handles it.
 */
package valvovia

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.WrappingMediaSource
import one.premier.features.player.mediasource.WrappingMediaSourceFactoryProgress

class VideoIdMediaSource(
    private val progress: WrappingMediaSourceFactoryProgress,
    mediaSource: MediaSource,
    private val videoId: String
) : WrappingMediaSource(mediaSource) {

    override fun onChildSourceInfoRefreshed(newTimeline: Timeline) {
        super.onChildSourceInfoRefreshed(VideoIdTimeline(progress, newTimeline, videoId))
    }
}
