/*
 * Declares the suspending authentication calls that the interactors rely on: redeeming an
 * application code, registering or updating device details, and exchanging a refresh token for a
 * fresh user result. Both device calls return a nullable AuthDeviceResponse, so callers must
 * handle a missing response.
 */
package one.premier.features.handheld.domain.repository

import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.auth.UserResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse

interface AuthRepo {

    /**
     * Auth by application code
     */
    suspend fun authCode(code: String): ApiResponse<Any>

    /**
     * Update Device Info
     */
    suspend fun deviceUpdate(
        deviceId: String,
        authToken: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        appVersion: String,
        userAgent: String
    ): AuthDeviceResponse?

    /**
     * Obtaining a logged in device
     */
    suspend fun authDevice(
        deviceId: String,
        os: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        applicationVersion: String,
        ticket: String,
    ): AuthDeviceResponse?

    /**
     * Refresh auth token with provided refresh token
     */
    suspend fun refreshToken(refreshToken: String): UserResponse.Result
}
