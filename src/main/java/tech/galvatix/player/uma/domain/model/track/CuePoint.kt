package tech.galvatix.player.uma.domain.model.track

import com.google.gson.annotations.SerializedName

/**
 * Model to represent object in json.
 *
 * "position": {
 *              "time": 700,
 *               "name": "cuepoint1"
 *            }
 */
class CuePoint(
    @SerializedName("chapter_type") val chapterType: String?,
    @SerializedName("time") val timeSec: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("is_pause") val isPause: Boolean,
    @SerializedName("show_navigation") val showNavigation: Boolean,
    @SerializedName("forbid_seek") val forbidSeek: Boolean,
    @SerializedName("chapter_title") val chapterTitle: String?,
    @SerializedName("chapter_owner_id") val chapterOwnerId: String?,
    @SerializedName("overlay_title") val overlayTitle: String?,
    @SerializedName("overlay_url") val overlayUrl: String?,
)
