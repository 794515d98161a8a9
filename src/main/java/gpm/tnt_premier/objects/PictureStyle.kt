/*
 * Enumerates picture styles, each carrying a lowercase snake_case styleName. For example,
 * BIG_SQUARE holds "big_square".
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

enum class PictureStyle(@SerializedName("styleName") val styleName: String) {
	LANDSCAPE ("landscape"),
	SQUARE ("square"),
	BIG_SQUARE ("big_square"),
	PORTRAIT ("portrait"),
	LITTLE_PORTRAIT ("little_portrait"),
	LITTLE_PORTRAIT_WATCH_HISTORY ("little_portrait_watch_history"),
	VIDEO ("video"),
	ICON ("icon"),
	MAIN_BANNER ("main_banner")
}
