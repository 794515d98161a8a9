/*
 * Gson record of one participant in a game, with its result kept as a string.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class Participant(
    @SerializedName("type") val type: String,
    @SerializedName("team_id") val teamID: String,
    @SerializedName("player_id") val playerId: String,
    @SerializedName("result") val result: String
){
    /**
     * Both checks compare type exactly, so any other type value makes both return false.
     */
    fun isTeams(): Boolean = (type == "team_in_game")
    fun isPlayers(): Boolean = (type == "player_in_game")
}
