/*
 * Works out whether the download subscription view state should be Hidden or Visible and writes it
 * into the view model's mutable state flow. It runs as a suspend function of a CoroutineScope that
 * it never uses. Offline always gives Hidden. Online gives Hidden only when the store reports a
 * Premier subscription and at least one subscription is unexpired or in a grace period, and
 * Visible otherwise.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.DownloadSubscriptionViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.entity.DownloadSubscriptionViewState
import one.premier.features.downloads.ui_handheld.profile_downloads.utils.logger

class DownloadSubscriptionCheck(
    private val downloadSubscriptionViewModel: DownloadSubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = if (!downloadSubscriptionViewModel.isNetworkConnected()) {
            DownloadSubscriptionViewState.Hidden
        } else {
            val hasAnyPremierSubscription =
                downloadSubscriptionViewModel.subscriptionStore.hasAnyPremierSubscription()
            val hasActiveSubscription =
                downloadSubscriptionViewModel.subscriptionStore.getPremierSubscriptions().any {
                    (it.expired ?: 0L) > System.currentTimeMillis()
                }
            val hasGracePeriod =
                downloadSubscriptionViewModel.subscriptionStore.getPremierSubscriptions().any {
                    it.isGracePeriod == true
                }
            // Both checks read getPremierSubscriptions separately, so hasAnyPremierSubscription
            // must also be true for Hidden.
            if (hasAnyPremierSubscription && (hasActiveSubscription || hasGracePeriod)) {
                DownloadSubscriptionViewState.Hidden
            } else {
                DownloadSubscriptionViewState.Visible
            }
        }
        logger.javaClass
        // The lambda ignores the old value, so this simply replaces the state.
        downloadSubscriptionViewModel.mutableSubscriptionsState.update { state }
    }
}
