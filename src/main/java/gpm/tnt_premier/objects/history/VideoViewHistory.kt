/*
 * Holds one viewing-history record mapped by Gson from the JSON keys shown: playback position,
 * owning user, the video, a watched flag and type info, each with a default value.
 */
package gpm.tnt_premier.objects.history

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.FilmVideo

data class VideoViewHistory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("position") val position: Int = 0,
    @SerializedName("user") val user: Int = 0,
    @SerializedName("video") val video: Video? = null,
    @SerializedName("watched") val watched: Boolean = false,
    @SerializedName("type") val typeInfo: FilmVideo.TypeInfo? = null
) {

}
