/*
 * Sealed set of player errors raised when content can't be played as requested; a `when` over it
 * must cover every case, and some cases carry the video, product and ID data used to resolve them.
 */
package one.premier.features.player.data.errors

import gpm.tnt_premier.objects.video.PlayAccessProductInfo
import gpm.tnt_premier.objects.video.VideoData

sealed class AvailabilityPlayerError : PlayerError() {

    data object ContentUnavailable : AvailabilityPlayerError()

    data class SubscriptionRequired(
        val productId: String?,
        val productInfo: PlayAccessProductInfo?,
        val videoData: VideoData?,
    ) : AvailabilityPlayerError()

    data object DriveWarningRequired : AvailabilityPlayerError()

    data object CreatePinRequired : AvailabilityPlayerError()

    /**
     * Unlike the other data cases, both IDs here are non-null.
     */
    data class RequestPinRequired(
        val contentId: String,
        val filmVideoId: String
    ) : AvailabilityPlayerError()

    data class AuthRequired(
        val videoData: VideoData?,
        val fromDisableAds: Boolean = false,
        val productInfo: PlayAccessProductInfo? = null,
        val productId: String? = null,
        val filmType: String? = null
    ): AvailabilityPlayerError()
}
