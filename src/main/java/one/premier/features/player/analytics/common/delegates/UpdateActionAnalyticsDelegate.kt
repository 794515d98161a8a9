/*
 * Sends analytics for player state updates. When the cue point changes into captions, it posts
 * CaptionStarted to the event bus and, for cue points without an overlay URL, a watch-next shown
 * event. Orientation changes go to the orientation event helper, and quality changes post
 * QualityModeChanged. Initial media data sets the video type on the domain info provider.
 * lastCuePoint is the only state kept between calls; it makes caption start fire once per switch
 * into captions rather than on every update.
 */
package one.premier.features.player.analytics.common.delegates

import gpm.tnt_premier.feature.analytics.events.player.cuepoints.WatchNextCuePointShownEvent
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.objects.uma.ChapterType

import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.content.MediaType
import one.premier.features.player.provider.info.data.VideoType
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.features.player.statanalytics.handheld.sendPlayerOrientationEvent

/**
 * Делегат для обработки событий обновления внутреннего/технического состояния плеера в контексте аналитики.
 *
 * Обрабатывает служебные изменения состояния плеера, такие как:
 * - смена текущей cuePoint;
 * - изменение ориентации устройства;
 * - переключение качества видео;
 * - обновление начальных данных медиа.
 */
class UpdateActionAnalyticsDelegate(
    private val analyticsEventBus: AnalyticsPlayerEventBus,
    private val domainInfoProvider: PlayerDomainInfoProvider,
    private val orientationHolder: PlayerOrientationHolder,
) : PlayerActionAnalyticsDelegate {

    /**
     * The cue point from the previous UpdateCurrentCuePoint, null at first; each such action
     * overwrites it, including with null.
     */
    private var lastCuePoint: CuePoint? = null

    override fun processAction(state: PlayerState, action: PlayerAction) {
        when (action) {
            is UpdateAction.UpdateCurrentCuePoint -> {
                val cuePoint = action.cuePoint
                // Fires only on a change into CAPTIONS. Example: null then CAPTIONS fires;
                // CAPTIONS then CAPTIONS does not; CAPTIONS, null, CAPTIONS fires twice.
                if (
                    cuePoint != null &&
                    cuePoint.chapterType == ChapterType.CAPTIONS &&
                    cuePoint.chapterType != lastCuePoint?.chapterType
                ) {
                    // Posted even when there is no playback model, so it does not depend on the
                    // shown event below.
                    analyticsEventBus.sendEvent(PremierPlayerEvent.CaptionStarted)
                    state.playbackModel?.let { playbackModel ->
                        val actionUrl = cuePoint.overlayUrl
                        // A null or empty overlay URL counts as no action URL; only then, and only
                        // with a content id, is the shown event sent.
                        val hasActionUrl = !actionUrl.isNullOrEmpty()
                        if (!hasActionUrl) {
                            playbackModel.contentInfo.contentId?.let { contentId ->
                                WatchNextCuePointShownEvent(
                                    channelId = contentId,
                                    contentId = playbackModel.currentVideoInfo.videoId,
                                    contentType = getFullContentType(playbackModel.contentType, playbackModel.relationType),
                                    contentAgeRestriction = playbackModel.contentInfo.ageRestriction?.toString(),
                                ).send()
                            }
                        }
                    }
                }
                // Assigned after the check so that the comparison above sees the previous cue
                // point.
                lastCuePoint = cuePoint
            }
            is UpdateAction.OrientationChanged -> {
                val orientation = action.orientationState
                // Passes the landscape flag and the orientation holder to the helper, which
                // decides what to send.
                sendPlayerOrientationEvent(landscape = orientation.configurationLandscape, playerOrientationHolder = orientationHolder)
            }
            is UpdateAction.VideoQualityChanged -> {
                // isAuto is true only for VideoQuality.Auto; any fixed quality gives false.
                analyticsEventBus.sendEvent(PremierPlayerEvent.QualityModeChanged(isAuto = action.videoQuality == VideoQuality.Auto))
            }
            is UpdateAction.InitialMediaDataUpdated -> {
                val isChannel = action.mediaType == MediaType.CHANNELS
                val isTrailer = action.filmVideoTypeInfo == FilmVideo.Type.TRAILER.code
                // Channel is checked first, so a channel media type gives LIVE even when the type
                // code matches the trailer code; otherwise a trailer gives TRAILER and anything
                // else gives VIDEO.
                val videoType = when {
                    isChannel -> VideoType.LIVE
                    isTrailer -> VideoType.TRAILER
                    else -> VideoType.VIDEO
                }
                domainInfoProvider.setVideoType(videoType = videoType)
            }
            else -> Unit
        }
    }
}
