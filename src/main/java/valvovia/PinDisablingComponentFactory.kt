/*
 * Creates, by index, one of two components for the PIN-disabling dialog, each wired to the
 * holder's binding, a controller from the dialog's view model, and the holder acting as loading
 * handler.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinDisablingDialog

import one.premier.handheld.presentationlayer.components.NavigationSettingsPinDisablingComponent
import one.premier.handheld.presentationlayer.components.RequestOtpComponent

class PinDisablingComponentFactory(
    val holder: SettingsPinDisablingViewHolder,
    val dialog: SettingsPinDisablingDialog,
    val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            // Index 0 drives the view flipper, and any other index builds the OTP request
            // component on the dialogPinEnterCode binding.
            0 ->
                NavigationSettingsPinDisablingComponent(
                    viewFlipper = holder.binding.viewFlipper,
                    navigationController = dialog.viewModel.navigationController,
                    loadingHandler = holder,
                )

            else ->
                RequestOtpComponent(
                    dialogBinding = holder.binding.dialogPinEnterCode,
                    requestOtpController = dialog.viewModel.requestOtpController,
                    loadingHandler = holder,
                )
        }
    }
}
