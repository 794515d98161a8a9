/*
 * Subscribe message where the id defaults to 1 and the channel payload sits under the "subscribe"
 * key.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class CompositionInfoSocketSubscribeRequest(
    @SerializedName("id")
    val id: Int = 1,
    @SerializedName("subscribe")
    val subscribe: CompositionInfoSocketSubscribeDataRequest
)
