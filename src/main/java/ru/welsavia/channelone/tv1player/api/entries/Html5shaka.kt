/*
 * Gson model of the html5shaka engine option, holding a nullable liveTimeDelta.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class Html5shaka(
    @SerializedName("liveTimeDelta") val liveTimeDelta: Int?
)
