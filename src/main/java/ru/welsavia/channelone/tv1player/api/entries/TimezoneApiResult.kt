/*
 * Gson wrapper whose "result" key holds the nested TimezoneResponse, or null.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

internal data class TimezoneApiResult(
    @SerializedName("result")
    val result: TimezoneResponse?
)
