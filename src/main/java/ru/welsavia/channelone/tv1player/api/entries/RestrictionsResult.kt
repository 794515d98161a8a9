package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * Restrictions result json
 */
data class RestrictionsResult(
    @SerializedName("current_ts")
    val currentTs: Long = 0,
    @SerializedName("restrictions")
    val restrictionApiModels: List<RestrictionApiModel>?
)
