/*
 * Retrofit declaration of a suspending GET that returns the caller's client IP as a
 * NetworkInfoDto.
 */
package one.premier.feature.network.info.impl.data.network

import one.premier.feature.network.info.impl.data.network.entity.NetworkInfoDto
import retrofit2.http.GET

internal interface NetworkInfoApi {
    @GET("/uma-api/acl/country_code/")
    suspend fun getNetworkInfo(): NetworkInfoDto
}
