/*
 * Builds a TV channel player button_click event. The name joins the category, action and label
 * enum values with hyphens, and the init block writes the same three values again as separate
 * parameters.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventElementLocation
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.EventLabel

class ClickSettingsTvChannelPlayerEvent(channelId: String) : AbstractEvent(
    listOf(
        EventCategory.TV_KANAL.category,
        EventAction.BUTTON_CLICK.action,
        EventLabel.NASTROIKI_KACHESTVA.label
    ).joinToString("-"),
    EventGroup.EVENT.group
) {

    init {
        // These three values must stay the same as the ones used for the name above, because the
        // two are written out independently.
        put("event_category", EventCategory.TV_KANAL.category)
        put("event_action", EventAction.BUTTON_CLICK.action)
        put("event_label", EventLabel.NASTROIKI_KACHESTVA.label)

        // channelId is a non-null String, so channel_id is always present.
        put("event_element_location", EventElementLocation.PLEER.elementLocation)
        put("channel_id", channelId)
    }

}
