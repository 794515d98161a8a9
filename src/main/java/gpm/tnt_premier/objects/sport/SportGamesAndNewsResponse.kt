/*
 * Gson fills this wrapper from the JSON "result" field, holding one SportGamesAndNews value.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

class SportGamesAndNewsResponse(
    @SerializedName("result")
    val result: SportGamesAndNews,
)
