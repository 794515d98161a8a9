/*
 * Describes one image by title, url and optional size; the factory reuses the title field to tag
 * an icon as active or not active.
 */
package gpm.tnt_premier.objects.pages

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Image(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null
) : Serializable {

	companion object Factory {
		const val ACTIVE_ICON_TYPE = "activeIcon"
		const val NOT_ACTIVE_ICON_TYPE = "notActiveIcon"

		/**
		 * Width and height stay null here through their defaults.
		 */
		fun createActiveIcon(url: String) = Image(ACTIVE_ICON_TYPE, url)

		fun createNotActiveIcon(url: String) = Image(NOT_ACTIVE_ICON_TYPE, url)
	}
}
