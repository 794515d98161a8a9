/*
 * Declares the analytics calls a content card can make, one per user action: watching, rating,
 * removing a rating, and tapping description, overestimate or back-to-top. ContentCardEventHandler
 * implements them by building and sending the matching event. Every method returns nothing, so
 * callers cannot see whether an event was sent.
 */
package gpm.tnt_premier.feature.analytics.card

import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.video.VideoData

@Suppress("unused", "SpellCheckingInspection")
interface ContentCardEvents {

    fun sendWatchVideoClickEvent(
        videoData: VideoData,
        buttonPosition: ButtonPosition,
        viewInProgress: Boolean,
        watchBySubscription: Boolean,
        abVariant: String?
    )

    fun sendWatchBroadcastClickEvent(
        channelId: String?,
        contentType: String,
        abVariant: String?,
        ageRestriction: String?
    )

    fun sendTvEpisodeClickEvent(
        clickType: String?,
        contentId: String?,
        position: Int,
        season: Int?,
        filmVideoId: String?,
        contentType: String,
        ageRestriction: String?
    )

    /**
     * elementLocation defaults to null, but contentAgeRestriction after it has no default. A
     * caller that skips elementLocation must therefore pass contentAgeRestriction by name.
     */
    fun sendRateSuccessfulEvent(
        filmData: FilmInitData,
        tvId: String,
        elementLocation: String? = null,
        contentAgeRestriction: String?
    )

    /**
     * Both trailing parameters default to null, so a caller may pass only rating, filmData and
     * tvId.
     */
    fun sendRemoveRatingSuccessfulEvent(
        rating: CardRateContext,
        filmData: FilmInitData,
        tvId: String,
        contentAgeRestriction: String? = null,
        elementLocation: String? = null
    )

    fun sendDescriptionClickEvent(
        filmId: String,
        filmType: String,
        abVariant: String?,
        contentAgeRestriction: String?
    )

    fun sendOverEstimateClickEvent(
        filmId: String,
        filmType: String,
        abVariant: String?,
        contentAgeRestriction: String?
    )

    fun sendBackToTopClickEvent(
        filmId: String,
        filmType: String,
        abVariant: String?
    )
}
