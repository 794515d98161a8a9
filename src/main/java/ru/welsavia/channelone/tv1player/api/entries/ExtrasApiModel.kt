/*
 * Gson model of player extras: engine options and a live time offset, both nullable.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class ExtrasApiModel(
    @SerializedName("enginesOpts") val enginesOpts: EnginesOpts?,
    @SerializedName("liveTimeOffset") val liveTimeOffset: Int?
)
