package gpm.tnt_premier.objects.tvold

import com.google.gson.annotations.SerializedName

/**
 * Data class for device replacement request.
 *
 * @property orgDeviceID Original device ID
 * @property destDeviceID Destination device ID
 * @property subscriberID Subscriber ID
 */
data class ReplaceDeviceRequest(
    @SerializedName("orgDeviceID") val orgDeviceID: String,
    @SerializedName("destDeviceID") val destDeviceID: String,
    @SerializedName("subscriberID") val subscriberID: String
)
