/*
 * Gson maps the id, tvUmaId and typeReaction keys onto same-named properties of one reaction.
 */
package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

data class UserReaction(
    @SerializedName("id")
    val id: Int,
    @SerializedName("tvUmaId")
    val tvUmaId: Int,
    @SerializedName("typeReaction")
    val typeReaction: TypeReaction
)
