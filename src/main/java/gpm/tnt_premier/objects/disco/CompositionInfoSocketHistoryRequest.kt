/*
 * Wraps a history query under the "history" key, with an id that defaults to 1.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class CompositionInfoSocketHistoryRequest(
    @SerializedName("id")
    val id: Int = 1,
    @SerializedName("history")
    val history: CompositionInfoSocketHistoryDataRequest
)
