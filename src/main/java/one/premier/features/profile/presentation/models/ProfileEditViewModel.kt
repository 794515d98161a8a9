/*
 * Owns a profile edit controller and a PIN code controller, both built by their init factories on
 * creation and kept for the view model's lifetime.
 */
package one.premier.features.profile.presentation.models

import androidx.lifecycle.ViewModel
import one.premier.features.pincode.presentation.controllers.IProfileSettingsPinCodeController
import one.premier.features.profile.presentation.controllers.ProfileEditController

class ProfileEditViewModel : ViewModel() {
    val profileEditController: ProfileEditController = ProfileEditController.init()
    val pinCodeEditController: IProfileSettingsPinCodeController = IProfileSettingsPinCodeController.init()
}
