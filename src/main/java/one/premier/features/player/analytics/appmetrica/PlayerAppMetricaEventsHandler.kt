/*
 * Builds a PlayerSuccessPlayEvent from the playback model and sends it.
 */
package one.premier.features.player.analytics.appmetrica

import gpm.tnt_premier.feature.analytics.events.player.PlayerSuccessPlayEvent
import gpm.tnt_premier.objects.getFullContentType
import one.premier.features.player.data.PlaybackModel

class PlayerAppMetricaEventsHandler {

    fun onPlayerSuccessPlay(playbackModel: PlaybackModel?, isRecommendation: Boolean) {
        // Without a playback model no event is sent.
        playbackModel ?: return
        // Live content is always tagged "live". Other content gets a type built from contentType
        // and relationType. isAutoplay carries the recommendation flag.
        PlayerSuccessPlayEvent(
            channelId = playbackModel.contentInfo.contentId.orEmpty(),
            contentId = playbackModel.currentVideoInfo.videoId,
            contentType =
                if (playbackModel.isLive()) "live"
                else getFullContentType(playbackModel.contentType, playbackModel.relationType),
            isAutoplay = isRecommendation,
            contentAgeRestriction = playbackModel.contentInfo.ageRestriction?.toString(),
        ).send()
    }
}
