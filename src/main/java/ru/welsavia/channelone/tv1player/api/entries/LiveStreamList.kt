package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The streams API answer: the stream URLs of each format, the viewer's country and geo, and the
 * time deltas (seconds) of the streams and the client's time zone. Gson leaves any absent key
 * null.
 */
data class LiveStreamList(
    @SerializedName("hls")
    val hls: List<String?>?,
    @SerializedName("mpdp")
    val mpdp: List<String?>?,
    @SerializedName("mpd")
    val mpd: List<String?>?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("geo")
    val geo: String?,
    @SerializedName("hls_timestamp_delta")
    val hlsTimeStampDelta: Double?,
    @SerializedName("dash_timestamp_delta")
    val dashTimeStampDelta: Double?,
    @SerializedName("client_timezone_delta")
    val clientTimezoneDelta: Double?,
)
