package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.auth.UserResponse
import io.reactivex.Completable
import io.reactivex.Observable

interface AuthRepo {
    @Throws
    suspend fun authDevice(
            deviceId: String,
            os: String,
            osVersion: String,
            deviceModel: String,
            deviceName: String,
            applicationVersion: String,
            ticket: String
    ): AuthDeviceResponse

    /**
     * Takes the auth token explicitly; AuthInteractor passes its current access token.
     */
    @Throws
    suspend fun deviceUpdate(
            deviceId: String, authToken: String, osVersion: String, deviceModel: String, deviceName: String,
            appVersion: String, userAgent: String
    ): AuthDeviceResponse


    /**
     * AuthInteractor stores the returned tokens, writing null access or refresh tokens as empty
     * strings.
     */
    @Throws
    suspend fun refreshToken(refreshToken: String): UserResponse.Result

    @Throws
    suspend fun authCode(code: String): ApiResponse<Any>

    /**
     * The password typed during sign-in, kept for the next auth screens.
     */
    var heldPassword: String

    var vkAccessToken: String

    /**
     * The email typed during sign-in, kept for the next auth screens.
     */
    val heldAuthEmail: String

    /**
     * Emits every email stored by putAuthEmail.
     */
    val observableAuthHolder: Observable<String>

    /**
     * Emits the email stored by putAuthEmailWithDebounce once the calls pause.
     */
    val debounceObservableAuthHolder: Observable<String>

    fun putAuthEmail(email: String): Completable

    fun putAuthEmailWithDebounce(email: String)
}
