/*
 * Gson-mapped user and video ids with a position string and a nullable, reassignable watched
 * value.
 */
package gpm.tnt_premier.domain.entity.viewsHistory

import com.google.gson.annotations.SerializedName as b

data class TrackPoint(
    @b("user_id")
    val user_id: String,
    @b("video_id")
    val video_id: String,
    @b("position")
    val position: String,
    @b("watched")
    var watched: String?
)
