/*
 * A Retrofit interface for the download endpoints: listing the account's download devices,
 * disallowing a device for downloads, and fetching a video's downloadable streams. Every call is a
 * suspend function, so it must run in a coroutine. Paths start with a slash, so Retrofit resolves
 * them against the host root of the base URL.
 */
package one.premier.handheld.datalayer.api.download

import gpm.tnt_premier.objects.ApiResponse

import one.premier.features.handheld.domain.entity.AccountDevices
import one.premier.features.handheld.domain.entity.download.content.DownloadableContentsResponse
import one.premier.features.handheld.domain.entity.download.device.DisallowDeviceDownloadResponse
import one.premier.features.handheld.domain.entity.download.device.DisallowDeviceRequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface DownloadApi {

    @GET("/app/v2/download/devices")
    suspend fun getDownloadDevices(): ApiResponse<AccountDevices>

    /**
     * Unlike the other two calls, this response is not wrapped in ApiResponse.
     */
    @POST("/app/v2/download/disallow-device")
    suspend fun disallowDeviceDownload(@Body id: DisallowDeviceRequestBody): DisallowDeviceDownloadResponse

    /**
     * videoId is placed into the path, and the caller supplies both the session id and the auth
     * token as headers on every request.
     */
    @GET("/app/v2/download/streams/{videoId}")
    suspend fun getDownloadableContents(
        @Path("videoId") videoId: String,
        @Header("x-uma-session-id") umaSessionId: String,
        @Header("x-auth-token") authToken: String
    ): ApiResponse<DownloadableContentsResponse>
}
