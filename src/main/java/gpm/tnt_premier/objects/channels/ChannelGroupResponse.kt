/*
 * Gson model whose result object wraps a ChannelV2 list; no defaults exist, so missing keys can
 * leave these non-null fields null.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

data class ChannelGroupResponse(
    @SerializedName("result")
    val result: ChannelGroupResponseResult
) {
    data class ChannelGroupResponseResult(
        @SerializedName("channels")
        val channels: List<ChannelV2>
    )
}
