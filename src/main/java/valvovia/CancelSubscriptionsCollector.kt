/*
 * Runs a block tied to the fragment's view lifecycle: it starts at STARTED and is cancelled below
 * it, and the call suspends until that lifecycle is destroyed.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import one.premier.handheld.presentationlayer.dialogs.account.CancelSubscriptionsDialogFragment

suspend inline fun CancelSubscriptionsDialogFragment.collectCancelSubscriptions() {
    viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        LifecycleSuspendBlock(24, this, null)
    )
}
