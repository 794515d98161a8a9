/*
 * Pairs a profile that may be null with a non-null profile config response.
 */
package gpm.tnt_premier.handheld.presentationlayer.models.profile

import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse

data class ProfileEntity (
    val profile: Profile?,
    val config: ProfileConfigResponse
)
