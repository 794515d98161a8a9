/*
 * Bundles a saved UserReaction with the isBecomeBetterMessage flag for callers.
 */
package gpm.tnt_premier.objects.userreactions

data class AddUserReactionResponse(
    val userReaction: UserReaction,
    val isBecomeBetterMessage: Boolean
)
