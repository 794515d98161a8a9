package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * Class presenting information about advertising objects in the backend response.
 * The backend responds with a list of advertising objects for each type of advert breaks.
 */
data class AdObjectsEntry(
    @SerializedName("prerolls")
    val prerolls: List<AdObjectEntry>?,
    @SerializedName("midrolls")
    val midrolls: List<AdObjectEntry>?,
    @SerializedName("pauserolls")
    val pauserolls: List<AdObjectEntry>?
)
