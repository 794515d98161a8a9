/*
 * Maps repository calls onto GpmUmaAuthApi requests. A device update sends the access token with a
 * DeviceUpdateRequest body, and a refresh sends the refresh token with the device id and type.
 * Both force the API results to non-null, so a null response throws a NullPointerException to the
 * caller.
 */
package one.premier.features.auth.impl.data

import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.auth.UserResult
import gpm.tnt_premier.server.datalayer.accessors.GpmUmaAuthApi
import gpm.tnt_premier.server.datalayer.model.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.DeviceUpdateRequest
import gpm.tnt_premier.objects.account.auth.RefreshTokenRequest
import one.premier.features.auth.impl.domain.AuthRepo

internal class AuthRepoImpl(
    private val gpmUmaAuthApi: GpmUmaAuthApi
) : AuthRepo {

    override suspend fun deviceUpdate(
        deviceId: String,
        authToken: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        appVersion: String,
        userAgent: String
    ): ApiResponse<AuthDeviceResponse> {
        // authToken goes out as the accessToken parameter, and deviceId is sent apart from the
        // device fields in the body.
        return gpmUmaAuthApi.postDeviceUpdate(
            deviceId = deviceId,
            accessToken = authToken,
            body = DeviceUpdateRequest(
                osVersion = osVersion,
                deviceModel = deviceModel,
                deviceName = deviceName,
                appVersion = appVersion,
                userAgent = userAgent
            )
        )!!
    }

    override suspend fun refreshToken(
        refreshToken: String,
        deviceId: String,
        deviceType: String
    ): UserResult {
        // Returns only the result part of the response; a null response or a null result both
        // throw, and AuthInteractor catches that.
        return gpmUmaAuthApi.refreshToken(
            deviceId = deviceId,
            deviceType = deviceType,
            body = RefreshTokenRequest(refreshToken = refreshToken)
        )?.result!!
    }
}
