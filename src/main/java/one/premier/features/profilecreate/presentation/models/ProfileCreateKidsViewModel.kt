/*
 * Keeps the kids-profile creation controller and an OTP request controller for the ViewModel's
 * lifetime and hands them out through getters.
 */
package one.premier.features.profilecreate.presentation.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import one.premier.features.pincode.presentation.controllers.IRequestOtpController
import one.premier.features.profilecreate.presentation.controllers.IProfileCreateKidsController
import one.premier.features.profilecreate.presentation.controllers.ProfileCreateKidsControllerImpl

class ProfileCreateKidsViewModel : ViewModel() {
    /**
     * Built with viewModelScope, so work it starts in that scope is cancelled when this ViewModel
     * is cleared.
     */
    private val kidsProfileController = ProfileCreateKidsControllerImpl(viewModelScope)
    private val otpController = IRequestOtpController.init()

    fun getCreateKidsProfileController(): IProfileCreateKidsController {
        return kidsProfileController
    }

    fun getOtpController(): IRequestOtpController {
        return otpController
    }
}
