/*
 * Pairs a profile with a flag telling whether it is the active one.
 */
package gpm.tnt_premier.handheld.presentationlayer.objects

import gpm.tnt_premier.objects.account.Profile

data class ProfileViewObject(
    val profile: Profile,
    val isActive: Boolean
) {
    override fun toString(): String {
        return "ProfileViewObject(profile=$profile, isActive=$isActive)"
    }
}
