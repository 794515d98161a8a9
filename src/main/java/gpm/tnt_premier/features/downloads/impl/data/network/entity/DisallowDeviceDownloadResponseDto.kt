/*
 * Gson model of a response whose only field, result, is null when absent.
 */
package gpm.tnt_premier.features.downloads.impl.data.network.entity

import com.google.gson.annotations.SerializedName

internal data class DisallowDeviceDownloadResponseDto(
    @SerializedName("result")
    val result: String? = null
)
