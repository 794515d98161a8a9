/*
 * Serializable feed entry holding optional tabs, a film entity read from the JSON key object, and
 * a video.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.history.Video
import java.io.Serializable

/**
 * Only id is non-nullable.
 */
data class Feeds(

	@SerializedName("tabs")
	val tabs: List<TabsItem>? = null,

	@SerializedName("id")
	val id: String = "",

	@SerializedName("object")
	val filmEntity: CombinedFilmEntity? = null,

	@SerializedName("video")
	val video: Video? = null
): Serializable
