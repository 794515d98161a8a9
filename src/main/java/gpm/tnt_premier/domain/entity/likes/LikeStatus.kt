/*
 * The three reactions an item can have: none, like or dislike.
 */
package gpm.tnt_premier.domain.entity.likes

enum class LikeStatus {
    NONE, LIKE, DISLIKE
}
