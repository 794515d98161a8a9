/*
 * Exposes user ratings for shows through the rating API, running each call on the IO dispatcher
 * and passing back the API's result or its list of items.
 */
package one.premier.features.userreactions.businesslayer.provider

import gpm.tnt_premier.objects.userreactions.UserRating
import gpm.tnt_premier.objects.userreactions.UserRatingRequest
import gpm.tnt_premier.objects.userreactions.UserRatingValueRequest
import gpm.tnt_premier.server.datalayer.accessors.IRatingUmaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.premier.userreactions.businesslayer.provider.IUserRatingProvider
import org.koin.java.KoinJavaComponent

internal class UserRatingProvider : IUserRatingProvider {

    /**
     * Resolved lazily from the global Koin container on first use, so an IRatingUmaApi binding
     * must exist before any method here runs.
     */
    private val api: IRatingUmaApi by KoinJavaComponent.getKoin().inject()

    override suspend fun deleteUserRate(voteId: Long) {
        withContext(Dispatchers.IO) {
            // Whatever the API returns is discarded.
            api.deleteUserRating(voteId)
        }
    }

    override suspend fun getUserRate(showId: String): List<UserRating>? {
        return withContext(Dispatchers.IO) {
            // A null response yields null, not an empty list.
            api.getUserRating(showId)
        }?.items
    }

    override suspend fun setUserRate(showId: String, value: Int): UserRating? {
        return withContext(Dispatchers.IO) {
            api.setUserRating(
                UserRatingRequest(
                    value = value,
                    showId = showId,
                )
            )
        }
    }

    override suspend fun updateUserRate(voteId: Long, value: Int): UserRating? {
        return withContext(Dispatchers.IO) {
            // Changes an existing vote by its id.
            api.updateUserRating(voteId, UserRatingValueRequest(value = value))
        }
    }
}
