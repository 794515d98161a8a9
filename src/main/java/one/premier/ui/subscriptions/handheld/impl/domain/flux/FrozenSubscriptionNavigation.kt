/*
 * Wraps a one-step flow around the controller: a suspending store lookup followed by a conditional
 * dispatch, so navigate must be called from a coroutine.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.flux

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription

/**
 * Ищет замороженную подписку и, если она есть, отправляет событие перехода на экран.
 */
internal class FrozenSubscriptionNavigation(
    private val controller: SubscriptionMobileController
) {

    suspend fun navigate() {
        val subscription = controller.subscriptionStore.getFrozenSubscription()
        // With no frozen subscription, nothing is dispatched and no navigation happens.
        if (subscription != null) {
            controller.dispatcher.handle(
                SubscriptionsMobileStore.Event.NavigateToTransitionToPremierStartSuccess(subscription)
            )
        }
    }
}
