/*
 * Gson model of a tournament with nested Championship and Sport objects; id is a String here,
 * unlike Team's Long id.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class Tournament(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("fullname") val fullname: String,
    @SerializedName("championship") val championship: Championship,
    @SerializedName("sport") val sport: Sport,
)
