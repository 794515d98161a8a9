/*
 * Settings result holding optional adult and children codes, each left null when its key is
 * missing.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

data class UserSettingsResult(
    @SerializedName("adultCode")
    val adultCode: AdultCode? = null,
    @SerializedName("childrenCode")
    val childrenCode: ChildrenCode? = null
)
