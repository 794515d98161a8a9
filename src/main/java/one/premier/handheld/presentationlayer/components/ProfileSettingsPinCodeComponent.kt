/*
 * Binds the profile PIN settings layout to a PIN code controller and listener. Clicks on the
 * switch row and on the reset text go to the controller. Each new store state flows back through
 * handle, which updates the views and tells the listener when the state is an Update.
 */
package one.premier.handheld.presentationlayer.components

import androidx.core.view.isVisible
import gpm.tnt_premier.databinding.LayoutProfileSettingsPinBinding
import one.premier.features.pincode.presentation.components.IProfileSettingsPinCodeComponent
import one.premier.features.pincode.presentation.controllers.IProfileSettingsPinCodeController
import one.premier.features.pincode.presentation.stores.ProfileSettingsPinCodeStore
import one.premier.features.pincode.presentation.stores.ProfileSettingsPinCodeStore.State

class ProfileSettingsPinCodeComponent(
    private val binding: LayoutProfileSettingsPinBinding,
    override val controller: IProfileSettingsPinCodeController,
    override val listener: IProfileSettingsPinCodeComponent.IListener,
) : IProfileSettingsPinCodeComponent {
    override var currentState: State? = null

    init {
        binding.pinSwitch.setOnClickListener {
            // Reads the switch's checked state at click time. The next handle call then overwrites
            // it from the store state.
            controller.onSwitchPinCodeState(binding.pinSwitchSw.isChecked)
        }
        binding.resetPinTv.setOnClickListener {
            controller.resetPin()
        }
    }

    override fun handle(oldState: State?, newState: State) {
        (newState.state as? ProfileSettingsPinCodeStore.PinSettingsState.Update)?.let { state ->
            listener.onSetPinCode(state.isAdultContentSwitchEnabled)
        }
        // Every call rewrites all three views from newState without comparing against oldState.
        binding.pinSwitchSw.isChecked = newState.state.isAdultContentSwitchEnabled
        binding.resetPinTv.isVisible = newState.state.isAdultResetPinAvailable
        binding.pinHintText.isVisible = newState.state.isDescriptionEnabled
        // The interface's own handle runs last, after the views are updated.
        super.handle(oldState, newState)
    }
}
