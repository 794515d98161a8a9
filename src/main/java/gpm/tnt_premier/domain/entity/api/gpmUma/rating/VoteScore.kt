/*
 * Score values as strings, matching the String score fields: "1" likes and "-1" dislikes.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.rating

object VoteScore {
    const val DISLIKE = "-1"
    const val LIKE = "1"
}
