/*
 * Gson model of one recommended VOD, nesting its series entries, rating and media files. Each list
 * and each list element may be null.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

/**
 * averageScore stays a string, so callers must parse it before any numeric use.
 */
data class TopPicksForYouItem(
    @SerializedName("isSubscribed")
    val isSubscribed: String?,

    @SerializedName("series")
    val series: List<SeriesItem?>?,

    @SerializedName("rating")
    val rating: RatingResponse?,

    @SerializedName("VODType")
    val vODType: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("mediaFiles")
    val mediaFiles: List<MediaFilesItem?>?,

    @SerializedName("ID")
    val id: String?,

    @SerializedName("contentType")
    val contentType: String?,

    @SerializedName("averageScore")
    val averageScore: String?
)
