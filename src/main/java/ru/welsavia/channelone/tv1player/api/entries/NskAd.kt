package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

/**
 * The "nsk_ad" block of an ad entry: what the Nsk ad SDK is asked for. Gson leaves any absent key
 * null.
 */
data class NskAd(
    @SerializedName("bundle_id")
    val bundleId: String?,
    @SerializedName("stream_id")
    val streamId: String?,
    @SerializedName("lmt")
    val lmt: Int?,
    @SerializedName("gaid")
    val gaid: String?,
)
