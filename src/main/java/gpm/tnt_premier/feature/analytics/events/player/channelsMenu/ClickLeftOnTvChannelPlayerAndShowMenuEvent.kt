/*
 * Logs a button click in the TV-channel player with label VSE_KANALY at location PLEER, tagged
 * with the channel id. The name is built from the same category, action and label enum constants
 * that init stores. The two stay in step only while both places use the same constants.
 */
package gpm.tnt_premier.feature.analytics.events.player.channelsMenu

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventElementLocation
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.EventLabel

class ClickLeftOnTvChannelPlayerAndShowMenuEvent(
    channelId: String
) : AbstractEvent(
    name = createName(),
    group = EventGroup.EVENT.group
) {
    companion object {
        private fun createName(): String {
            val parts = listOf(
                EventCategory.TV_KANAL.category,
                EventAction.BUTTON_CLICK.action,
                EventLabel.VSE_KANALY.label
            )
            // Joined in category, action, label order with hyphens, matching the event_category,
            // event_action and event_label values put in init.
            return parts.joinToString("-")
        }
    }

    init {
        put("event_category", EventCategory.TV_KANAL.category)
        put("event_action", EventAction.BUTTON_CLICK.action)
        put("event_label", EventLabel.VSE_KANALY.label)
        put("event_element_location", EventElementLocation.PLEER.elementLocation)
        put("channel_id", channelId)
    }
}
