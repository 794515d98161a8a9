/*
 * Gson reads the device list from the response's result.items, and keys left out keep these empty
 * defaults.
 */
package gpm.tnt_premier.features.downloads.impl.data.network.entity

import com.google.gson.annotations.SerializedName

data class DownloadableDevicesResponseDto(
    @SerializedName("result")
    var result: Result = Result()
) {
    data class Result(
        @SerializedName("items")
        val items: List<DownloadableDeviceResponseDto> = emptyList()
    )
}
