/*
 * Bundles nullable tab-bar entries from ProfileConfigResponse with a nullable Profile, so either
 * one can be absent.
 */
package gpm.tnt_premier.features.account.businesslayer.objects

import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse

data class ProfileResult(
    val tabs: List<ProfileConfigResponse.Result.TabBar>?,
    val profile: Profile?
)
