/*
 * Requests new product offers, capped at 16 on a tablet and 12 otherwise, and dispatches
 * NewProductOfferLoaded with the items, or NewProductOfferFailed when the result carries an
 * exception.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux

import gpm.premier.component.presentationlayer.misc.isTablet

internal class LoadNewProductOffersLambda(private val controller: SubscriptionMobileController) {

    suspend operator fun invoke() {
        with(controller) {
            val limit = if (context.isTablet()) 16 else 12
            // Read before the request, so the flag reflects the store at the start of the call.
            val hasSubscription = subscriptionStore.hasAnyPremierSubscription()
            getNewItemsUseCase(limit = limit).apply {
                if (isSuccess) {
                    dispatcher.handle(
                        action = SubscriptionsMobileStore.Action.NewProductOfferLoaded(
                            items = getOrThrow(),
                            hasSubscription = hasSubscription
                        )
                    )
                }
                if (exceptionOrNull() != null) {
                    dispatcher.handle(SubscriptionsMobileStore.Action.NewProductOfferFailed)
                }
            }
        }
    }
}
