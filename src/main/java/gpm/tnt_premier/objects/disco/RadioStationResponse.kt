/*
 * Gson envelope whose result holds a single DiscoStation.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class RadioStationResponse(
    @SerializedName("result")
    val result: DiscoStation
)
