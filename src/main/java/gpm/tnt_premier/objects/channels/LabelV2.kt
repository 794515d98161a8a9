/*
 * Gson model of a label's text, picture and background colour; any field may be null.
 */
package gpm.tnt_premier.objects.channels

import com.google.gson.annotations.SerializedName

data class LabelV2(
	@SerializedName("text")
	val text: String? = null,
	@SerializedName("picture")
	val picture: String? = null,
	@SerializedName("bgColor")
	val bgColor: String? = null
)
