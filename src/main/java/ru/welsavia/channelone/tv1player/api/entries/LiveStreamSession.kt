package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The HLS session API answer: the session id that the stream URLs carry as "?s=". Gson leaves an
 * absent key null.
 */
data class LiveStreamSession(
    @SerializedName("session")
    val session: String?,
)
