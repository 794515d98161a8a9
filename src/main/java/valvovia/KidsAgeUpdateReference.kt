/*
 * A function object that forwards each chosen ProfileAge to the kids profile controller's
 * updateAge, so it can be passed wherever a (ProfileAge) -> Unit is expected.
 */
package valvovia

import gpm.tnt_premier.objects.account.profile.ProfileAge
import one.premier.features.profilecreate.presentation.controllers.IProfileCreateKidsController

class KidsAgeUpdateReference(
    private val receiver : IProfileCreateKidsController
): (ProfileAge) -> Unit {
    override fun invoke(p1: ProfileAge) {
        receiver.updateAge(age = p1)
    }
}
