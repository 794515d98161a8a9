/*
 * Declares the two Retrofit calls of device authentication: a device update sent with an access
 * token, and a token refresh sent with a request body.
 */
package gpm.tnt_premier.server.datalayer.accessors

import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.server.datalayer.model.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.DeviceUpdateRequest
import gpm.tnt_premier.objects.account.auth.RefreshTokenRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

const val DEVICE_UPDATE_PATH: String = "/app/v1.2/device/update"

internal interface GpmUmaAuthApi {
    /**
     * A deviceId left at its default "" still goes out as an empty x-device-id header, because
     * Retrofit drops a header only when its value is null.
     */
    @POST(DEVICE_UPDATE_PATH)
    suspend fun postDeviceUpdate(
        @Header("x-device-id") deviceId: String = "",
        @Header("x-auth-token") accessToken: String,
        @Body body: DeviceUpdateRequest,
    ): ApiResponse<AuthDeviceResponse>?

    @POST("/app/v2/device/refresh-token")
    suspend fun refreshToken(
        @Header("x-device-id") deviceId: String = "",
        @Header("x-device-type") deviceType: String = "",
        @Body body: RefreshTokenRequest,
    ): AuthDeviceResponse?
}
