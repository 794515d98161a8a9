/*
 * Holds the navigation and one-time-code controllers for disabling the pin from settings.
 */
package one.premier.features.pincode.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.controllers.ISettingsPinDisablingNavigationController

internal class SettingsPinDisablingViewModel : ViewModel() {
    /**
     * Unlike the other ViewModels here, this one gives viewModelScope to its navigation
     * controller.
     */
    val navigationController: ISettingsPinDisablingNavigationController = ISettingsPinDisablingNavigationController.init(viewModelScope)
    val requestOtpController: IRequestOtpController = IRequestOtpController.init()
}
