package one.premier.handheld.presentationlayer.models.subscription

import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff

/**
 * Stays empty until the store's first emission arrives.
 */
data class CancelSubscriptionsState(
    val tariffs: List<CancelSubscriptionTariff> = emptyList(),
)
