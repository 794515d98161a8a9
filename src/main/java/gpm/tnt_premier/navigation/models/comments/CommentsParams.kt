/*
 * Serializable holder of three non-null strings; the season number is kept as text, not a number.
 */
package gpm.tnt_premier.navigation.models.comments

import java.io.Serializable

data class CommentsParams(
    val umaShowId: String,
    val umaVideoId: String,
    val seasonNumber: String
) : Serializable
