/*
 * Holds player appearance flags and their timings as Gson maps them from JSON. Every parameter has
 * a default, so Kotlin also emits a no-argument constructor that Gson can use, and keys absent
 * from the JSON keep these defaults.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppearanceDto(
    @SerializedName("show_button_next_series")
    val showButtonNextSeries: Boolean? = null,
    @SerializedName("show_button_watch_next_time")
    val showButtonWatchNextTime: Long = 0,
    @SerializedName("show_restriction_notices")
    val showRestrictionNotice: Boolean? = null,
    @SerializedName("show_restriction_notices_time")
    val showRestrictionNoticeTime: Int? = null,
    @SerializedName("show_age_restriction")
    val showAgeRestriction: Boolean? = null,
    @SerializedName("show_age_restriction_time")
    val showAgeRestrictionTime: Int? = null,
    @SerializedName("allow_thumbnail_preview")
    val allowThumbnailPreview: Boolean? = null,
    @SerializedName("show_back_button")
    val showBackButton: Boolean? = null,
    // The key follows the file's snake_case convention (derived, not found in the tree).
    @SerializedName("ondemand_player_nav_v2")
    val ondemandPlayerNavV2: Boolean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
