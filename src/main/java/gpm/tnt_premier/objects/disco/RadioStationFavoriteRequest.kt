/*
 * Gson serializes this as a single station_id field holding an integer.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class RadioStationFavoriteRequest(
    @SerializedName("station_id")
    val stationId: Int
)
