/*
 * Pairs a navigation controller with an OTP request controller; only the navigation controller
 * receives viewModelScope, so its work in that scope ends when this ViewModel is cleared.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.controllers.ISettingsPinDisablingNavigationController

internal class SettingsPinDisablingViewModel: ViewModel() {
    val navigationController = ISettingsPinDisablingNavigationController.init(viewModelScope)
    val requestOtpController = IRequestOtpController.init()
}
