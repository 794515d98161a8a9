/*
 * Declares the two callbacks the cancel-subscription screen fires; both default to doing nothing,
 * so implementers override only what they need.
 */
package one.premier.handheld.presentationlayer.compose.organisms.subscription

import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff

internal interface CancelSubscriptionDialogUiEventsListener {

    fun onBackButtonClicked() {
    }

    fun onSubscriptionButtonClicked(tariff: CancelSubscriptionTariff, buttonTitle: String) {
    }
}
