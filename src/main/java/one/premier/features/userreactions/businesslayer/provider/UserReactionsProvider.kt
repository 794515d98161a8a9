/*
 * Forwards add, delete and list calls to the online accessor. Add and delete results are marked
 * with a flag saying whether the holder's token or profile id differ from those cached at the
 * previous add or delete, while listing leaves that cache alone.
 */
package one.premier.features.userreactions.businesslayer.provider

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.objects.userreactions.AddUserReactionResponse
import gpm.tnt_premier.objects.userreactions.DeleteUserReactionResponse
import gpm.tnt_premier.objects.userreactions.ReactionRequest
import gpm.tnt_premier.objects.userreactions.TypeReaction
import gpm.tnt_premier.objects.userreactions.UserReaction
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import one.premier.userreactions.businesslayer.provider.IUserReactionsProvider
import org.koin.java.KoinJavaComponent

internal class UserReactionsProvider : IUserReactionsProvider {

    private val umaOnlineAccessor by KoinJavaComponent.getKoin().inject<IUmaOnlineAccessor>()

    /**
     * Starts null, so the first add or delete reports a change unless the holder's token and
     * profile id are both null as well.
     */
    private var accessToken: String? = null
    private var profileId: String? = null
    private val credentialHolder by KoinJavaComponent.getKoin().inject<CredentialHolder>()

    // Returns true when the access token or profile changed since the last call
    private fun refreshCredentials(): Boolean = if (accessToken == credentialHolder.generalAccessToken && profileId == credentialHolder.profileID) {
        false
    } else {
        accessToken = credentialHolder.generalAccessToken
        profileId = credentialHolder.profileID
        true
    }

    /**
     * The accessor call runs before refreshCredentials, so a request that throws leaves the cache
     * untouched and the change is reported on a later call.
     */
    override suspend fun addUserReaction(tvUmaId: Int, typeReaction: TypeReaction): AddUserReactionResponse = AddUserReactionResponse(
        userReaction = umaOnlineAccessor.addUserReaction(tvUmaId, ReactionRequest(typeReaction)).result,
        isBecomeBetterMessage = refreshCredentials()
    )

    override suspend fun deleteUserReaction(reactionId: Int): DeleteUserReactionResponse {
        umaOnlineAccessor.deleteUserReaction(reactionId)
        return DeleteUserReactionResponse(refreshCredentials())
    }

    /**
     * A null result yields an empty list.
     */
    override suspend fun getUserReactions(tvUmaId: Int): List<UserReaction> = umaOnlineAccessor.getUserReactions(tvUmaId).result ?: emptyList()

}
