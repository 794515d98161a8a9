/*
 * Declares the Retrofit suspend calls for offline downloads: fetching the download streams of one
 * video, listing the devices registered for downloads, and disallowing a device. All three carry
 * the same ApiConfig destination and profile strategy. Only the streams call passes a JWT
 * explicitly, and only the devices call wraps its body in ApiResponse.
 */
package gpm.tnt_premier.features.downloads.renritec.data.source

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.features.downloads.renritec.data.model.DisallowDeviceDownloadResponse
import gpm.tnt_premier.features.downloads.renritec.data.model.DisallowDeviceRequestBody
import gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableContentsResponse
import gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableDevicesResponse
import gpm.tnt_premier.objects.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface PremierDownloadContentDataSource {
    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_MAIN,
    )
    /**
     * The videoId argument fills the path segment, and jwt is sent as the x-uma-jwt header of this
     * request.
     */
    @GET("/app/v1.1.3/download/streams/{videoId}")
    suspend fun getDownloadableContents(
        @Path("videoId") videoId: String,
        @Header("x-uma-jwt") jwt: String,
    ): DownloadableContentsResponse

    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_MAIN,
    )
    @GET("/app/v1.1.3/download/devices")
    suspend fun getDownloadDevices(): ApiResponse<DownloadableDevicesResponse>

    @ApiConfig(
        destination = Destinations.UMA_API,
        profileStrategy = ProfileStrategies.EXCLUDE_MAIN,
    )
    /**
     * The DisallowDeviceRequestBody argument is serialized as the POST body.
     */
    @POST("/app/v1.1.3/download/disallow-device")
    suspend fun disallowDeviceDownload(@Body id: DisallowDeviceRequestBody): DisallowDeviceDownloadResponse
}
