package gpm.tnt_premier.data.repository

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.data.api.gpmUma.GpmUmaAuthApi
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceRequest
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.DeviceUpdateRequest
import gpm.tnt_premier.objects.account.auth.RefreshTokenRequest
import gpm.tnt_premier.domain.repository.AuthRepo
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.SmartAuthRequest
import gpm.tnt_premier.objects.account.auth.UserResponse
import one.premier.systemdata.DeviceData
import javax.inject.Inject

class AuthRepoImpl @Inject constructor(
        private val gpmUmaAuthApi: GpmUmaAuthApi,
        private val deviceData: DeviceData,
        private val credentialHolder: CredentialHolder
    ) : AuthRepo {

    /**
     * Uses the shared general access token and the stored device id, not a user token.
     */
    override suspend fun authCode(code: String): ApiResponse<Any> =
        gpmUmaAuthApi.smartAuthCode(
            deviceData.deviceId,
            credentialHolder.generalAccessToken,
            SmartAuthRequest(code)
        )

    /**
     * Uses the deviceId argument, not deviceData.deviceId. os goes into the request's type field.
     */
    override suspend fun authDevice(
        deviceId: String,
        os: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        applicationVersion: String,
        ticket: String,
    ): AuthDeviceResponse = gpmUmaAuthApi.postDeviceAuth(
        deviceId,
        AuthDeviceRequest(
            ticket = ticket,
            type = os,
            osVersion = osVersion,
            deviceModel = deviceModel,
            deviceName = deviceName,
            version = applicationVersion
        )
    )

    /**
     * The caller supplies both the device id and the auth token. Nothing is read from deviceData
     * or credentialHolder.
     */
    override suspend fun deviceUpdate(
        deviceId: String,
        authToken: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        appVersion: String,
        userAgent: String
    ): AuthDeviceResponse =
        gpmUmaAuthApi.postDeviceUpdate(
            deviceId,
            authToken,
            DeviceUpdateRequest(
                osVersion,
                deviceModel,
                deviceName,
                appVersion,
                userAgent
            )
        )

    /**
     * Throws NullPointerException when the response carries no result, so callers see a missing
     * result as an exception.
     */
    override suspend fun refreshToken(refreshToken: String): UserResponse.Result =
        gpmUmaAuthApi.refreshToken(
            deviceData.deviceId,
            RefreshTokenRequest(refreshToken)
        ).result!!
}
