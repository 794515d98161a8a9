/*
 * Bundles navigation, one-time-code, pin creation and pin request controllers for a pin creation
 * flow into one ViewModel. Each controller is made once through its interface's init factory.
 */
package one.premier.features.pincode.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.pincode.presentation.controllers.ICreatePinCodeController
import one.premier.features.pincode.presentation.controllers.IPinCodeNavigationController
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeController

internal class PinContentCreationViewModel : ViewModel() {
    val pinCreationNavigationController: IPinCodeNavigationController = IPinCodeNavigationController.init()
    val requestOtpController: IRequestOtpController = IRequestOtpController.init()
    /**
     * The creation and request controllers share viewModelScope, which ties their coroutines to
     * this ViewModel's lifetime.
     */
    val createPinCodeController: ICreatePinCodeController = ICreatePinCodeController.init(viewModelScope)
    val requestPinCodeController: IRequestPinCodeController = IRequestPinCodeController.init(viewModelScope)
}
