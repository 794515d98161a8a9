/*
 * Relays media source load callbacks to the media source info provider, the player load context
 * provider and, for errors, the analytics event bus. Starts go only to the info provider and
 * completions go to both providers. Errors always reach the load context provider, but reach the
 * info provider and the bus only when the failure is not a local file read.
 */
package one.premier.features.player.listeners.exo

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.FileDataSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import java.io.IOException
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import one.premier.features.player.provider.PlayerLoadContextProvider
import one.premier.features.player.provider.info.player.MediaSourceInfoProvider

@UnstableApi
class ExoMediaSourceEventListener(
    private val playerEventBus: AnalyticsPlayerEventBus,
    private val mediaSourceInfoProvider: MediaSourceInfoProvider,
    private val playerLoadContextProvider: PlayerLoadContextProvider,
) : MediaSourceEventListener {
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Local file read failures are kept out of load error tracking and analytics; every other
        // IOException is recorded and published as a MediaSourceError.
        if (error !is FileDataSource.FileDataSourceException) {
            mediaSourceInfoProvider.onMediaSourceLoadError(loadEventInfo, mediaLoadData, error)

            playerEventBus.sendEvent(
                PremierPlayerEvent.MediaSourceError(loadEventInfo, mediaLoadData, error)
            )
        }

        // Runs for every error type, file ones included; a null period id counts as a non-ad load.
        playerLoadContextProvider.onLoadError(
            loadEventInfo,
            mediaLoadData,
            error,
            mediaPeriodId?.isAd == true
        )
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // Both providers learn of the finished load, the info provider first.
        mediaSourceInfoProvider.onMediaSourceLoadCompleted(loadEventInfo, mediaLoadData)
        playerLoadContextProvider.onLoadCompleted(loadEventInfo, mediaLoadData)
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int
    ) {
        mediaSourceInfoProvider.onMediaSourceLoadStarted(loadEventInfo, mediaLoadData)
    }
}
