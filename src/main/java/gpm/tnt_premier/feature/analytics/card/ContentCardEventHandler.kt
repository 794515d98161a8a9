/*
 * Turns user actions on a content card into analytics events. Each method builds one event from
 * its arguments and sends it at once: a ContentEvent, a ContentElementClickVideo, or an anonymous
 * AbstractTypedEvent. No state is kept between calls, so the methods can be called in any order.
 * The most involved path is the watch-video click. It picks a context from progress, subscription,
 * trailer type and film type, and sends nothing when none of these matches.
 */
package gpm.tnt_premier.feature.analytics.card

import gpm.tnt_premier.feature.analytics.events.AbstractTypedEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentElementClickVideo
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.objects.getRelationType
import gpm.tnt_premier.objects.video.VideoData

@Suppress("unused", "SpellCheckingInspection")
class ContentCardEventHandler : ContentCardEvents {
    override fun sendWatchVideoClickEvent(
        videoData: VideoData,
        buttonPosition: ButtonPosition,
        viewInProgress: Boolean,
        watchBySubscription: Boolean,
        abVariant: String?
    ) {
        // The branches are checked in priority order. Progress wins over subscription,
        // subscription over trailer, and trailer over film type. For example, a trailer with
        // viewInProgress true is reported as CONTINUE_WATCH, not WATCH_TRAILER.
        val context = if (viewInProgress) {
            ContentCardContext.CONTINUE_WATCH
        } else if (watchBySubscription) {
            ContentCardContext.WATCH_BY_SUBSCRIPTION
        } else if (videoData.filmVideo?.typeInfo == FilmVideo.Type.TRAILER.code) {
            ContentCardContext.WATCH_TRAILER
        } else {
            // Any filmType other than the four listed values returns from the method before an
            // event is built. A film type of "cartoon", for example, sends no event at all.
            val watchContext = when (videoData.filmType) {
                "movie" -> ContentCardContext.WATCH_FILM
                "series" -> ContentCardContext.WATCH_SERIES
                "show" -> ContentCardContext.WATCH_SHOW
                "concert" -> ContentCardContext.WATCH_CONCERT
                else -> null
            } ?: return
            watchContext
        }
        // The channelId field receives the content id and contentId receives the film video id.
        // The age restriction is converted to a string, or stays null when absent.
        ContentEvent(
            action = EventAction.BUTTON_CLICK,
            label = EventLabel.VIDEO,
            context = context,
            elementLocation = when (buttonPosition) {
                // Only TOP and BOTTOM map to location text. Any other button position leaves
                // elementLocation null.
                ButtonPosition.TOP -> "up"
                ButtonPosition.BOTTOM -> "down"
                else -> null
            },
            channelId = videoData.contentId,
            contentId = videoData.filmVideoId,
            contentType = getFullContentType(videoData.filmType, videoData.getRelationType()),
            abVariant = abVariant,
            contentAgeRestriction = videoData.ageRestriction?.toString()
        ).send()
    }

    /**
     * Always reported with the live-broadcast context. The channel id may be null and is passed
     * through as given.
     */
    override fun sendWatchBroadcastClickEvent(
        channelId: String?,
        contentType: String,
        abVariant: String?,
        ageRestriction: String?
    ) {
        // Here a null age restriction becomes an empty string, while the other methods pass null
        // through unchanged.
        ContentEvent(
            action = EventAction.BUTTON_CLICK,
            label = EventLabel.VIDEO,
            context = ContentCardContext.WATCH_LIVE_BROADCAST,
            channelId = channelId,
            contentType = contentType,
            abVariant = abVariant,
            contentAgeRestriction = ageRestriction.orEmpty()
        ).send()
    }

    /**
     * Uses the dedicated ContentElementClickVideo event instead of ContentEvent. Every argument is
     * forwarded as given, with filmVideoId going into the videoId field.
     */
    override fun sendTvEpisodeClickEvent(
        clickType: String?,
        contentId: String?,
        position: Int,
        season: Int?,
        filmVideoId: String?,
        contentType: String,
        ageRestriction: String?
    ) {
        ContentElementClickVideo(
            type = clickType,
            contentId = contentId,
            videoId = filmVideoId,
            position = position,
            season = season,
            contentType = contentType,
            contentAgeRestriction = ageRestriction
        ).send()
    }

    /**
     * Only ids and types are reported here, not the rating value. The abVariant is read from
     * filmData.responseModelTag instead of being passed in as an argument.
     */
    override fun sendRateSuccessfulEvent(
        filmData: FilmInitData,
        tvId: String,
        elementLocation: String?,
        contentAgeRestriction: String?
    ) {
        // A null film type is sent as an empty content type, so the event is still built and sent.
        ContentEvent(
            action = EventAction.ELEMENT_CLICK,
            label = EventLabel.RATE,
            context = ContentCardContext.CONTENT,
            elementLocation = elementLocation,
            channelId = tvId,
            contentType = filmData.type.orEmpty(),
            abVariant = filmData.responseModelTag,
            contentAgeRestriction = contentAgeRestriction
        ).send()
    }

    /**
     * Builds the same shape of event as the successful rate, with the label changed to
     * REMOVE_RATING. It also takes filmData.type and responseModelTag in the same way.
     */
    override fun sendRemoveRatingSuccessfulEvent(
        rating: CardRateContext,
        filmData: FilmInitData,
        tvId: String,
        contentAgeRestriction: String?,
        elementLocation: String?
    ) {
        ContentEvent(
            action = EventAction.ELEMENT_CLICK,
            label = EventLabel.REMOVE_RATING,
            context = ContentCardContext.CONTENT,
            elementLocation = elementLocation,
            channelId = tvId,
            contentType = filmData.type.orEmpty(),
            abVariant = filmData.responseModelTag,
            contentAgeRestriction = contentAgeRestriction
        ).send()
    }

    override fun sendDescriptionClickEvent(
        filmId: String,
        filmType: String,
        abVariant: String?,
        contentAgeRestriction: String?
    ) {
        // This is the only ContentEvent here that uses VideoEventContext.NONE instead of a
        // ContentCardContext value.
        ContentEvent(
            action = EventAction.ELEMENT_CLICK,
            label = EventLabel.DESCRIPTION,
            context = VideoEventContext.NONE,
            channelId = filmId,
            contentType = filmType,
            abVariant = abVariant,
            contentAgeRestriction = contentAgeRestriction
        ).send()
    }

    override fun sendOverEstimateClickEvent(
        filmId: String,
        filmType: String,
        abVariant: String?,
        contentAgeRestriction: String?
    ) {
        // Differs from the description event only in its label and in using the CONTENT card
        // context.
        ContentEvent(
            action = EventAction.ELEMENT_CLICK,
            label = EventLabel.OVERESTIMATE,
            context = ContentCardContext.CONTENT,
            channelId = filmId,
            contentType = filmType,
            abVariant = abVariant,
            contentAgeRestriction = contentAgeRestriction
        ).send()
    }

    override fun sendBackToTopClickEvent(
        filmId: String,
        filmType: String,
        abVariant: String?
    ) {
        // Built as an anonymous AbstractTypedEvent in the SCROLL category, with the EVENT group
        // fixed. Its label is the raw text of BACK_TO_TOP, and abVariant is the only argument it
        // carries.
        object : AbstractTypedEvent(
            group = EventGroup.EVENT,
            category = EventCategory.SCROLL,
            action = EventAction.BUTTON_CLICK,
            label = EventLabel.BACK_TO_TOP.label,
            context = ContentCardContext.NONE,
            abVariant = abVariant
        ) {}.send()
    }
}
