/*
 * Gson maps a genre's optional id and name; Serializable lets Java serialization store or pass it.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StationGenre(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
) : Serializable
