package one.premier.handheld.presentationlayer.components

import android.widget.ViewFlipper
import androidx.annotation.IdRes

import gpm.tnt_premier.R

import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.components.IPinCodeNavigationComponent
import one.premier.features.pincode.presentation.controllers.IPinCodeNavigationController
import one.premier.features.pincode.presentation.stores.PinCodeNavigationStore

/**
 * Shows the page of the PIN creation dialog that the navigation state names, found in the flipper
 * by its id. Without a screen the flipper stays on its first page (the warning). The OTP page is
 * skipped when no OTP check is needed: the listener's onSkipOtp runs instead.
 */
internal class PinCodeNavigationComponent(
    private val viewFlipper: ViewFlipper,
    override val controller: IPinCodeNavigationController,
    val listener: IPinCodeNavigationComponent.IListener,
) : LifecycleComponent<PinCodeNavigationStore.State, IPinCodeNavigationController> {

    override var currentState: PinCodeNavigationStore.State? = null

    override fun handle(oldState: PinCodeNavigationStore.State?, newState: PinCodeNavigationStore.State) {
        when (newState.screen) {
            PinCodeNavigationStore.SetPinScreen -> showPage(R.id.dialog_pin_set_new)
            PinCodeNavigationStore.ConfirmPinScreen -> showPage(R.id.dialog_pin_confirm_new)
            PinCodeNavigationStore.OtpScreen -> when {
                controller.isOtpRequired() -> showPage(R.id.dialog_pin_enter_code)
                // Once per arrival: a state handed again (lifecycle restart) does not save twice.
                oldState?.screen != PinCodeNavigationStore.OtpScreen -> listener.onSkipOtp()
            }
            PinCodeNavigationStore.SuccessScreen,
            PinCodeNavigationStore.RegisterSuccessScreen -> showPage(R.id.dialog_pin_success_pin_creation)
            null -> Unit
        }
        super.handle(oldState, newState)
    }

    private fun showPage(@IdRes pageId: Int) {
        val index = viewFlipper.indexOfChild(viewFlipper.findViewById(pageId))
        // Skips the switch when that page is already displayed.
        if (index >= 0 && viewFlipper.displayedChild != index) {
            viewFlipper.displayedChild = index
            listener.onPageChanged()
        }
    }
}
