/*
 * One Gson-parsed page of FilmVideo entries with paging counters; items is a number, the entries
 * sit in result.
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.FilmVideo

data class VideoResultItems(
	@SerializedName("page")
	val page: Int? = null,
	@SerializedName("limit")
	val limit: Int? = null,
	@SerializedName("pages")
	val pages: Int? = null,
	@SerializedName("items")
	val items: Int? = null,
	@SerializedName("result")
	val result: List<FilmVideo>? = null
)
