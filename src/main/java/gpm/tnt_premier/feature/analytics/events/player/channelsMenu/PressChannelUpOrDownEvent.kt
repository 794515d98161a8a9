/*
 * Logs a channel-switch button press in the TV-channel player, tagged with the channel id. It
 * matches the all-channels click event except for its label, PEREKLYUCHENIE_KANALA. The name is
 * built from the same enum constants init stores, so changing one place alone would make the name
 * and the parameters disagree.
 */
package gpm.tnt_premier.feature.analytics.events.player.channelsMenu

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventElementLocation
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.EventLabel

class PressChannelUpOrDownEvent(channelId: String) : AbstractEvent(
    name = createName(),
    group = EventGroup.EVENT.group
) {

    companion object {
        private fun createName(): String {
            return listOf(
                EventCategory.TV_KANAL.category,
                EventAction.BUTTON_CLICK.action,
                EventLabel.PEREKLYUCHENIE_KANALA.label
            ).joinToString("-")
        }
    }

    init {
        put("event_category", EventCategory.TV_KANAL.category)
        put("event_action", EventAction.BUTTON_CLICK.action)
        put("event_label", EventLabel.PEREKLYUCHENIE_KANALA.label)
        put("event_element_location", EventElementLocation.PLEER.elementLocation)
        put("channel_id", channelId)
    }
}
