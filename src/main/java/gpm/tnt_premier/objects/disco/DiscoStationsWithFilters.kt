/*
 * Gson model holding the station list, the genres offered as filters, and favorites as plain
 * integer ids.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class DiscoStationsWithFilters(
    @SerializedName("stations")
    val stations: List<DiscoStation>,
    @SerializedName("genres")
    val genres: List<StationGenre>,
    @SerializedName("favorites")
    val favorites: List<Int>
)
