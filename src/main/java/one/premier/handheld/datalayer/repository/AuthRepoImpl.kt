/*
 * Implements AuthRepo by building request bodies and forwarding them to GpmUmaAuthApi, with no
 * state beyond the injected collaborators. authCode and refreshToken read the device id, device
 * type and general token themselves from DeviceData and CredentialHolder. authDevice and
 * deviceUpdate take every value from the caller.
 */
package one.premier.handheld.datalayer.repository

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.SmartAuthRequest
import gpm.tnt_premier.objects.account.auth.UserResponse
import javax.inject.Inject
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceRequest
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.DeviceUpdateRequest
import gpm.tnt_premier.objects.account.auth.RefreshTokenRequest
import one.premier.features.handheld.domain.repository.AuthRepo
import one.premier.handheld.datalayer.api.gpmUma.GpmUmaAuthApi
import one.premier.systemdata.DeviceData

class AuthRepoImpl @Inject constructor(
    private val gpmUmaAuthApi: GpmUmaAuthApi,
    private val deviceData: DeviceData,
    private val credentialHolder: CredentialHolder
) : AuthRepo {

    override suspend fun authCode(code: String): ApiResponse<Any> {
        val deviceId = deviceData.deviceId
        // The token is read at call time, so the request carries whatever token the holder has at
        // that moment.
        val generalAccessToken = credentialHolder.generalAccessToken

        val body = SmartAuthRequest(code)
        return gpmUmaAuthApi.smartAuthCode(deviceId, generalAccessToken, body)
    }

    override suspend fun authDevice(
        deviceId: String,
        os: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        applicationVersion: String,
        ticket: String
    ): AuthDeviceResponse? {

        // The os argument becomes the request's type field, and applicationVersion becomes
        // version.
        val body = AuthDeviceRequest(
            ticket = ticket,
            type = os,
            osVersion = osVersion,
            deviceModel = deviceModel,
            deviceName = deviceName,
            version = applicationVersion,
        )
        return gpmUmaAuthApi.postDeviceAuth(deviceId, body)
    }

    override suspend fun deviceUpdate(
        deviceId: String,
        authToken: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        appVersion: String,
        userAgent: String
    ): AuthDeviceResponse? {
        val body = DeviceUpdateRequest(
            osVersion = osVersion,
            deviceModel = deviceModel,
            deviceName = deviceName,
            appVersion = appVersion,
            userAgent = userAgent
        )
        // authToken is sent in the x-auth-token header, and deviceId in x-device-id.
        return gpmUmaAuthApi.postDeviceUpdate(deviceId, authToken, body)
    }

    override suspend fun refreshToken(refreshToken: String): UserResponse.Result {
        val deviceId = deviceData.deviceId
        // The device type is sent as the x-device-type header in place of an auth token.
        val deviceType = deviceData.deviceType()
        val request = RefreshTokenRequest(refreshToken)
        // The !! throws NullPointerException when the response has no result, so the caller sees
        // an exception rather than null.
        return gpmUmaAuthApi.refreshToken(deviceId, deviceType, request).result!!
    }
}
