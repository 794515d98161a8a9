/*
 * Gson wrapper for the catch-up item list, which may be null.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

data class CatchUpsResponseResult(
    @SerializedName("items") val items: List<CatchUpResponseResultItem>? = null,
)
