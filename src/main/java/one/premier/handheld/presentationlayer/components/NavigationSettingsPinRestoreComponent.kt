package one.premier.handheld.presentationlayer.components

import android.widget.ViewFlipper
import androidx.annotation.IdRes

import gpm.tnt_premier.R

import one.premier.features.pincode.presentation.components.ISettingsPinRestoreNavigationComponent
import one.premier.features.pincode.presentation.controllers.ISettingsPinRestoreNavigationController
import one.premier.features.pincode.presentation.stores.SettingsPinRestoreNavigationStore

/**
 * Shows the page of the PIN restore dialog that the navigation state names (new PIN, OTP check,
 * success), found in the flipper by its id. Without a page the flipper stays where it is.
 */
internal class NavigationSettingsPinRestoreComponent(
    private val viewFlipper: ViewFlipper,
    override val controller: ISettingsPinRestoreNavigationController,
) : ISettingsPinRestoreNavigationComponent {

    override var currentState: SettingsPinRestoreNavigationStore.State? = null

    override fun handle(
        oldState: SettingsPinRestoreNavigationStore.State?,
        newState: SettingsPinRestoreNavigationStore.State,
    ) {
        when (newState.page) {
            SettingsPinRestoreNavigationStore.PinScreen -> showPage(R.id.dialog_pin_new_restore_new)
            SettingsPinRestoreNavigationStore.OtpScreen -> showPage(R.id.dialog_pin_enter_code)
            SettingsPinRestoreNavigationStore.SuccessScreen -> showPage(R.id.dialog_pin_success_change_new)
            null -> Unit
        }
        super.handle(oldState, newState)
    }

    private fun showPage(@IdRes pageId: Int) {
        val index = viewFlipper.indexOfChild(viewFlipper.findViewById(pageId))
        // Skips the switch when that page is already displayed.
        if (index >= 0 && viewFlipper.displayedChild != index) viewFlipper.displayedChild = index
    }
}
