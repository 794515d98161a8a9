/*
 * Holds the controllers for one child-profile exit flow: pin requests, one-time-code requests,
 * navigation and new child pin creation. All four are created together when the ViewModel is
 * built.
 */
package one.premier.features.pincode.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.pincode.presentation.controllers.IChildPinProfileExitNavigationController
import one.premier.features.pincode.presentation.controllers.ICreateNewChildPinController
import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeController

internal class ChildPinProfileExitViewModel : ViewModel() {
    /**
     * Both pin controllers receive viewModelScope, so any coroutines they start there are
     * cancelled when the ViewModel is cleared.
     */
    val requestPinCodeController: IRequestPinCodeController = IRequestPinCodeController.init(viewModelScope)
    val requestOtpController: IRequestOtpController = IRequestOtpController.init()
    val navigationController: IChildPinProfileExitNavigationController = IChildPinProfileExitNavigationController.init()
    val createNewChildPinController: ICreateNewChildPinController = ICreateNewChildPinController.init(viewModelScope)
}
