/*
 * Declares the Retrofit suspend calls for downloads: streams of a video that can be downloaded,
 * revoking download rights for a device, and listing devices. All three use the /app/v1.1.3 path
 * prefix and carry the same ApiConfig, with destination UMA_API and profile strategy EXCLUDE_MAIN.
 * Only the stream call takes an explicit JWT header.
 */
package gpm.tnt_premier.features.downloads.impl.data.network

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DisallowDeviceDownloadResponseDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DisallowDeviceRequestBodyDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableContentsResponseDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableDevicesResponseDto
import gpm.tnt_premier.objects.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface DownloadsApi {
    @GET("/app/v1.1.3/download/streams/{videoId}")
    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_MAIN
    )
    /**
     * The token goes in the x-uma-jwt header. The repository passes an empty string when it holds
     * no token.
     */
    suspend fun getDownloadableContents(
        @Path("videoId") videoId: String,
        @Header("x-uma-jwt") jwt: String
    ): DownloadableContentsResponseDto

    @POST("/app/v1.1.3/download/disallow-device")
    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_MAIN
    )
    /**
     * The device id travels in the request body instead of the path, and no x-uma-jwt header is
     * added here.
     */
    suspend fun disallowDeviceDownload(@Body id: DisallowDeviceRequestBodyDto): DisallowDeviceDownloadResponseDto

    @GET("/app/v1.1.3/download/devices")
    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_MAIN
    )
    /**
     * Unlike the other two calls, the payload comes wrapped in ApiResponse, and its result may be
     * null.
     */
    suspend fun getDownloadDevices(): ApiResponse<DownloadableDevicesResponseDto>
}
