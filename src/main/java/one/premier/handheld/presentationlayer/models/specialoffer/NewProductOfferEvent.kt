/*
 * Defines the one-off events of the new product offer flow: opening a catalog item, showing an
 * error dialog, staying, or cancelling.
 */
package one.premier.handheld.presentationlayer.models.specialoffer

import gpm.tnt_premier.objects.CatalogItem
import one.premier.base.flux.IEvent

sealed class NewProductOfferEvent : IEvent {
    data class Open(val item: CatalogItem) : NewProductOfferEvent()

    data object ShowErrorDialog : NewProductOfferEvent()
    data object Stay : NewProductOfferEvent()
    data object Cancel : NewProductOfferEvent()
}
