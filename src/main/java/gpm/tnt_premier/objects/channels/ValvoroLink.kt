/*
 * Gson model pairing a name with a link, marked Serializable for Java serialization.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ValvoroLink(
    @SerializedName("name")
	val name: String? = null,
    @SerializedName("link")
	val link: String? = null
) : Serializable
