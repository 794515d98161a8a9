/*
 * Decides whether the downloads screen shows a subscription offer and publishes the result as a
 * state flow that starts at Pending until the first loadSubscriptions coroutine finishes. The
 * decision reads connectivity first and then the Premier subscriptions in the store. The view
 * model also passes through the account manager's post-auth screen events and sends an analytics
 * event when the subscribe button is pressed.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickRenewSubscriptionEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.PostAuthScreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.entity.ConnectivityType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.subscription.entity.DownloadSubscriptionViewState

import org.koin.java.KoinJavaComponent

class DownloadSubscriptionViewModel : ViewModel() {
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    internal val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()
    private val connectivityFeature: ConnectivityStateFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Internal so code in the same module can set the state; the UI reads it through the read-only
     * view returned by getSubscriptionsStateFlow.
     */
    internal val mutableSubscriptionsState = MutableStateFlow<DownloadSubscriptionViewState>(DownloadSubscriptionViewState.Pending)
    private val subscriptionsState: StateFlow<DownloadSubscriptionViewState> = mutableSubscriptionsState.asStateFlow()

    fun getPostAuthScreenEventFlow(): Flow<PostAuthScreen> {
        return accountManager.postAuthScreenEvent
    }

    fun getSubscriptionsStateFlow(): StateFlow<DownloadSubscriptionViewState> {
        return subscriptionsState
    }

    fun loadSubscriptions() {
        viewModelScope.launch {
            // Offline gives Hidden. Online gives Visible unless there is a Premier subscription
            // and at least one is unexpired or in its grace period.
            val state = if (!isNetworkConnected()) {
                DownloadSubscriptionViewState.Hidden
            } else {
                val premierSubscriptions = subscriptionStore.getPremierSubscriptions()
                // A null expiry counts as 0 and so never as active; an expiry of now plus 1000 ms
                // counts as active, one of now minus 1 ms does not.
                val hasActiveSubscription = premierSubscriptions.any { (it.expired ?: 0L) > System.currentTimeMillis() }
                val hasGracePeriod = premierSubscriptions.any { it.isGracePeriod == true }
                // With an empty list both flags are false, so the result is Visible whatever
                // hasAnyPremierSubscription returns.
                if (subscriptionStore.hasAnyPremierSubscription() && (hasActiveSubscription || hasGracePeriod)) {
                    DownloadSubscriptionViewState.Hidden
                } else {
                    DownloadSubscriptionViewState.Visible
                }
            }
            // The previous state is replaced outright.
            mutableSubscriptionsState.value = state
        }
    }

    fun onSubscribeButtonClicked() {
        // Only records the analytics event; nothing here navigates or changes the state.
        PurchaseButtonClickRenewSubscriptionEvent().send()
    }

    // An active connection of unknown type counts as offline
    internal fun isNetworkConnected(): Boolean {
        // Reads the current connectivity value once without waiting for changes, so the result
        // reflects the moment loadSubscriptions runs.
        return when (val state = connectivityFeature.state.value) {
            is ConnectivityState.None -> false
            is ConnectivityState.Active -> state.connectivityType != ConnectivityType.Unknown
        }
    }
}
