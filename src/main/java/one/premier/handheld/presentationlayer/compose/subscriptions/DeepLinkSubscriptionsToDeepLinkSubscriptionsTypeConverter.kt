/*
 * Maps the subscriptions deep-link parameters onto the UI's own DeepLinkSubscriptionsType, copying
 * each variant's fields one to one. Three variants are handled: opening a tab, buying a given
 * tariff and buying the default subscription. Null input or any other variant yields null.
 */
package one.premier.handheld.presentationlayer.compose.subscriptions

import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType

object DeepLinkSubscriptionsToDeepLinkSubscriptionsTypeConverter {

    fun convert(deepLinkSubscriptions: DeepLinkParams.Profile.ProfileScreenType.Subscriptions?): DeepLinkSubscriptionsType? {
        // The safe call turns a null argument into a null type, which then falls through to the
        // else branch.
        val deepLinkType = deepLinkSubscriptions?.deepLinkType
        return when (deepLinkType) {
            is DeepLinkParams.Profile.ProfileScreenType.Subscriptions.DeepLinkType.OpenSubscriptionTab -> {
                DeepLinkSubscriptionsType.OpenSubscriptionTab(
                    subscriptionQuery = deepLinkType.subscriptionQuery
                )
            }

            is DeepLinkParams.Profile.ProfileScreenType.Subscriptions.DeepLinkType.BuySubscription -> {
                DeepLinkSubscriptionsType.BuySubscription(
                    tariffId = deepLinkType.tariffId,
                    isAutoPay = deepLinkType.isAutoPay,
                )
            }

            is DeepLinkParams.Profile.ProfileScreenType.Subscriptions.DeepLinkType.BuyDefaultSubscription -> {
                DeepLinkSubscriptionsType.BuyDefaultSubscription(
                    isAutoPay = deepLinkType.isAutoPay,
                )
            }

            else -> {
                // This branch covers both null input and any deep-link type not matched above.
                null
            }
        }
    }
}
