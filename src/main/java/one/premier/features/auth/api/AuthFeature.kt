/*
 * Declares the auth operations that other features call: token refresh, device update, clearing
 * credentials, checking authorization and logout.
 */
package one.premier.features.auth.api

import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.server.datalayer.model.gpmUma.auth.AuthDeviceResponse

interface AuthFeature {

    suspend fun updateToken()
    /**
     * When func is given, it runs after the refresh attempt ends, whether or not the refresh
     * succeeded.
     */
    fun updateTokenThenFunc(func: (() -> Unit)? = null)
    suspend fun deviceUpdate(
        deviceId: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        appVersion: String,
        userAgent: String
    ): ApiResponse<AuthDeviceResponse>

    fun clearAuthData()
    fun isUserAuthorized(): Boolean
    fun innerLogoutThenFunc(func: (() -> Unit)? = null)

}
