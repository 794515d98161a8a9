/*
 * Holds player display settings read from JSON: flags for auto start, buttons and restriction
 * notices, plus their time values, each mapped from a snake_case key by Gson.
 */
package gpm.tnt_premier.objects.uma

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; a missing key keeps
 * its default, so showButtonWatchNextTime stays 0 rather than null.
 */
data class Appearance(
    @SerializedName("auto_start") val autoStart: Boolean? = null,
    @SerializedName("show_button_next_series") val showButtonNextSeries: Boolean? = null,
    @SerializedName("show_button_watch_next_time") val showButtonWatchNextTime: Long = 0,
    @SerializedName("show_restriction_notices") val showRestrictionNotice: Boolean? = null,
    @SerializedName("show_restriction_notices_time") val showRestrictionNoticeTime: Int? = null,
    @SerializedName("show_age_restriction") val showAgeRestriction: Boolean? = null,
    @SerializedName("show_age_restriction_time") val showAgeRestrictionTime: Int? = null
): Serializable
