/*
 * Gson model for a device object whose profile may be null.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class DeviceNeedCleen (
        @SerializedName("profile") val profile: ProfileResponse?
)
