package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import com.google.gson.annotations.SerializedName

/**
 * Cuepoints data.
 * @param chapterType cue point type
 * @param timeSec start time, sec
 * @param name cuepoint name
 * @param isPause true if player is paused during cue point playback, false otherwise
 * @param showNavigation true if player should show navigation or false otherwise
 * @param forbidSeek true if seeking is forbidden at that cue point or false otherwise
 * @param chapterTitle chapter title
 * @param chapterOwnerId owner id of chapter
 * @param overlayTitle title of overlay
 * @param overlayUrl url of overlay
 */
internal class CuePoint(
    @SerializedName("chapter_type") val chapterType: @CuePointType String?,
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
