/*
 * Owns a single edit controller, created directly and kept for the view model's lifetime.
 */
package one.premier.features.profile.presentation.models

import androidx.lifecycle.ViewModel
import one.premier.features.profile.presentation.controllers.ProfileEditControllerImpl

class ProfileEditKidsViewModel : ViewModel() {
    val profileEditKidsController = ProfileEditControllerImpl()
}
