package one.premier.features.specialoffer.analytics

import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.objects.CatalogItem

internal class SpecialOfferEventImpl : SpecialOfferEvents {
    /**
     * The click event (SpecialOfferContentEvent, ELEMENT_CLICK, context
     * VideoEventContext.CANCEL_SUBSCRIPTION) is left out: that context and its string are nowhere
     * in the tree, so nothing is sent.
     */
    override fun sendElementClick(item: CatalogItem, index: Int) {
    }

    /**
     * Screen names are read when the event is sent; both are null when Analytics has no screen
     * source.
     */
    override fun sendElementShow(events: List<AbstractImpressionEvent.Data.Item>) {
        ContentElementShowEvent(
            items = events,
            screen = Analytics.screenSource?.currentScreenName,
            prevScreen = Analytics.screenSource?.prevScreenName
        ).send()
    }
}
