/*
 * Declares a flux component over the profile pin-code store state and its controller, and adds a
 * listener for turning the pin on or off and for resetting it.
 */
package one.premier.features.pincode.presentation.components

import one.premier.base.flux.IComponent
import one.premier.features.pincode.presentation.controllers.IProfileSettingsPinCodeController
import one.premier.features.pincode.presentation.stores.ProfileSettingsPinCodeStore

interface IProfileSettingsPinCodeComponent : IComponent<ProfileSettingsPinCodeStore.State, IProfileSettingsPinCodeController> {

    val listener: IListener

    interface IListener {
        /**
         * isChecked carries the new state of the toggle.
         */
        fun onSetPinCode(isChecked: Boolean)
        fun resetPin()
    }
}
