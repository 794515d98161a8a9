/*
 * Gson envelope whose result holds the station list with its filters.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class DiscoStationsResponse(
    @SerializedName("result")
    val result: DiscoStationsWithFilters
)
