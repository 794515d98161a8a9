package one.premier.video.presentationlayer.series

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent

/**
 * Tells whether the user holds any Premier subscription, again on every change of the user's
 * subscriptions (the series list shows free labels only to users without one).
 */
class SubscriptionRestrictionNotifier : IIsSubscribedNotifier {

    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()

    override fun subscribeToRestrictionState(): Flow<Boolean> =
        subscriptionStore.observeSubscriptionsStateFlow().map { subscriptionStore.hasAnyPremierSubscription() }
}
