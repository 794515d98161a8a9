/*
 * Maps cancel-trial store events to navigation on the dialog it wraps. The first three events
 * clear closeEventsEnabled, dismiss, and then either notify resultListener and post a fragment
 * result under "REQUEST_KEY", or open the thanks dialog. CloseDialog sets the flag to true
 * instead. Each branch sets the flag before dismiss(), so anything the dismissal triggers already
 * sees the new value.
 */
package one.premier.handheld.presentationlayer.dialogs.account

import androidx.core.os.bundleOf
import one.premier.base.common.IEvent
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionEvent

class CancelTrialEventCollector(
    private val cancelTrialSubscriptionDialog: CancelTrialSubscriptionDialogFragment
) {
    suspend fun collect(event: IEvent) {
        when (event) {
            CancelTrialSubscriptionEvent.OpenSecondDialog -> {
                cancelTrialSubscriptionDialog.closeEventsEnabled = false
                cancelTrialSubscriptionDialog.dismiss()
                cancelTrialSubscriptionDialog.resultListener?.onNavigateToCancelTrialConfirm()
                // IS_FIRST_DIALOG is true here and false in the confirm branch, so a receiver of
                // "REQUEST_KEY" can tell the two paths apart.
                cancelTrialSubscriptionDialog.parentFragmentManager.setFragmentResult(
                    "REQUEST_KEY",
                    bundleOf("IS_FIRST_DIALOG" to true)
                )
            }

            CancelTrialSubscriptionEvent.OpenCancelSubscriptionDialog -> {
                cancelTrialSubscriptionDialog.closeEventsEnabled = false
                cancelTrialSubscriptionDialog.dismiss()
                cancelTrialSubscriptionDialog.resultListener?.onCancelTrialConfirmed()
                cancelTrialSubscriptionDialog.parentFragmentManager.setFragmentResult(
                    "REQUEST_KEY",
                    bundleOf("IS_FIRST_DIALOG" to false)
                )
            }

            CancelTrialSubscriptionEvent.OpenThanksDialog -> {
                cancelTrialSubscriptionDialog.closeEventsEnabled = false
                cancelTrialSubscriptionDialog.dismiss()
                // show() adds the thanks dialog only when no fragment with its tag exists, so a
                // repeated event does not stack copies.
                ThanksForStaySubscribedDialogFragment.show(cancelTrialSubscriptionDialog.parentFragmentManager)
            }

            CancelTrialSubscriptionEvent.CloseDialog -> {
                cancelTrialSubscriptionDialog.closeEventsEnabled = true
                cancelTrialSubscriptionDialog.dismiss()
            }
        }
    }
}
