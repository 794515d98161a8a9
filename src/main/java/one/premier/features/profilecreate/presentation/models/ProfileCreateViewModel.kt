/*
 * Keeps one profile-creation controller for as long as the ViewModel lives, so the screen gets the
 * same instance back after configuration changes.
 */
package one.premier.features.profilecreate.presentation.models

import androidx.lifecycle.ViewModel

import one.premier.features.profilecreate.presentation.controllers.IProfileCreateController
import one.premier.features.profilecreate.presentation.controllers.ProfileCreateControllerImpl

class ProfileCreateViewModel : ViewModel() {

    private val createProfileController = ProfileCreateControllerImpl()

    fun getCreateProfileController(): IProfileCreateController = createProfileController
}
