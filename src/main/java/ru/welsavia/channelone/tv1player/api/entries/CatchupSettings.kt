/*
 * Gson model of the DVR and VOD catch-up flags; each is null when missing from the JSON.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class CatchupSettings(
    @SerializedName("is_dvr_enabled") val isDvrEnabled: Boolean?,
    @SerializedName("is_vod_enabled") val isVodEnabled: Boolean?
)
