package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * One entry of an EPG "tvis" list: the address of the TVIS ad server for a programme. Gson leaves
 * an absent key null.
 */
data class TvisEntry(
    @SerializedName("url")
    val url: String?,
)
