/*
 * Declares Retrofit calls that read, create, change and delete a user's vote on an object, all
 * under USER_RATING_PATH with the UMA_API destination and the EXCLUDE_ALL profile strategy.
 */
package gpm.tnt_premier.server.datalayer.accessors

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.userreactions.UserRating
import gpm.tnt_premier.objects.userreactions.UserRatingDataResponse
import gpm.tnt_premier.objects.userreactions.UserRatingRequest
import gpm.tnt_premier.objects.userreactions.UserRatingValueRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The trailing slash lets "$USER_RATING_PATH{vote_id}" form "/api/v1/votes/{vote_id}"; without it
 * the id would be joined straight onto "votes".
 */
const val USER_RATING_PATH = "/api/v1/votes/"
/**
 * Creating a vote is a POST to the collection path, while updating and deleting address one vote
 * by its Long id.
 */
interface IRatingUmaApi {

    /**
     * Get user rating for TV show by [showId]
     */
    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_ALL
    )
    /**
     * object_type_id defaults to 1 and both queries are always sent, e.g.
     * "/api/v1/votes/?object_id=s1&object_type_id=1".
     */
    @GET(USER_RATING_PATH)
    suspend fun getUserRating(
        @Query("object_id") showId: String,
        @Query("object_type_id") objectType: Int = 1,
    ): UserRatingDataResponse?

    /**
     * Set user rating for TV show by [request]
     */
    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_ALL
    )
    @POST(USER_RATING_PATH)
    suspend fun setUserRating(
        @Body request: UserRatingRequest,
    ): UserRating?

    /**
     * Delete user rating for TV show by [voteId]
     */
    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_ALL
    )
    /**
     * Vote id 42 gives DELETE "/api/v1/votes/42", and the body is read as ApiResponse<Any>.
     */
    @DELETE("$USER_RATING_PATH{vote_id}")
    suspend fun deleteUserRating(
        @Path("vote_id") voteId: Long
    ): ApiResponse<Any>?

    /**
     * Update user rating for TV show by [voteId]
     */
    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_ALL
    )
    /**
     * A PATCH on the same per-vote path, with only the new value in the body.
     */
    @PATCH("$USER_RATING_PATH{vote_id}")
    suspend fun updateUserRating(
        @Path("vote_id") voteId: Long,
        @Body voteRequest: UserRatingValueRequest,
    ): UserRating?
}
