/*
 * Gson serializes one TypeReaction under the JSON key typeReaction.
 */
package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

data class ReactionRequest(
    @SerializedName("typeReaction")
    val typeReaction: TypeReaction
)
