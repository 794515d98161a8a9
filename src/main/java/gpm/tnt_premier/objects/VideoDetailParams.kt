/*
 * Holds the ids, timeMs and display flags for a video; only timeMs can change.
 */
package gpm.tnt_premier.objects

import java.io.Serializable

data class VideoDetailParams(
    val filmId: String,
    val videoId: String,
    var timeMs: Long,
    val type: String?,
    val fullscreen: Boolean,
    val season: String? = null
) : Serializable
