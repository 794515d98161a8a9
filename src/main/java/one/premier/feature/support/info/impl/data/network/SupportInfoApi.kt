/*
 * Retrofit service for the latest client app config; the platform path segment receives the config
 * name supplied by the repository.
 */
package one.premier.feature.support.info.impl.data.network

import one.premier.feature.support.info.impl.data.network.entity.SupportInfoLatestConfigDto
import retrofit2.http.GET
import retrofit2.http.Path

interface SupportInfoApi {

    @GET("/uma-api/contentservices/clientapp/{platform}/configs/latest")
    suspend fun getSupportInfoConfig(
        @Path("platform") platform: String
    ): SupportInfoLatestConfigDto
}
