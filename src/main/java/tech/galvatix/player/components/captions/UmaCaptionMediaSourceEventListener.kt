/*
 * Passes media source load errors on to a caption error callback, identifying the caption by its
 * track format label.
 */
package tech.galvatix.player.components.captions

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import java.io.IOException

/**
 * Media source event listener to notify about captions load errors.
 */
internal class UmaCaptionMediaSourceEventListener(
    private val callback: CaptionErrorLoadListener
) : MediaSourceEventListener {

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Null is passed when the load has no track format or the format lacks a label; the
        // exception itself is not forwarded.
        callback.onCaptionLoadError(mediaLoadData.trackFormat?.label)
    }

}
