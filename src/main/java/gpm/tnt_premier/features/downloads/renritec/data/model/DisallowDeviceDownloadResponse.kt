/*
 * Gson fills "result" from the reply JSON; it stays null when the key is absent.
 */
package gpm.tnt_premier.features.downloads.renritec.data.model

import com.google.gson.annotations.SerializedName

data class DisallowDeviceDownloadResponse(
    @SerializedName("result")
    val result: String? = null
)
