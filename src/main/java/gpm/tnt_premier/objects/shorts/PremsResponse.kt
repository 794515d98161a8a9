/*
 * Wraps one page of shorts: its items, the page number if sent, and whether more follow.
 */
package gpm.tnt_premier.objects.shorts

import com.google.gson.annotations.SerializedName

data class PremsResponse (
    @SerializedName("has_next") val hasNext: Boolean,
    @SerializedName("page") val page: Int?,
    @SerializedName("result") val result: List<PremsItems>,
)
