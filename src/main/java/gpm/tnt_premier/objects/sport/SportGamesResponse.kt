/*
 * Gson reads the JSON "result" field into a single SportGames value.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class SportGamesResponse(
    @SerializedName("result")
    val result: SportGames,
)
