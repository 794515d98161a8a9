/*
 * Keeps a single profile pin settings controller inside a ViewModel, built once per instance.
 */
package one.premier.features.pincode.presentation.viewmodels

import androidx.lifecycle.ViewModel
import one.premier.features.pincode.presentation.controllers.IProfileSettingsPinCodeController

internal class PinCodeSettingsViewModel : ViewModel() {
    val controller: IProfileSettingsPinCodeController = IProfileSettingsPinCodeController.init()
}
