/*
 * Keeps a ViewFlipper on the dialog that matches the current screen of the child-PIN profile-exit
 * navigation store. Each new State is mapped to one of four dialog view ids. That id is turned
 * into the flipper's child index, and the flipper switches only when the index differs from the
 * displayed one. The base handle runs afterwards with the same old and new states, once the
 * flipper has already moved.
 */
package one.premier.handheld.presentationlayer.components

import android.view.View
import android.widget.ViewFlipper
import gpm.tnt_premier.R
import one.premier.features.pincode.presentation.components.IChildPinProfileExitNavigationComponent
import one.premier.features.pincode.presentation.controllers.IChildPinProfileExitNavigationController
import one.premier.features.pincode.presentation.stores.ChildPinProfileExitNavigationStore.EnterCodeScreen
import one.premier.features.pincode.presentation.stores.ChildPinProfileExitNavigationStore.NewPinConfirmScreen
import one.premier.features.pincode.presentation.stores.ChildPinProfileExitNavigationStore.NewPinSetScreen
import one.premier.features.pincode.presentation.stores.ChildPinProfileExitNavigationStore.OtpScreen
import one.premier.features.pincode.presentation.stores.ChildPinProfileExitNavigationStore.State

class ChildPinProfileExitNavigationComponent(
    private val viewFlipper: ViewFlipper,
    override val controller: IChildPinProfileExitNavigationController,
) : IChildPinProfileExitNavigationComponent {

    override var currentState: State? = null

    override fun handle(oldState: State?, newState: State) {
        val dialogId = when (newState.screen) {
            EnterCodeScreen -> childPinRequestDialogId
            OtpScreen -> pinEnterCodeDialogId
            NewPinConfirmScreen -> newPinConfirmDialogId
            NewPinSetScreen -> newPinCreateDialogId
            null -> null
        }
        // A null screen leaves whichever dialog is showing in place.
        if (dialogId != null) {
            // indexOfChild counts only the flipper's direct children, so each mapped dialog has to
            // sit directly inside the flipper.
            val index = viewFlipper.findViewById<View>(dialogId).let(viewFlipper::indexOfChild)
            // Setting the same index again would rerun the flipper's in animation on the dialog
            // already on screen.
            if (viewFlipper.displayedChild != index) {
                viewFlipper.displayedChild = index
            }
        }

        super.handle(oldState, newState)
    }

    companion object {
        private val childPinRequestDialogId = R.id.dialog_child_pin_request
        private val pinEnterCodeDialogId = R.id.dialog_pin_enter_code
        private val newPinConfirmDialogId = R.id.dialog_child_new_pin_confirm
        private val newPinCreateDialogId = R.id.dialog_child_new_pin_create
    }
}
