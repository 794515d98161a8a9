/*
 * Gson wrapper for the nullable "device" object nested inside "result".
 */
package gpm.tnt_premier.domain.entity.profile.selectprofile

import com.google.gson.annotations.SerializedName

class SelectProfileResult(
    @SerializedName("device") val device: Device?,
)
