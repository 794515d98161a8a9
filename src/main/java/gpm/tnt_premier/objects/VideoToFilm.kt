/*
 * Gson-mapped link from a video to a film or series, with series id, season, episode, type info,
 * download permission and video id, all nullable.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class VideoToFilm(
    @SerializedName("tv")
    val tv: Tv? = null,
    @SerializedName("season")
    var season: Int? = null,
    @SerializedName("episode")
    var episode: Int? = null,
    @SerializedName("type")
    val typeInfo: FilmVideo.TypeInfo? = null,
    @SerializedName("allow_download")
    val allowDownload: Boolean? = null,
    @SerializedName("video_id")
    val videoId: String? = null,
) {
    data class Tv(
        @SerializedName("id")
        val id: String? = null,
    )
}
