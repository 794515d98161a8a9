/*
 * A record of one user's playback position in one video, serialized by Gson under the snake_case
 * keys. Only watched is mutable and nullable.
 */
package gpm.tnt_premier.data.analytics

import com.google.gson.annotations.SerializedName

data class TrackPoint(
        @SerializedName("user_id")
        val user_id: String,
        @SerializedName("video_id")
        val video_id: String,
        @SerializedName("position")
        val position: String,
        @SerializedName("watched")
        var watched: String?)
