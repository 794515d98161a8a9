/*
 * Adapts AuthInteractor to AuthFeature. For token refresh it adds the device id and type from
 * DeviceInfoFeature, and every other call goes straight through. Callers never pass tokens,
 * because the interactor reads the stored refresh and access tokens itself.
 */
package one.premier.features.auth.impl

import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.server.datalayer.model.gpmUma.auth.AuthDeviceResponse
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.auth.api.AuthFeature
import one.premier.features.auth.impl.domain.AuthInteractor

class AuthFeatureImpl(
    private val authInteractor: AuthInteractor,
    private val deviceInfoFeature: DeviceInfoFeature
) : AuthFeature {

    override suspend fun updateToken() {
        // Suspends until the refresh attempt ends; a failed refresh does not throw here, because
        // the interactor catches the exception.
        authInteractor.updateToken(deviceId = deviceInfoFeature.deviceId,
            deviceType = deviceInfoFeature.deviceType
        )
    }

    override fun updateTokenThenFunc(func: (() -> Unit)?) {
        // Returns at once. func is queued and run once the running or newly started refresh
        // finishes, or runs immediately on the calling thread when no refresh token is stored.
        authInteractor.updateTokenThenFunc(
            deviceId = deviceInfoFeature.deviceId,
            deviceType = deviceInfoFeature.deviceType,
            func = func
        )
    }

    override suspend fun deviceUpdate(
        deviceId: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        appVersion: String,
        userAgent: String
    ): ApiResponse<AuthDeviceResponse> {
        // The interactor adds the stored access token before the request goes out.
        return authInteractor.deviceUpdate(
            deviceId = deviceId,
            osVersion = osVersion,
            deviceModel = deviceModel,
            deviceName = deviceName,
            appVersion = appVersion,
            userAgent = userAgent
        )
    }

    override fun clearAuthData() {
        authInteractor.clearAuthData()
    }

    override fun isUserAuthorized(): Boolean {
        return authInteractor.isUserAuthorized()
    }

    override fun innerLogoutThenFunc(func: (() -> Unit)?) {
        // Clears the stored credentials first, then runs func synchronously on the caller's
        // thread.
        authInteractor.innerLogoutThenFunc(func)
    }
}
