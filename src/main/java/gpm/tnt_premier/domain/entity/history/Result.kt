/*
 * Gson model of one history entry: numbers default to 0, watched to false and video to null when
 * missing.
 */
package gpm.tnt_premier.domain.entity.history

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("user")
    val user: Int = 0,
    @SerializedName("video")
    val video: Video? = null,
    @SerializedName("watched")
    val watched: Boolean = false
)
