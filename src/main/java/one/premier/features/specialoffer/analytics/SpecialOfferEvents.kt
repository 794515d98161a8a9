/*
 * Analytics contract for special offers: report a click on a catalog item at an index, and report
 * a batch of shown items.
 */
package one.premier.features.specialoffer.analytics

import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.objects.CatalogItem

interface SpecialOfferEvents {
    fun sendElementClick(
        item: CatalogItem,
        index: Int
    )

    fun sendElementShow(events: List<AbstractImpressionEvent.Data.Item>)
}
