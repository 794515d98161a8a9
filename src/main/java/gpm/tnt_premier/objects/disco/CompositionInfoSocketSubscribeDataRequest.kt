/*
 * Subscribe payload that carries only the target channel name.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class CompositionInfoSocketSubscribeDataRequest(
    @SerializedName("channel")
    val channel: String
)
