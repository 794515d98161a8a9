/*
 * Declares the suspending Retrofit POST endpoints for device login, device info update, smart-code
 * activation and token refresh. Each call sends the device id in the x-device-id header and a
 * request body. Calls tied to a session also send x-auth-token, while the refresh call sends
 * x-device-type instead.
 */
package one.premier.handheld.datalayer.api.gpmUma

import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.SmartAuthRequest
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceRequest
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.DeviceUpdateRequest
import gpm.tnt_premier.objects.account.auth.RefreshTokenRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * access to the network
 */
interface GpmUmaAuthApi {

    /**
     * The device id defaults to an empty string, so callers may leave it out, and the response is
     * nullable.
     */
    @POST("/app/v1.1.3/device/auth")
    suspend fun postDeviceAuth(@Header("x-device-id") deviceId: String = "", @Body body: AuthDeviceRequest): AuthDeviceResponse?

    @POST("/app/v1.2/device/update")
    suspend fun postDeviceUpdate(
        @Header("x-device-id") deviceId: String = "",
        @Header("x-auth-token") accessToken: String,
        @Body body: DeviceUpdateRequest
    ): AuthDeviceResponse?

    @POST("/app/v2/device/smart/activate")
    suspend fun smartAuthCode(
        @Header("x-device-id") deviceId: String,
        @Header("x-auth-token") accessToken: String,
        @Body request: SmartAuthRequest
    ): ApiResponse<Any>

    /**
     * Unlike device auth and update, this call's return type is non-null.
     */
    @POST("/app/v2/device/refresh-token")
    suspend fun refreshToken(
        @Header("x-device-id") deviceId: String = "",
        @Header("x-device-type") deviceType: String = "",
        @Body body: RefreshTokenRequest
    ): AuthDeviceResponse
}
