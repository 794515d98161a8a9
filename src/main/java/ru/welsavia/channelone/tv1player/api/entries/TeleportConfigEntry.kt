/*
 * Gson model for a config holding a script URL, an API key, a flat segment type list and the
 * grouped SegmentTypesV2 form.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class TeleportConfigEntry(
    @SerializedName("scriptUrl") val scriptUrl: String?,
    @SerializedName("apiKey") val apiKey: String?,
    @SerializedName("segmentTypes") val segmentTypes: List<String>?,
    @SerializedName("segmentTypesV2") val segmentTypesV2: SegmentTypesV2?
)
