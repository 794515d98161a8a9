/*
 * Open base for typed content events. It passes group EVENT, category CONTENT, the action, the
 * label text, the context and the A/B variant to AbstractTypedEvent, then adds channel, content
 * type, location, category, playlist, content id and age restriction. label and context remain
 * public properties of the event.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractTypedEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.EventLabel

open class ContentEvent(
    action: EventAction,
    val label: EventLabel,
    val context: EventContext,
    elementLocation: String? = null,
    channelId: String? = null,
    categoryId: String? = null,
    contentPlaylistId: String? = null,
    contentId: String? = null,
    contentType: String,
    abVariant: String? = null,
    sendEventToFirebase: Boolean = false,
    contentAgeRestriction: String? = null
) : AbstractTypedEvent(
    group = EventGroup.EVENT,
    category = EventCategory.CONTENT,
    action = action,
    label = label.label,
    context = context,
    abVariant = abVariant,
    sendEventToFirebase = sendEventToFirebase
) {
    init {
        putIsNotEmpty("channel_id", channelId)
        // contentType is non-null, yet it goes through putIsNotEmpty just like the optional fields
        // do.
        putIsNotEmpty("content_type", contentType)

        // The element location is put whenever it is non-null, through plain put rather than
        // putIsNotEmpty.
        elementLocation?.let {
            put("event_element_location", it)
        }

        // The remaining optional ids are checked for null first and then passed through
        // putIsNotEmpty.
        categoryId?.let {
            putIsNotEmpty("content_category_id", it)
        }
        contentPlaylistId?.let {
            putIsNotEmpty("content_playlist_id", it)
        }
        contentId?.let {
            putIsNotEmpty("content_id", it)
        }

        // removePlusSuffix keeps null as null, so a missing rating reaches putIsNotEmpty as null;
        // 18+ is sent as 18.
        putIsNotEmpty("content_age_restriction", contentAgeRestriction.removePlusSuffix())
    }

    companion object {
        /**
         * Constant for the elementLocation argument, holding the same curtain text the auth events
         * pass as a literal.
         */
        const val EVENT_ELEMENT_LOCATION_CURTAIN = "curtain"
    }
}
