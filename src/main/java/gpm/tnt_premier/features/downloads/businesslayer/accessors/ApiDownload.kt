/*
 * Retrofit interface for the download endpoint, routed by ApiConfig to Destinations.UMA_API with
 * ProfileStrategies.EXCLUDE_MAIN.
 */
package gpm.tnt_premier.features.downloads.businesslayer.accessors

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.objects.ApiResponse
import one.premier.features.handheld.domain.entity.download.content.DownloadableContentsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ApiDownload {
    /**
     * videoId fills the path segment, and the two tokens go out as x-uma-jwt and x-auth-token
     * headers; the nullable ApiResponse result means callers must handle a null.
     */
    @GET("/app/v2/download/streams/{videoId}")
    @ApiConfig(destination = Destinations.UMA_API, profileStrategy = ProfileStrategies.EXCLUDE_MAIN)
    suspend fun getDownloadableContents(
        @Path(value = "videoId") videoId: String,
        @Header(value = "x-uma-jwt") jwt: String,
        @Header(value = "x-auth-token") authToken: String
    ): ApiResponse<DownloadableContentsResponse>?
}
