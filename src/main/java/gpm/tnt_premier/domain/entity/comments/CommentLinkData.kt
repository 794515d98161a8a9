/*
 * Holds the show, season and video ids that fill a comment link mask.
 */
package gpm.tnt_premier.domain.entity.comments

data class CommentLinkData(
    val showId: String,
    val season: String,
    val videoId: String,
)
