/*
 * Routes an edited value to one of four controller updates on the kids profile template, chosen by
 * the fixed kind given at construction.
 */
package valvovia

import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.AvatarFrame
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditKidsTemplate

internal class ProfileEditKidsCallback(
    private val template: ProfileEditKidsTemplate,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Kinds 0 and 1 expect a String, 2 an AvatarFrame, any other kind an Avatar; a mismatched
        // value makes the cast throw.
        when (kind) {
            0 -> template.controller.updateFirstName(value as String)
            1 -> template.controller.updateLastName(value as String)
            2 -> template.controller.updateAvatarFrame((value as AvatarFrame).id)
            else -> template.controller.updateAvatar((value as Avatar).id)
        }
    }
}
