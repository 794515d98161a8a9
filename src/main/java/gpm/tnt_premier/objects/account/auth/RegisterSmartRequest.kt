/*
 * Describes the device being registered, serialized under the JSON names shown, with every field
 * optional.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.misc.DeviceType

data class RegisterSmartRequest(
    @SerializedName("applicationVersion") var applicationVersion: String? = null,
    @SerializedName("os") var os: String? = DeviceType.TV.value,
    @SerializedName("osVersion") var osVersion: String? = null,
    @SerializedName("deviceModel") var deviceModel: String? = null,
    @SerializedName("deviceName") var deviceName: String? = null,
)
