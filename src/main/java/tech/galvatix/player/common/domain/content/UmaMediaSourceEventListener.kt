package tech.galvatix.player.common.domain.content

import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import tech.galvatix.player.internal.feature.playback.content.TrackChangeListener

internal class UmaMediaSourceEventListener(
    private val callback: TrackChangeListener
) : MediaSourceEventListener {

        override fun onDownstreamFormatChanged(
                windowIndex: Int,
                mediaPeriodId: MediaSource.MediaPeriodId?,
                mediaLoadData: MediaLoadData
        ) {
                // Report the new track id and bitrate to the callback
                val trackFormat = mediaLoadData.trackFormat
                // A null format is skipped, so nothing is reported for this load.
                if (trackFormat != null) {
                        // TODO: ID in hls could be not only Int. How mapping id to qualityType?
                        trackFormat.id?.toIntOrNull()?.let { callback.onTrackIdChanged(it) }
                        // The bitrate is reported even when the id is not numeric. It is
                        // Format.NO_VALUE when the stream does not declare one.
                        callback.onBitrateChanged(trackFormat.bitrate)
                }
        }
}
