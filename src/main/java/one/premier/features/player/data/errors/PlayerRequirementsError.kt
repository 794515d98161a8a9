/*
 * Player errors naming a condition that must be met before playback can go on. Each case carries
 * its own data, such as content or product ids, a video quality or a playback model. Some cases
 * carry nothing.
 */
package one.premier.features.player.data.errors

import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.video.PlayAccessProductInfo
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.data.PlaybackModel

sealed class PlayerRequirementsError : PlayerError() {

    data class RequestPinRequired(
        val contentId: String,
        val filmVideoId: String,
    ) : PlayerRequirementsError()

    data class ContentUnavailable(val productId: String): PlayerRequirementsError()

    data object CreatePinRequired : PlayerRequirementsError()

    data object DriveWarningRequired : PlayerRequirementsError()

    data class QualityWarningRequired(val videoQuality: VideoQuality) : PlayerRequirementsError()

    /**
     * Only the playback model has no default, so the other fields may be omitted when building
     * this case.
     */
    data class AuthRequired(
        val playbackModel: PlaybackModel?,
        val fromDisableAds: Boolean = false,
        val productInfo: PlayAccessProductInfo? = null,
        val productId: String? = null
    ) : PlayerRequirementsError()

    /**
     * Unlike AuthRequired, every field but the last two must be given, though several of them may
     * be null.
     */
    data class SubscriptionRequired(
        val productId: String?,
        val productInfo: PlayAccessProductInfo?,
        val playbackModel: PlaybackModel?,
        val needSubscription: AppConfig.NeedSubscription?,
        val isMainProfile: Boolean,
        val canWatchByAge: Boolean,
        val shouldShowSubscription: Boolean = false,
        val isContinueDisableAds: Boolean = false,
    ) : PlayerRequirementsError()

}
