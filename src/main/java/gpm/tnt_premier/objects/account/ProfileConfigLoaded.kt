/*
 * Successful profile-config outcome carrying the parsed ProfileConfigResponse.
 */
package gpm.tnt_premier.objects.account

data class ProfileConfigLoaded(val result: ProfileConfigResponse) : ProfileConfigEntity()
