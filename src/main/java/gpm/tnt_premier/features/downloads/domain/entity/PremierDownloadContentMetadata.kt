/*
 * Holds the metadata for a downloaded item, with JSON keys set by Gson's SerializedName. Derived
 * properties and checks flag failed metadata, movie type, licence expiry and a clock set back,
 * comparing stored epoch-millisecond timestamps with a given or system time.
 */
package gpm.tnt_premier.features.downloads.domain.entity

import com.google.gson.annotations.SerializedName

data class PremierDownloadContentMetadata(
    @SerializedName("thumbUrl")
    val thumbUrl: String? = null,
    @SerializedName("filmThumbUrl")
    val filmThumbUrl: String? = null,
    @SerializedName("description")
    val description: String? = null,
    // null if failed to load
    @SerializedName("tvSeriesInfo")
    val tvSeriesInfo: TvSeriesInfo? = null,
    // null if failed to load
    @SerializedName("profileIds")
    val attachedProfileIds: List<String>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("filmType")
    val filmType: String? = null,
    @SerializedName("licenseUrl")
    val licenseUrl: String? = null,
    @SerializedName("lastOpenTime")
    val lastOpenTime: Long? = -1,
    @SerializedName("licenceFoulDate")
    val licenseFoulDate: Long = -1,
    @SerializedName("response_model_tag")
    val responseModeTag: String? = null,
    @SerializedName("ageRestriction")
    val ageRestriction: Int? = null,
    @SerializedName("license")
    val license: String? = null,
    @SerializedName("sizeBytes")
    val sizeBytes: Long? = null,
    @SerializedName("episodeNumber")
    val episodeNumber: Int? = null,
    @SerializedName("seasonNumber")
    val seasonNumber: Int? = null,
    @SerializedName("additionalData")
    val additionalData: String? = null,
) {

    data class TvSeriesInfo(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("year")
        val year: String,
        @SerializedName("genres")
        val genres: String
    )

    /**
     * A null list reads as empty here, so this cannot tell a failed load from no profiles;
     * isFailedMetadata can.
     */
    val profileIds: List<String> get() = attachedProfileIds ?: emptyList()

    /**
     * If tvSeriesInfo or attachedProfileIds is null
     * we count this metadata is failed
     */
    val isFailedMetadata: Boolean get() = tvSeriesInfo == null || attachedProfileIds == null

    /**
     * Matches on a substring, so any filmType containing "movie" counts; null gives false.
     */
    val isMovie get() = filmType != null && filmType.contains("movie")

    /**
     * Expiry needs the time to be strictly after licenseFoulDate, so time 1000 with foul date 1000
     * is not expired; with the default -1, any non-negative time counts as expired.
     */
    fun isLicenseExpired(currentTimeMs: Long? = null): Boolean {
        return (currentTimeMs ?: System.currentTimeMillis()) > licenseFoulDate
    }

    /**
     * Null lastOpenTime counts as 0; with lastOpenTime 5000 and current 4000 this returns true.
     */
    fun wasTimeShiftedBack(currentTimeMs: Long) : Boolean {
        return (lastOpenTime ?: 0) > currentTimeMs
    }

}
