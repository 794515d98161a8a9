/*
 * Unwraps a list response: JSON shaped as {"result":{"items":[...]}} maps to result.items, which
 * stays empty when items is absent.
 */
package gpm.tnt_premier.features.downloads.renritec.data.model

import com.google.gson.annotations.SerializedName

data class DownloadableDevicesResponse(
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("items")
        val items: List<DownloadableDeviceResponse> = emptyList()
    )
}
