/*
 * Wraps a single video id string as a value type with data-class equality.
 */
package gpm.tnt_premier.domain.entity.likes

data class LikesTarget(
    val videoId: String
)
