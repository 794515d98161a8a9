/*
 * Favorites response holding a list of stations under the "result" key.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class DiscoFavoritesResponse(
    @SerializedName("result") val result: List<DiscoStation>
)
