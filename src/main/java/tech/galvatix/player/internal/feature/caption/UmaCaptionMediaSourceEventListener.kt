/*
 * Media source listener that ignores every event except load errors. For a load error it passes
 * the callback the label of the format being loaded, or null when no format is attached.
 */
package tech.galvatix.player.internal.feature.caption

import java.io.IOException
import valvovia.l3.H
import valvovia.l3.u
import valvovia.l3.x
import valvovia.l3.z

internal class UmaCaptionMediaSourceEventListener(private val callback: CaptionErrorLoadListener) : H {

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: z.b?, mediaLoadData: x) {
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: z.b?, loadEventInfo: u, mediaLoadData: x) {
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: z.b?, loadEventInfo: u, mediaLoadData: x) {
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: z.b?,
        loadEventInfo: u,
        mediaLoadData: x,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // This fires for every error, whether or not wasCanceled is set, and the IOException is
        // dropped, so the callback learns only which caption failed, by title.
        callback.onCaptionLoadError(mediaLoadData.c?.b_4)
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: z.b?, loadEventInfo: u, mediaLoadData: x, retryCount: Int) {
    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: z.b?, mediaLoadData: x) {
    }
}
