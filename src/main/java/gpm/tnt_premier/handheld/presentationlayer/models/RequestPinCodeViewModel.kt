/*
 * Holds the pin code request controller and its navigation controller, both created once with this
 * ViewModel.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeController
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeNavigationController

internal class RequestPinCodeViewModel : ViewModel() {
    /**
     * Receives viewModelScope, so work it launches there is cancelled when the ViewModel is
     * cleared.
     */
    val requestPinCodeController: IRequestPinCodeController = IRequestPinCodeController.init(viewModelScope)
    val navigationController: IRequestPinCodeNavigationController = IRequestPinCodeNavigationController.init()
}
