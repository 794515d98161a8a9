/*
 * Player appearance flags and timings, each mapped to one JSON key. Every property has a default,
 * so Kotlin generates a no-arg constructor that Gson can call. Keys missing from the JSON
 * therefore stay null. Callers must treat null as "not set" rather than false or zero.
 */
package tech.galvatix.player.uma.domain.model.option.success

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * frequencyThumbnailPreview is a Long, while stepThumbnailPreview and both restriction times are
 * Int.
 */
class Appearance(
    @Expose @SerializedName("referer") val referer: String? = null,
    @Expose @SerializedName("color") val color: String? = null,
    @Expose @SerializedName("extended_auto_start") val extendedAutoStart: String? = null,
    @Expose @SerializedName("show_age_restriction") val showAgeRestriction: Boolean? = null,
    @Expose @SerializedName("show_age_restriction_time") val showAgeRestrictionTime: Int? = null,
    @Expose @SerializedName("allow_thumbnail_preview") val allowThumbnailPreview: Boolean? = null,
    @Expose @SerializedName("step_thumbnail_preview") val stepThumbnailPreview: Int? = null,
    @Expose @SerializedName("frequency_thumbnail_preview") val frequencyThumbnailPreview: Long? = null,
    @Expose @SerializedName("show_smoking_restriction") val showSmokingRestriction: Boolean? = null,
    @Expose @SerializedName("show_smoking_restriction_time") val showSmokingRestrictionTime: Int? = null,
)
