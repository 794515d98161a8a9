/*
 * Shows and dismisses the unsubscribe dialog to match the dialog mode of the unsubscribe feature's
 * state. The observe method collects that state while the lifecycle owner is started. It opens the
 * dialog once per non-closed period and dismisses it when the mode returns to Closed. The
 * onDismiss method resets the feature, which closes the loop when the user closes the dialog.
 */
package one.premier.ui.unsubscribe.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import gpm.premier.component.presentationlayer.navigation.AbstractNavigator

import kotlinx.coroutines.launch

import one.premier.feature.unsubscribe.UnsubscribeFeature
import one.premier.feature.unsubscribe.entity.DialogMode
import one.premier.ui.unsubscribe.api.UnsubscribeDialogHandheldUiFeature
import one.premier.ui.unsubscribe.impl.ui.UnsubscribeDialogFragment
import one.premier.ui.unsubscribe.impl.ui.runWithUnsubscribeDialog

internal class UnsubscribeDialogHandheldUIFeatureImpl(
    private val unsubscribeFeature: UnsubscribeFeature,
) : UnsubscribeDialogHandheldUiFeature {

    /**
     * This is set once the dialog is requested and cleared when the state goes back to Closed,
     * which also dismisses the dialog.
     */
    private var dialogShown: Boolean = false

    override fun observe(
        lifecycleOwner: LifecycleOwner,
        navigator: AbstractNavigator,
    ) {
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each return to STARTED. Because the
            // flag lives on the instance, a restart during an open period does not show the dialog
            // again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                unsubscribeFeature.state.collect {
                    if (it.dialogMode == DialogMode.Closed) {
                        dialogShown = false
                        // The dismiss action is run on the fragment found under the dialog's tag.
                        navigator.runWithUnsubscribeDialog { dismiss() }
                    } else if (!dialogShown) {
                        showDialog(navigator)
                    }
                }
            }
        }
    }

    private fun showDialog(navigator: AbstractNavigator) {
        // The flag is set before the dialog is requested, so a repeated non-closed emission that
        // arrives meanwhile does not request a second dialog.
        dialogShown = true
        navigator.showSingleDialog(UnsubscribeDialogFragment.TAG) {
            UnsubscribeDialogFragment.newInstance()
        }
    }

    /**
     * The feature is reset when the dialog is dismissed, which the dialog fragment triggers.
     */
    override fun onDismiss() {
        unsubscribeFeature.reset()
    }
}
