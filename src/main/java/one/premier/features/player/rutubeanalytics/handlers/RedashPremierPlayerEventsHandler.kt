/*
 * Routes each PremierPlayerEvent to analytics. Loading-lifecycle events update analyticDataHolder
 * and send Start, OptionsRequest and OptionsRequestSuccess. A quality-mode change is sent only
 * when it differs from the stored mode. First-frame, rewind, media-source-error and failed-content
 * events are passed to the playback, timeline and error handlers. The expected order is
 * VideoPreparingStarted, which calls onStart with the video id, then VideoContentLoadingStarted
 * for the same id, then VideoContentLoadingFinished. Event types that no branch matches are
 * ignored.
 */
package one.premier.features.player.rutubeanalytics.handlers

import androidx.media3.common.Player
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsQualityMode
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsScreenMode
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsTransportProtocol
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import one.premier.features.player.logger.redashLogger
import one.premier.features.player.plugins.content.VideoContent
import one.premier.features.player.rutubeanalytics.mapper.toAnalyticsScreenMode
import one.premier.features.player.rutubeanalytics.providers.RedashVolumeProvider

/**
 * Обработчик событий PremierPlayerEvent:
 * обновляет данные аналитики о плеере и отправляет соответствующие события,
 * а также передаёт часть событий профильным обработчикам.
 */
class RedashPremierPlayerEventsHandler(
    private val redashTimelineEventsHandler: RedashTimelineEventsHandler,
    private val redashErrorEventsHandler: RedashErrorEventsHandler,
    private val redashPlaybackEventsHandler: RedashPlaybackEventsHandler,
    private val redashVolumeProvider: RedashVolumeProvider,
) : BaseRedashEventHandler() {

    fun handleEvent(player: Player, event: PremierPlayerEvent) {
        // Every event is logged, including those that the else branch then ignores.
        redashLogger.d { "PREMIER PLAYER EVENT: ${event::class.java.simpleName} - $event" }
        when (event) {
            is PremierPlayerEvent.AnalyticsPlayerLoadingEvent.VideoPreparingStarted -> {
                val videoId = event.videoId
                val isHeaderPlayer = event.isHeaderPlayer
                val playerInfo = playerDomainInfoProvider.getPlayerInfo()
                // A header player is always reported as DefaultMode, whatever the domain info
                // says.
                val screenMode = if (isHeaderPlayer) {
                    RenritecAnalyticsScreenMode.DefaultMode
                } else {
                    playerInfo.toAnalyticsScreenMode()
                }
                // The session id and the volume are read at this moment and stored together with
                // the video id, which later events are checked against.
                analyticDataHolder.onStart(
                    playerSessionId = playerInfo.currentVideoSessionId,
                    videoId = videoId,
                    screenMode = screenMode,
                    volumePercent = redashVolumeProvider.getVolumePercent(),
                )
                sendEvent(RenritecAnalyticsEvent.Start)
            }

            is PremierPlayerEvent.AnalyticsPlayerLoadingEvent.VideoContentLoadingStarted -> {
                // Запрос опций отправляется только для видео, с которым был вызван onStart.
                if (analyticDataHolder.getAnalyticDataSnapshot().videoId != event.videoId) {
                    // A mismatch means onStart stored a different video id, so the request would
                    // be attributed to the wrong video; it is logged as an error and no event is
                    // sent.
                    redashLogger.e {
                        "${this::class.java.simpleName}: " +
                            "VideoPreparingStarted didn't work: videoId doesn't match"
                    }
                    // This return leaves handleEvent as a whole, which is harmless because the
                    // when is its last statement.
                    return
                }
                sendEvent(RenritecAnalyticsEvent.OptionsRequest)
            }

            is PremierPlayerEvent.AnalyticsPlayerLoadingEvent.VideoContentLoadingFinished -> {
                val content = event.content
                // Success stores the play options, Failed goes to the error handler, and any other
                // content variant is ignored.
                if (content is VideoContent.Success) {
                    val options = content.playOptions
                    val trackId = options.trackId
                    analyticDataHolder.onPlayOptionsRequestSuccess(
                        trackId = trackId,
                        referer = options.referer,
                        transportProtocol = if (options.liveStreams?.hls != null) {
                            // HLS is chosen only when liveStreams is non-null and has a non-null
                            // hls; a null liveStreams, or one without hls, gives MP4.
                            RenritecAnalyticsTransportProtocol.HLS
                        } else {
                            RenritecAnalyticsTransportProtocol.MP4
                        },
                        viewId = options.viewId,
                    )
                    sendEvent(RenritecAnalyticsEvent.OptionsRequestSuccess)
                } else if (content is VideoContent.Failed) {
                    redashErrorEventsHandler.onFailedContent(content)
                }
            }

            is PremierPlayerEvent.QualityModeChanged -> {
                val isAuto = event.isAuto
                // isAuto true maps to Auto, and false maps to Manual.
                val analyticQualityMode = if (isAuto) {
                    RenritecAnalyticsQualityMode.Auto
                } else {
                    RenritecAnalyticsQualityMode.Manual
                }
                // Only a change from the stored mode is stored and sent, so repeating the same
                // mode sends nothing.
                if (analyticDataHolder.getAnalyticDataSnapshot().videoQualityData.qualityMode != analyticQualityMode) {
                    analyticDataHolder.updateQualityMode(analyticQualityMode)
                    sendEvent(RenritecAnalyticsEvent.ChangeQualityMode)
                }
            }

            is PremierPlayerEvent.AnalyticsPlayerLoadingEvent.FirstFrameRendered -> {
                // This branch sends no event itself; the playback handler sends FirstFragment.
                redashPlaybackEventsHandler.onRenderedFirstFrame()
            }

            is PremierPlayerEvent.RewindEvent -> {
                // The duration is read from the player at the moment of the rewind so the target
                // can be clamped, and it may be C.TIME_UNSET.
                redashTimelineEventsHandler.handleRewindEvent(
                    event = event,
                    contentDuration = player.contentDuration,
                )
            }

            is PremierPlayerEvent.MediaSourceError -> {
                // The load info, media load data and error are passed on unchanged.
                redashErrorEventsHandler.onMediaSourceError(
                    loadEventInfo = event.loadEventInfo,
                    mediaLoadData = event.mediaLoadData,
                    error = event.error,
                )
            }

            else -> Unit
        }
    }
}
