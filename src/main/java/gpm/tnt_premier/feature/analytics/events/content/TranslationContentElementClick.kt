/*
 * Builds a live-content show event whose name is the three constants joined with hyphens:
 * "content-element_show-translyaciya". It stores those constants, a fixed content type and any
 * non-null context or channel id as parameters.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class TranslationContentElementClick(context: String?, channelId: String?) : AbstractEvent(
    name = listOfNotNull(EVENT_CATEGORY, EVENT_ACTION, EVENT_LABEL).joinToString("-"),
    group = "event"
) {

    companion object {
        private const val EVENT_CATEGORY = "content"
        private const val EVENT_ACTION = "element_show"
        private const val EVENT_LABEL = "translyaciya"
    }

    init {
        put("event_category", EVENT_CATEGORY)
        put("event_action", EVENT_ACTION)
        put("event_label", EVENT_LABEL)
        put("content_type", "live")
        // A null context or channelId leaves its key out rather than storing null.
        context?.let { put("event_context", it) }
        channelId?.let { put("channel_id", it) }
    }
}
