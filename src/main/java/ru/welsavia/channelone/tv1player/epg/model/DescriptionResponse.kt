/*
 * Description record parsed by Gson; both fields are nullable, so JSON keys that are missing come
 * through as null.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

data class DescriptionResponse(
    @SerializedName("lang_iso639_1")
    val lang_iso639_1: String?,
    @SerializedName("description")
    val description: String?
)
