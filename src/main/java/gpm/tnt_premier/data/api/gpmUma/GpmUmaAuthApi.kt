/*
 * Declares Retrofit suspend calls for device authorization, token refresh, device data update and
 * smart-device activation, each sent as a POST with a request body. Retrofit performs the request
 * when a call suspends and resumes with the parsed response, throwing on failure.
 */
package gpm.tnt_premier.data.api.gpmUma

import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceRequest
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.DeviceUpdateRequest
import gpm.tnt_premier.objects.account.auth.RefreshTokenRequest
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.SmartAuthRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The first three calls give the x-device-id header a default, so callers may omit it, and return
 * AuthDeviceResponse. smartAuthCode needs an explicit device id and returns ApiResponse. The
 * update and activation calls also send the access token in x-auth-token.
 */
interface GpmUmaAuthApi {

    /**
     * Авторизация с определением устройства.
     */
    @POST("/app/v1.1.3/device/auth")
    suspend fun postDeviceAuth(
        @Header("x-device-id") deviceId: String = "",
        @Body body: AuthDeviceRequest,
    ): AuthDeviceResponse


    /**
     * Обновление токена.
     */
    @POST("/app/v1.2/device/refresh-token")
    suspend fun refreshToken(
        @Header("x-device-id") deviceId: String = "",
        @Body body: RefreshTokenRequest,
    ): AuthDeviceResponse


    /**
     * Обновление данных девайса.
     */
    @POST("/app/v1.2/device/update")
    suspend fun postDeviceUpdate(
        @Header("x-device-id") deviceId: String = "",
        @Header("x-auth-token") accessToken: String,
        @Body body: DeviceUpdateRequest,
    ): AuthDeviceResponse

    /**
     * Запрос на активацию смарт-устройства.
     */
    @POST("/app/v1.1.3/device/smart/activate")
    suspend fun smartAuthCode(
        @Header("x-device-id") deviceId: String,
        @Header("x-auth-token") accessToken: String,
        @Body request: SmartAuthRequest
    ): ApiResponse<Any>

}
