/*
 * Wraps one Device under the JSON key "device" for Gson serialization.
 */
package gpm.tnt_premier.objects.tvold

import com.google.gson.annotations.SerializedName

data class ModifyDeviceRequest(
    @SerializedName("device")
    val device: Device
)
