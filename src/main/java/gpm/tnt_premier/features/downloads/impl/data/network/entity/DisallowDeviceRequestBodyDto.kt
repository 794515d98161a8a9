/*
 * Gson request body that sends one required id string.
 */
package gpm.tnt_premier.features.downloads.impl.data.network.entity

import com.google.gson.annotations.SerializedName

internal data class DisallowDeviceRequestBodyDto(
    @SerializedName("id")
    val id: String
)
