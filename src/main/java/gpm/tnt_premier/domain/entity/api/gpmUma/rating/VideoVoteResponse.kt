/*
 * One vote record with its id, user and score strings, plus the voted video, read from a nested
 * object that carries only an id.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.rating

import com.google.gson.annotations.SerializedName

data class VideoVoteResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("score")
    val score: String? = null,
    @SerializedName("video")
    val video: Video? = null
) {
    data class Video(
        @SerializedName("id")
        val id: String? = null
    )
}
