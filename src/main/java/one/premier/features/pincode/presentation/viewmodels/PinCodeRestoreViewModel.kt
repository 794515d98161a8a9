/*
 * Groups three controllers in one ViewModel so they outlive configuration changes while the
 * ViewModel lives: a one-time-code request, new pin entry and restore navigation.
 */
package one.premier.features.pincode.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.pincode.presentation.controllers.INewPinCodeController
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.controllers.ISettingsPinRestoreNavigationController

internal class PinCodeRestoreViewModel : ViewModel() {
    val otpController: IRequestOtpController = IRequestOtpController.init()
    /**
     * Only the new-pin controller gets viewModelScope; the other two are built without a scope.
     */
    val newPinCodeController: INewPinCodeController = INewPinCodeController.init(viewModelScope)
    val pinRestoreNavigationController: ISettingsPinRestoreNavigationController = ISettingsPinRestoreNavigationController.init()
}
