package one.premier.handheld.presentationlayer.components

import android.widget.ViewFlipper
import androidx.annotation.IdRes

import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.ui.extensions.toast

import one.premier.features.pincode.presentation.components.ISettingsPinDisablingNavigationComponent
import one.premier.features.pincode.presentation.controllers.ISettingsPinDisablingNavigationController
import one.premier.features.pincode.presentation.stores.SettingsPinDisablingNavigationStore

/**
 * Shows the page of the PIN disabling dialog that the navigation state names (disabling warning,
 * OTP check, success), found in the flipper by its id, and shows a failed disabling's message.
 * Without a screen the flipper stays where it is.
 */
internal class NavigationSettingsPinDisablingComponent(
    private val viewFlipper: ViewFlipper,
    override val controller: ISettingsPinDisablingNavigationController,
    override val listener: ISettingsPinDisablingNavigationComponent.IListener,
) : ISettingsPinDisablingNavigationComponent {

    override var currentState: SettingsPinDisablingNavigationStore.State? = null

    override fun handle(
        oldState: SettingsPinDisablingNavigationStore.State?,
        newState: SettingsPinDisablingNavigationStore.State,
    ) {
        when (newState.screen) {
            SettingsPinDisablingNavigationStore.DisablePinScreen -> showPage(R.id.dialog_pin_disabling_new)
            SettingsPinDisablingNavigationStore.CodeScreen -> showPage(R.id.dialog_pin_enter_code)
            is SettingsPinDisablingNavigationStore.SuccessScreen -> showPage(R.id.dialog_pin_success_disabled_new)
            null -> Unit
        }
        // A message is shown once, when it first appears in the state.
        val errorMessage = newState.errorMessage
        if (errorMessage != null && errorMessage != oldState?.errorMessage) {
            viewFlipper.context.toast(errorMessage)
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
