/*
 * Builds an element-click analytics event for a content shelf. listOfNotNull drops any null part
 * from the joined name. Init writes category, action and label as their own fields, plus a fixed
 * context. The Int position is always put, and each String argument goes through putIsNotEmpty.
 */
package gpm.tnt_premier.feature.analytics.events.hidetitle

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.EventLabel

/**
 * The name joins category, action and label with "-", e.g. "A-B-C". The same three values are
 * also sent as separate fields in init.
 */
class HideTitleEvent(
    eventLabel: EventLabel,
    contentListPosition: Int,
    contentListId: String?,
    contentListName: String?,
    abVariant: String? = null,
    channelId: String? = null,
    contentInListPosition: String? = null,
    contentType: String? = null,
    contentAgeRestriction: String? = null
) : AbstractEvent(
    name = listOfNotNull(
        EventCategory.CONTENT.category,
        EventAction.ELEMENT_CLICK.action,
        eventLabel.label
    ).joinToString("-"),
    group = EventGroup.EVENT.group
) {
    companion object {
        /**
         * It is deprecated with an empty message, yet init still reads it as the only value of
         * event_context.
         */
        @Deprecated("")
        const val EVENT_CONTEXT = "polka"
    }

    init {
        put("event_category", EventCategory.CONTENT.category)
        put("event_action", EventAction.ELEMENT_CLICK.action)
        put("event_label", eventLabel.label)
        put("event_context", EVENT_CONTEXT)
        // It is put with no condition, so a position of 0 is sent too, unlike the String fields
        // below.
        put("content_list_position", contentListPosition)
        putIsNotEmpty("content_list_id", contentListId)
        putIsNotEmpty("content_list_name", contentListName)
        putIsNotEmpty("ab_variant", abVariant)
        putIsNotEmpty("channel_id", channelId)
        putIsNotEmpty("content_in_list_position", contentInListPosition)
        putIsNotEmpty("content_type", contentType)
        putIsNotEmpty("content_age_restriction", contentAgeRestriction)
    }
}
