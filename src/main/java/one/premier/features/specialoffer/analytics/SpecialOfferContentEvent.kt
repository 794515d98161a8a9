/*
 * Content analytics event for the special-offer flow. Action, context, location, channel,
 * category, playlist, content id and type go to ContentEvent under the CONTENT label. The index
 * and response tag are not passed to the superclass; init adds them afterwards as extra
 * parameters.
 */
package one.premier.features.specialoffer.analytics

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent

internal class SpecialOfferContentEvent(
    index: Int,
    action: EventAction,
    context: EventContext,
    elementLocation: String? = null,
    channelId: String,
    contentType: String,
    categoryId: String? = null,
    contentPlaylistId: String? = null,
    contentId: String? = null,
    responseModelTag: String? = null
) : ContentEvent(
    action = action,
    label = EventLabel.CONTENT,
    context = context,
    elementLocation = elementLocation,
    channelId = channelId,
    categoryId = categoryId,
    contentPlaylistId = contentPlaylistId,
    contentId = contentId,
    contentType = contentType
) {

    init {
        // The position is sent one-based, so index 0 goes out as "1" and index 4 as "5".
        putIsNotEmpty(
            key = "content_in_list_position",
            value = "${index + 1}"
        )

        // The responseModelTag goes out under the ab_variant key. Callers that omit it pass null.
        putIsNotEmpty(
            key = "ab_variant",
            value = responseModelTag
        )
    }
}
