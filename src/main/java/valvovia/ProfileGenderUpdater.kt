/*
 * Wraps the kids profile controller's updateGender as a function value, passing each selected
 * gender on unchanged.
 */
package valvovia

import gpm.tnt_premier.objects.account.profile.ProfileGender
import one.premier.features.profilecreate.presentation.controllers.IProfileCreateKidsController

class ProfileGenderUpdater(private val controller: IProfileCreateKidsController) : (ProfileGender) -> Unit {
    override fun invoke(it: ProfileGender) {
        controller.updateGender(it)
    }
}
