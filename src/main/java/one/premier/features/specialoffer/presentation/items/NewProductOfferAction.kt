/*
 * The screen's user events share one sealed type, so a handler's when over them can be exhaustive:
 * item click, approve, reject and reported impressions.
 */
package one.premier.features.specialoffer.presentation.items

import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.objects.CatalogItem

sealed class NewProductOfferAction {

    /**
     * The index travels with the item, so the handler does not have to look it up again.
     */
    data class OnClickItem(
        val item: CatalogItem,
        val index: Int
    ) : NewProductOfferAction()

    data object OnApproveClick : NewProductOfferAction()

    data object OnRejectClick : NewProductOfferAction()

    data class OnImpressions(
        val events: List<AbstractImpressionEvent.Data.Item>,
    ) : NewProductOfferAction()
}
