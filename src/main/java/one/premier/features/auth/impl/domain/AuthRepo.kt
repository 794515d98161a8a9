/*
 * The network side of auth takes tokens as explicit arguments, so the caller chooses which stored
 * credential to send.
 */
package one.premier.features.auth.impl.domain

import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.auth.UserResult
import gpm.tnt_premier.server.datalayer.model.gpmUma.auth.AuthDeviceResponse

interface AuthRepo {
    suspend fun deviceUpdate(
        deviceId: String,
        authToken: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        appVersion: String,
        userAgent: String
    ): ApiResponse<AuthDeviceResponse>

    /**
     * Returns the user result of a refresh; the implementation throws when the response or its
     * result is null.
     */
    suspend fun refreshToken(refreshToken: String, deviceId: String, deviceType: String): UserResult
}
