package one.premier.handheld.presentationlayer.models.subscription

import one.premier.ui.subscriptions.handheld.entity.CancelSubscriptionTariff

/**
 * The tariffs that the cancel subscriptions dialog offers, as the dialog was opened with them
 * (replaced by the user's revoked ones when the subscriptions are loaded again, as it closes).
 */
data class CancelSubscriptionsState(
    val tariffs: List<CancelSubscriptionTariff> = emptyList(),
) {
    /**
     * The tariffs bought in the app come first; those of another payment system follow them apart,
     * as their buttons say.
     */
    val mainSubscriptionTariffs: List<CancelSubscriptionTariff> get() = tariffs.filterNot { it.isExternal }
    val additionalSubscriptionTariffs: List<CancelSubscriptionTariff> get() = tariffs.filter { it.isExternal }
}
