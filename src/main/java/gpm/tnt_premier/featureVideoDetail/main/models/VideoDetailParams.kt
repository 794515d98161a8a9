/*
 * Serializable holder of two ids, a mutable millisecond time, a type, a fullscreen flag and an
 * optional season.
 */
package gpm.tnt_premier.featureVideoDetail.main.models

import java.io.Serializable

data class VideoDetailParams(
    val filmId: String,
    val videoId: String,
    var timeMs: Long,
    val type: String?,
    val fullscreen: Boolean,
    val season: String? = null
): Serializable
