/*
 * Gson reads vote from the name key; instances are Java-Serializable.
 */
package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoteType(
    @SerializedName("name")
    val vote: Vote
): Serializable
