/*
 * Bundles three controllers for pin reset: navigation, OTP request and new pin entry, each created
 * once with the ViewModel.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.pincode.presentation.controllers.INewPinCodeController
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.controllers.ISettingsPinRestoreNavigationController

internal class SettingsPinResetViewModel: ViewModel() {
    val navigationController = ISettingsPinRestoreNavigationController.init()
    val requestOtpController = IRequestOtpController.init()
    /**
     * The only controller here that receives viewModelScope.
     */
    val newPinController = INewPinCodeController.init(viewModelScope)
}
