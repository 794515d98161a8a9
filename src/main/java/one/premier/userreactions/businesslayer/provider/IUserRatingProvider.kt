package one.premier.userreactions.businesslayer.provider

import gpm.tnt_premier.objects.userreactions.UserRating

/**
 * The user's own ratings of a show: read, set, change and remove.
 */
interface IUserRatingProvider {

    suspend fun deleteUserRate(voteId: Long)

    /**
     * Null when the server returns no list.
     */
    suspend fun getUserRate(showId: String): List<UserRating>?

    suspend fun setUserRate(showId: String, value: Int): UserRating?

    suspend fun updateUserRate(voteId: Long, value: Int): UserRating?
}
