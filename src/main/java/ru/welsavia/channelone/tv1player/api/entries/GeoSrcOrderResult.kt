/*
 * Gson model pairing a geo list with a source order list, both nullable.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class GeoSrcOrderResult(
    @SerializedName("geo") val geo: List<String>?,
    @SerializedName("src_order") val srcOrder: List<String>?,
)
