/*
 * Two callbacks for the profile creation screen: one passes an entered name to the template's
 * controller, and the other hands a chosen restriction to the template's onProfileCreate handler.
 */
package valvovia

import gpm.tnt_premier.objects.account.profile.ProfileRestriction
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateTemplate

internal class ProfileCreateCallback(val template: ProfileCreateTemplate) : Function1<String, Unit> {

    override fun invoke(name: String) {
        template.controller.updateName(name)
    }
}

internal class ProfileRestrictionCallback(val template: ProfileCreateTemplate) : Function1<ProfileRestriction, Unit> {

    override fun invoke(restriction: ProfileRestriction) {
        template.onProfileCreate.invoke(restriction)
    }
}
