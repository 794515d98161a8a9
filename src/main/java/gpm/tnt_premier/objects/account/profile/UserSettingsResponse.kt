/*
 * User-settings response wrapping an optional UserSettingsResult under "result", null by default.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

data class UserSettingsResponse(
    @SerializedName("result")
    val result: UserSettingsResult? = null
)
