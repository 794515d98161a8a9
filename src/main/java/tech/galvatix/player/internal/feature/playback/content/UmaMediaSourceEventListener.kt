/*
 * Adapts Media3 source events to TrackChangeListener, acting only on downstream format changes and
 * ignoring every load event.
 */
package tech.galvatix.player.internal.feature.playback.content

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import java.io.IOException

/**
 * Forwards the current track id and bitrate of the downstream format to [callback].
 *
 * @property [callback] Handles track change events.
 */
internal class UmaMediaSourceEventListener(
    private val callback: TrackChangeListener,
) : MediaSourceEventListener {

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData,
    ) {
        // A null trackFormat sends nothing.
        mediaLoadData.trackFormat?.run {
            // Only a numeric id is forwarded, e.g. "3" gives 3. A non-numeric id is skipped, but
            // the bitrate below is still sent.
            id?.toIntOrNull()?.also(callback::onTrackIdChanged)
            // The bitrate is passed as it is, including Format.NO_VALUE when the format does not
            // know it.
            callback.onBitrateChanged(bitrate)
        }
    }

    /**
     * The load start, completion, cancel, error and upstream discard callbacks are empty
     * overrides, so load failures are not reported through this listener.
     */
    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int,
    ) {
        // no state yet
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        // no state yet
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        // no state yet
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        // no state yet
    }

    override fun onUpstreamDiscarded(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId,
        mediaLoadData: MediaLoadData,
    ) {
        // no state yet
    }
}
