/*
 * Gson-mapped wrapper that unwraps a response's result.channel into a ChannelV2.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

data class ChannelResponse(
    @SerializedName("result")
    val result: ChannelResponseResult
) {

    data class ChannelResponseResult(
        @SerializedName("channel")
        val channel: ChannelV2
    )
}
