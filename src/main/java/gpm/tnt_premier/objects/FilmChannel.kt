/*
 * Gson-mapped channel name and logo, both nullable; the logo keeps a camelCase JSON key.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class FilmChannel(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("channelLogo")
	val channelLogo: String? = null
)
