/*
 * Declares one Retrofit call that reads a recommendation card group from a link the server gave.
 */
package gpm.tnt_premier.server.datalayer.accessors

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.feed.Cardgroup
import retrofit2.http.GET
import retrofit2.http.Url

interface RecommendationsApi {
    @GET
    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_MAIN
    )
    /**
     * An absolute url replaces the base URL, and a relative one is resolved against it.
     */
    suspend fun feedRecommendations(@Url url: String): ApiResponse<Cardgroup>
}
