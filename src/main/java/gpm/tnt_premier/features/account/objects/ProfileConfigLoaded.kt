/*
 * Success case of ProfileConfigEntity, holding the returned profile config response.
 */
package gpm.tnt_premier.features.account.objects

import gpm.tnt_premier.objects.account.ProfileConfigResponse

internal data class ProfileConfigLoaded(
    val result: ProfileConfigResponse,
) : ProfileConfigEntity()
