/*
 * Holds one entry of a video-on-demand list as read from JSON by Gson, where the alias b is
 * SerializedName and maps keys such as "ID" and "VODType" onto properties.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName as b

/**
 * Every property is nullable, so a missing key leaves null. Counts and scores arrive as strings,
 * so callers must parse them.
 */
data class VodListItem(
    @b("isSubscribed")
    val isSubscribed: String?,
    @b("episodeCount")
    val episodeCount: String?,
    @b("seriesType")
    val seriesType: String?,
    @b("rating")
    val rating: RatingResponse?,
    @b("episodeTotalCount")
    val episodeTotalCount: String?,
    @b("VODType")
    val vODType: String?,
    @b("name")
    val name: String?,
    @b("ID")
    val id: String?,
    @b("contentType")
    val contentType: String?,
    @b("picture")
    val picture: PictureVodListItem?,
    @b("averageScore")
    val averageScore: String?
)
