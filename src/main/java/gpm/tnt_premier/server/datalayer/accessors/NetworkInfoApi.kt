/*
 * Declares the Retrofit call that fetches network information, including the country code, from
 * the UMA API.
 */
package gpm.tnt_premier.server.datalayer.accessors

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.objects.NetworkInfo

import retrofit2.http.GET

internal interface NetworkInfoApi {

    @ApiConfig(
        destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_ALL, ignoreAuth = true
    )
    /**
     * The path is relative, so it resolves against the Retrofit base URL, and its trailing slash
     * is kept.
     */
    @GET("acl/country_code/")
    suspend fun getNetworkInfo(): NetworkInfo
}
