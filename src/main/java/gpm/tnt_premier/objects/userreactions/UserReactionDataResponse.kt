/*
 * Gson reads a single UserReaction from the result key.
 */
package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

data class UserReactionDataResponse(
    @SerializedName("result")
    val result: UserReaction
)
