/*
 * Header display data: an optional logo and icon image, plus a tint flag that defaults to false.
 */
package gpm.tnt_premier.features.account.objects

import gpm.tnt_premier.objects.account.ProfileConfigResponse

data class Header(
    val logo: ProfileConfigResponse.Result.ImageHeader? = null,
    val icon: ProfileConfigResponse.Result.ImageHeader? = null,
    val isNeedTintColor: Boolean = false,
)
