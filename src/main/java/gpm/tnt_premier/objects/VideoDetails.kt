/*
 * Holds a video's details, which Gson reads from JSON with each property bound to a snake_case
 * key; the title comes from title_for_player.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, and keys absent from the
 * JSON leave these defaults in place, e.g. trackId stays 0 and type stays null.
 */
data class VideoDetails(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("title_for_player")
        var title: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("thumbnail_url")
        val thumbnailUrl: String? = null,

        @SerializedName("picture_url")
        val pictureUrl: String? = null,

        @SerializedName("video_url")
        val videoUrl: String? = null,

        @SerializedName("embed_url")
        val embedUrl: String? = null,

        @SerializedName("is_adult")
        val isAdult: Boolean = false,

        @SerializedName("allow_comment")
        val allowComment: Boolean? = false,

        @SerializedName("season")
        val season: Int? = 0,

        @SerializedName("episode")
        val episode: Int? = 0,

        @SerializedName("duration")
        val duration: Int? = 0,

        @SerializedName("track_id")
        val trackId: Int = 0,

        @SerializedName("type")
        val type: VideoDetailsType? = null,
)
