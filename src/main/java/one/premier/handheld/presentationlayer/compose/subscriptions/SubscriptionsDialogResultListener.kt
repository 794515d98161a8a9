/*
 * Forwards a dialog's action, cancel and dismiss results straight to the three lambdas it is built
 * with, and passes the dismiss call's manual flag through unchanged.
 */
package one.premier.handheld.presentationlayer.compose.subscriptions

import one.premier.handheld.presentationlayer.dialogs.DialogResultListener

internal class SubscriptionsDialogResultListener(
    private val onActionCallback: () -> Unit,
    private val onCancelCallback: () -> Unit,
    private val onDismissCallback: (Boolean) -> Unit
) : DialogResultListener {

    override fun onAction() {
        onActionCallback()
    }

    override fun onCancel() {
        onCancelCallback()
    }

    override fun onDismiss(manual: Boolean) {
        onDismissCallback(manual)
    }
}
