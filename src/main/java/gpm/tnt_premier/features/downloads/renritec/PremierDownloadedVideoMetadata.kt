/*
 * Holds the Gson-mapped metadata saved with a download and derives display and status values from
 * it. These are a combined title for playback, a profile list that is never null, a check for
 * incomplete records, and license expiry against the current clock.
 */
package gpm.tnt_premier.features.downloads.renritec

import com.google.gson.annotations.SerializedName

data class PremierDownloadedVideoMetadata(
    @SerializedName("thumbUrl") val thumbUrl: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("tvSeriesInfo") val tvSeriesInfo: TvSeriesInfo? = null,
    @SerializedName("profileIds") val attachedProfileIds: List<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("filmThumbUrl") val filmThumbUrl: String? = null,
    @SerializedName("filmType") val filmType: String? = null,
    @SerializedName("licenseUrl") val licenseUrl: String? = null,

    @SerializedName("lastOpenTime") val lastOpenTime: Long? = -1L,

    // Unix Millis
    @SerializedName("licenceFoulDate") val licenseFoulDate: Long = -1L,

    @SerializedName("response_model_tag") val responseModeTag: String? = null,

    @SerializedName("ageRestriction") val ageRestriction: Int? = null,
    
    @SerializedName("license") val license: String? = null,

    @SerializedName("brand") val brand: String? = null,

    @SerializedName("mediaProductId") val mediaProductId: String? = null,
) {

    fun getProfileIds(): List<String> {
        return attachedProfileIds ?: emptyList()
    }

    /**
     * Movies use only the series title, or an empty string if there is none. Otherwise the series
     * title prefixes the episode title when both are present, so series "Show" with title "Pilot"
     * gives "Show Pilot".
     */
    fun getHumanTitle(): String {
        return when {
            filmType?.contains("movie") == true -> {
                tvSeriesInfo?.title ?: ""
            }
            title.isNullOrBlank() -> tvSeriesInfo?.title ?: ""
            tvSeriesInfo?.title.isNullOrBlank() -> title
            else -> "${tvSeriesInfo?.title} $title"
        }
    }

    /**
     * A record counts as incomplete when either the series info or the profile list is absent.
     */
    fun isFailedMetadata(): Boolean {
        return tvSeriesInfo == null || attachedProfileIds == null
    }

    /**
     * With the default licenseFoulDate of -1 this is always true, so an unset date counts as
     * expired.
     */
    val isLicenseExpired: Boolean
        get() = System.currentTimeMillis() > licenseFoulDate

    data class TvSeriesInfo(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("year") val year: String,
        @SerializedName("genres") val genres: String,
    )
}
