/*
 * Gson fills both values from a JSON object, and either may be null when absent.
 */
package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName

data class ProgramTitleResponse(
    @SerializedName("lang_iso639_1") val lang_iso639_1: String?,
    @SerializedName("title") val title: String?
)
