/*
 * Turns special-offer analytics calls into event objects and sends each one immediately. A click
 * becomes a content event in the cancel-subscription video context, carrying the item's id, type
 * name and list position. Impressions go out as one event for the whole batch, tagged with screen
 * names read from Analytics.screenSource at send time.
 */
package one.premier.features.specialoffer.analytics

import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.objects.CatalogItem

internal class SpecialOfferEventImpl : SpecialOfferEvents {
    override fun sendElementClick(item: CatalogItem, index: Int) {
        // If the item's type has no name, the content type falls back to an empty string.
        SpecialOfferContentEvent(
            action = EventAction.ELEMENT_CLICK,
            context = VideoEventContext.CANCEL_SUBSCRIPTION,
            channelId = item.objectId.toString(),
            contentType = item.type.name ?: "",
            index = index
        ).send()
    }

    override fun sendElementShow(events: List<AbstractImpressionEvent.Data.Item>) {
        // If no screen source is set, both screen fields are sent as null.
        ContentElementShowEvent(
            items = events,
            screen = Analytics.screenSource?.currentScreenName,
            prevScreen = Analytics.screenSource?.prevScreenName
        ).send()
    }
}
