/*
 * Bundles as function fields the actions an event handler can trigger: scrolling up, launching
 * payment Intents for subscription or grace, cancellation steps, and refreshing data.
 */
package one.premier.ui.subscriptions.handheld.entity

import android.content.Intent

class SubscriptionsSideEffect(
    val scrollToTop: () -> Unit,
    val launchPaymentForSubscription: (paymentScenario: Intent) -> Unit,
    val launchPaymentForGrace: (paymentScenario: Intent) -> Unit,
    val navigateToCancelTrialConfirm: () -> Unit,
    val checkSpecialOfferForTrialCancellation: () -> Unit,
    val onCancelSubscription: (
        category: String,
        paywallName: String,
        isPaywallShown: Boolean,
    ) -> Unit,
    val refreshData: () -> Unit,
)
