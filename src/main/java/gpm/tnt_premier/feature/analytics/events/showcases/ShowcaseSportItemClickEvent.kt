/*
 * Builds a content "element_click" event for a sport showcase item, taking its context string from
 * the caller rather than from a fixed context.
 */
package gpm.tnt_premier.feature.analytics.events.showcases

import gpm.tnt_premier.feature.analytics.events.AbstractTypedEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.EventLabel

open class ShowcaseSportItemClickEvent(eventLabel: EventLabel, eventContext: String, contentId: Long): AbstractTypedEvent(
    EventGroup.EVENT,
    EventCategory.CONTENT,
    EventAction.ELEMENT_CLICK,
    eventLabel.label,
    object : EventContext {
        /**
         * The anonymous EventContext wraps the caller's string so any context value fits the base
         * class parameter.
         */
        override val context: String
            get() = eventContext
    }
) {
    init {
        // A Long such as 42 is sent as the text "42".
        putIsNotEmpty("content_id", contentId.toString())
    }
}
