package one.premier.userreactions.businesslayer.provider

import gpm.tnt_premier.objects.userreactions.AddUserReactionResponse
import gpm.tnt_premier.objects.userreactions.DeleteUserReactionResponse
import gpm.tnt_premier.objects.userreactions.TypeReaction
import gpm.tnt_premier.objects.userreactions.UserReaction

/**
 * The user's reactions (watched, not interested) to a show.
 */
interface IUserReactionsProvider {

    suspend fun addUserReaction(tvUmaId: Int, typeReaction: TypeReaction): AddUserReactionResponse

    suspend fun deleteUserReaction(reactionId: Int): DeleteUserReactionResponse

    suspend fun getUserReactions(tvUmaId: Int): List<UserReaction>
}
