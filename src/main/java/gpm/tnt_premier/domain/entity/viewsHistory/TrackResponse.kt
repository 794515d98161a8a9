/*
 * Gson-mapped response holding video id, user id and position, all as non-null strings.
 */
package gpm.tnt_premier.domain.entity.viewsHistory

import com.google.gson.annotations.SerializedName as b

data class TrackResponse(
    @b("video_id")
    val video_id: String,
    @b("user_id")
    val user_id: String,
    @b("position")
    val position: String
)
