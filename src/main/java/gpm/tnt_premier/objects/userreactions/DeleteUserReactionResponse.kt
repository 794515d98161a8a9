/*
 * Holds only the isBecomeBetterMessage flag returned for a reaction deletion.
 */
package gpm.tnt_premier.objects.userreactions

data class DeleteUserReactionResponse(
    val isBecomeBetterMessage: Boolean
)
