/*
 * Builds the header logo for a profile through the profile view model and installs it in the
 * collapsing header, with parent-control and profile-picker callbacks.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.objects.account.Profile
import one.premier.logger.Logger

class HeaderLogoLoader(private val fragment: ContentTabHeaderFragment) {
    suspend fun load(profile: Profile?) {
        // Any exception from building or setting the logo is logged under the HeaderFragment tag
        // and does not propagate.
        runCatching {
            val header = fragment.profileViewModel.logoHeader(profile)
            fragment.holder?.collapsingHandler?.setLogo(
                header,
                profile != null && profile.isChild,
                fragment::navigateToParentControl,
                fragment::showProfilePickerFragment
            )
        }.onFailure { exception -> Logger.error("HeaderFragment", exception) }
    }
}
