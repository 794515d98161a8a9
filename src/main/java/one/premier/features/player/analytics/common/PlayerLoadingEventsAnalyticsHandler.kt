/*
 * Tracks the loading lifecycle of one video at a time and publishes each stage as an
 * AnalyticsPlayerLoadingEvent on the shared bus. onVideoPreparingStarted sets the current video id
 * and resets the first-frame flag. onContentLoadingStarted emits only for that same id.
 * onRenderedFirstFrame emits once, until the next preparation or screen close.
 * onMediaItemTransition restarts the sequence when the player moves to a different video.
 */
package one.premier.features.player.analytics.common

import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import one.premier.features.player.logger.playerLogger
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class PlayerLoadingEventsAnalyticsHandler(
    private val playerDomainInfoProvider: PlayerDomainInfoProvider
) {
    // Event bus is resolved lazily from the Koin root scope
    private val eventBus: AnalyticsPlayerEventBus by KoinJavaComponent.getKoin().let { koin ->
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        // The root scope is captured at construction, but the bus is fetched only on the first
        // sendEvent. The bus binding must therefore exist by then, not when the handler is built.
        lazy(mode) { rootScope.get<AnalyticsPlayerEventBus>() }
    }
    /**
     * Prevents duplicate FirstFrameRendered events for a single video.
     */
    private var firstFrameRendered = false
    /**
     * Current video id. onContentLoadingStarted and onMediaItemTransition compare against it.
     */
    private var videoId: String = ""

    fun onVideoPreparingStarted(videoId: String, isTvShow: Boolean = false) {
        playerLogger.d { "onVideoPreparingStarted videoId $videoId" }
        this.videoId = videoId
        firstFrameRendered = false
        // The provider is notified before the event is built, so isFullscreenPlayerRunning is read
        // after that notification.
        playerDomainInfoProvider.onNewVideoPreparingStarted()
        // isHeaderPlayer is the inverse of whether the fullscreen player is running.
        eventBus.sendEvent(PremierPlayerEvent.AnalyticsPlayerLoadingEvent.VideoPreparingStarted(
            videoId = this.videoId,
            isHeaderPlayer = !playerDomainInfoProvider.isFullscreenPlayerRunning(),
            isTvShow = isTvShow
        ))
    }

    fun onMediaItemTransition(videoContent: VideoContent) {
        val videoId = videoContent.videoId
        playerLogger.d { "onMediaItemTransition videoId $videoId" }
        // For example, with current id "a", a transition to "b" emits VideoPreparingStarted,
        // VideoContentLoadingStarted and VideoContentLoadingFinished. A second transition to "b"
        // emits only the finished event. On this path isTvShow falls back to false.
        if (videoId != this.videoId ) {
            onVideoPreparingStarted(videoId)
            onContentLoadingStarted(videoId)
        }
        onContentLoadingFinished(videoContent)
    }

    fun onContentLoadingStarted(videoId: String) {
        // Ignores calls for any video other than the one most recently prepared.
        if (this.videoId != videoId) return
        eventBus.sendEvent(PremierPlayerEvent.AnalyticsPlayerLoadingEvent.VideoContentLoadingStarted(
            videoId = videoId
        ))
    }

    fun onContentLoadingFinished(videoContent: VideoContent) {
        eventBus.sendEvent(PremierPlayerEvent.AnalyticsPlayerLoadingEvent.VideoContentLoadingFinished(
            content = videoContent
        ))
    }

    fun onRenderedFirstFrame() {
        // Later frames of the same video return here until the flag is reset.
        if (firstFrameRendered) return
        firstFrameRendered = true
        eventBus.sendEvent(PremierPlayerEvent.AnalyticsPlayerLoadingEvent.FirstFrameRendered)
    }

    fun onPlayerScreenClosed() {
        // Resetting the flag lets the next onRenderedFirstFrame emit again, even before a new
        // preparation starts.
        firstFrameRendered = false
        eventBus.sendEvent(PremierPlayerEvent.AnalyticsPlayerLoadingEvent.PlayerScreenClosed)
    }
}
