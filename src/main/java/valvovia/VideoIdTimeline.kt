/*
 * Wraps a media timeline so that every window it returns, whatever its index, gets as its default
 * position the start time stored for videoId.
 */
package valvovia

import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.ForwardingTimeline
import one.premier.features.player.mediasource.WrappingMediaSourceFactoryProgress

class VideoIdTimeline(
    val progress: WrappingMediaSourceFactoryProgress,
    timeline: Timeline,
    val videoId: String
) : ForwardingTimeline(timeline) {

    override fun getWindow(
        windowIndex: Int,
        window: Window,
        defaultPositionProjectionUs: Long
    ): Window = super.getWindow(windowIndex, window, defaultPositionProjectionUs).apply {
        // The start time is taken as milliseconds and converted to microseconds; e.g. 1500 ms
        // becomes 1500000 µs.
        defaultPositionUs = Util.msToUs(progress.startTimeProvider.getStartTime(videoId))
    }
}
