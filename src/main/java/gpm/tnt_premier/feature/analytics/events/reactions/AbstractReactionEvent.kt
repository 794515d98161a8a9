/*
 * Base for content reaction events, such as marking something as watched. Each instance is a
 * content-category element click, and subclasses change only the label and optional details. The
 * name is computed once from the label, and the init block fills in the parameters. Each optional
 * field is written only when its value is present.
 */
package gpm.tnt_premier.feature.analytics.events.reactions

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.content.removePlusSuffix

/**
 * Базовое событие для сценариев по теме: «Реакция пользователя само стоятельно Пример: отметить как просмотренное»
 */
internal abstract class AbstractReactionEvent(
    eventLabel: String,
    eventContext: String,
    eventElementLocation: String?,
    channelId: String?,
    contentType: String?,
    contentAgeRestriction: String? = null,
) : AbstractEvent(
    name = createName(eventLabel),
    group = EventGroup.EVENT.group,
) {
    init {
        // These category and action values must match the constants that createName puts into the
        // event name.
        put("event_category", EventCategory.CONTENT.category)
        put("event_action", EventAction.ELEMENT_CLICK.action)
        put("event_label", eventLabel)
        put("event_context", eventContext)

        if (eventElementLocation != null) {
            put("event_element_location", eventElementLocation)
        }

        if (channelId != null) {
            put("channel_id", channelId)
        }

        if (contentType != null) {
            put("content_type", contentType)
        }

        // Unlike the null-checked fields above, the age restriction is run through
        // removePlusSuffix and then putIsNotEmpty.
        putIsNotEmpty("content_age_restriction", contentAgeRestriction.removePlusSuffix())
    }

    companion object {
        // Builds the event name as "<category>-<action>-<label>"
        private fun createName(eventLabel: String): String =
            listOfNotNull(
                EventCategory.CONTENT.category,
                EventAction.ELEMENT_CLICK.action,
                eventLabel,
            ).joinToString("-")
    }
}
