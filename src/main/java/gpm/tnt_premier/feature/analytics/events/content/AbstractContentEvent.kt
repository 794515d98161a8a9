/*
 * Base for content-category events: it joins content, action and label into the event name and
 * forwards group, screens and the Firebase flag to AbstractEvent.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

abstract class AbstractContentEvent(
    group: String,
    action: String?,
    label: String?,
    context: String? = null,
    elementLocation: String? = null,
    screen: String? = null,
    prevScreen: String? = null,
    sendEventToFirebase: Boolean = false
) : AbstractEvent(
    name = listOfNotNull(
        CATEGORY,
        action,
        label
    ).joinToString("-"),
    group = group,
    screen = screen,
    prevScreen = prevScreen,
    sendEventToFirebase = sendEventToFirebase
) {
    /**
     * Each of these values is also stored as its own parameter and skipped when null. Example:
     * action element_click with label video gives the name content-element_click-video, and a null
     * label gives content-element_click.
     */
    init {
        put("event_category", CATEGORY)
        action?.let {
            put("event_action", it)
        }
        label?.let {
            put("event_label", it)
        }
        context?.let {
            put("event_context", it)
        }
        elementLocation?.let {
            put("event_element_location", it)
        }
    }

    companion object {
        const val CATEGORY = "content"
    }
}
