/*
 * Adapts the trial-cancellation dialog's result interface to two lambdas. A confirm result calls
 * cancelTrialConfirmedCallback, a navigate result calls navigateToCancelTrialConfirmCallback, and
 * nothing else happens in between.
 */
package one.premier.handheld.presentationlayer.compose.subscriptions

import one.premier.handheld.presentationlayer.dialogs.account.CancelTrialSubscriptionDialogFragment

internal class CancelTrialResultListener(
    internal val navigateToCancelTrialConfirmCallback: () -> Unit,
    internal val cancelTrialConfirmedCallback: () -> Unit,
) : CancelTrialSubscriptionDialogFragment.ResultListener {

    override fun onCancelTrialConfirmed() {
        cancelTrialConfirmedCallback()
    }

    override fun onNavigateToCancelTrialConfirm() {
        navigateToCancelTrialConfirmCallback()
    }
}
