/*
 * Gson result of selecting a profile, where user and device may each be null.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class SelectProfileResult (
        @SerializedName("user") val user: UserNeedDelete?,
        @SerializedName("device") val device: DeviceNeedCleen?
)
