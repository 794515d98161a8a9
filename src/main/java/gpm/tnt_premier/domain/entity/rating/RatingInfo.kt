/*
 * Immutable data class pairing like and dislike counts as Long values.
 */
package gpm.tnt_premier.domain.entity.rating

data class RatingInfo(
    val likes: Long,
    val dislikes: Long,
)
