/*
 * Defines the one-off events of the special offer screen as IEvent singletons: closing, opening
 * the main or agreement screen, and refreshing subscriptions.
 */
package one.premier.features.specialoffer.presentation

import one.premier.base.common.IEvent

sealed class SpecialOfferEvent: IEvent {
    data object CloseDialog: SpecialOfferEvent()
    data object OpenMainScreen: SpecialOfferEvent()
    data object OpenAgreementScreen: SpecialOfferEvent()
    data object RefreshSubscriptions: SpecialOfferEvent()
}
