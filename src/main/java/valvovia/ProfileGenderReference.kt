/*
 * Adapts ProfileEditController.changeGender to an untyped callback.
 */
package valvovia

import gpm.tnt_premier.objects.account.profile.ProfileGender
import one.premier.features.profile.presentation.controllers.ProfileEditController

class ProfileGenderReference(private val receiver: ProfileEditController) : (Any) -> Unit {
    override operator fun invoke(gender: Any) {
        // Any value that is not a ProfileGender throws ClassCastException here.
        receiver.changeGender(gender as ProfileGender)
    }
}
