/*
 * Describes one point on a video timeline read from JSON: its time, chapter type and titles,
 * pause, navigation and seek flags, and an overlay title and URL.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * time defaults to 0 when its key is absent, but an explicit JSON null still gives null, so
 * readers must handle both.
 */
data class CuePointData(
	@SerializedName("time") val time: Long? = 0,
	@SerializedName("chapter_type") val chapterType: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("is_pause") val isPause: Boolean? = null,
	@SerializedName("show_navigation") val showNavigation: Boolean? = null,
	@SerializedName("forbid_seek") val forbidSeek: Boolean? = null,
	@SerializedName("chapter_title") val chapterTitle: String? = null,
	@SerializedName("overlay_title") val overlayTitle: String? = null,
	@SerializedName("overlay_url") val overlayUrl: String? = null
) : Serializable
