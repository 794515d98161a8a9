/*
 * History query payload naming a channel, with a limit that defaults to 1.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class CompositionInfoSocketHistoryDataRequest(
    @SerializedName("limit")
    val limit: Int = 1,
    @SerializedName("channel")
    val channel: String
)
