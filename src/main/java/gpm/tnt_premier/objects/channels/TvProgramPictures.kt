/*
 * Gson model holding a programme's banner picture, which may be null.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

data class TvProgramPictures(
	@SerializedName("banner")
	val banner: String? = null
)
