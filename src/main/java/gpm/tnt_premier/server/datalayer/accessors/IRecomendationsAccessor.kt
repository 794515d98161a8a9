/*
 * Declares the Retrofit call that loads a recommendations card group wrapped in ApiResponse.
 */
package gpm.tnt_premier.server.datalayer.accessors

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.feed.Cardgroup

import retrofit2.http.GET
import retrofit2.http.Url

internal interface IRecomendationsAccessor {

    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    @GET
    suspend fun feedRecomentations(@Url url: String): ApiResponse<Cardgroup>
}
