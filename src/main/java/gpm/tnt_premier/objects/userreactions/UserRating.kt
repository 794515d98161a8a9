/*
 * Gson maps JSON vote_type to type; Java serialization also requires VoteType to be Serializable.
 */
package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserRating(
    @SerializedName("id")
    val id: Long,
    @SerializedName("value")
    val value: Int,
    @SerializedName("vote_type")
    val type: VoteType
): Serializable
