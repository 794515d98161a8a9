/*
 * Gson model of one radio station, with every field nullable and null by default; isFavorite alone
 * is mutable, so it can change after parsing.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscoStation(
    @SerializedName("frequency")
    val frequency: Float? = null,
    @SerializedName("genres")
    val genres: List<StationGenre>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("isFavorite")
    var isFavorite: Boolean? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("player_logo_white")
    val playerLogo: String? = null
): Serializable {
    /**
     * Exact, case-sensitive match against STATUS_ACTIVE; a null status yields false, and so does
     * "Active".
     */
    fun isActive(): Boolean = status?.equals(STATUS_ACTIVE) ?: false

    companion object{
        const val STATUS_ACTIVE = "active"
    }
}
