/*
 * Forwards each ProfileAge the function receives to the controller, so the controller can be
 * passed wherever an age callback is expected.
 */
package valvovia

import gpm.tnt_premier.objects.account.profile.ProfileAge
import one.premier.features.profile.presentation.controllers.ProfileEditController

/** Adapter forwarding the picked [ProfileAge] to `ProfileEditController.changeAge`. */
class ProfileAgeChangeFunction(
    private val receiver: ProfileEditController,
) : (ProfileAge) -> Unit {
    override fun invoke(age: ProfileAge) {
        receiver.changeAge(age)
    }
}
