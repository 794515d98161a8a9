/*
 * Keeps the auth email, password and VK token in a lazily created AuthStorage and forwards code,
 * device and token-refresh requests to the UMA auth API. Code and refresh calls add the device id
 * from DeviceData. Email changes reach subscribers through two relays, one emitting at once and
 * one debounced. Both email setters write storage before emitting, so a subscriber that reads
 * heldAuthEmail sees the new value.
 */
package gpm.tnt_premier.data.repository

import com.jakewharton.rxrelay2.PublishRelay
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.data.auth.AuthStorage
import gpm.tnt_premier.data.api.gpmUma.GpmUmaAuthApi
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceRequest
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.DeviceUpdateRequest
import gpm.tnt_premier.objects.account.auth.RefreshTokenRequest
import gpm.tnt_premier.domain.repository.AuthRepo
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.SmartAuthRequest
import gpm.tnt_premier.objects.account.auth.UserResponse
import gpm.tnt_premier.domain.entity.auth.AuthHolder
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import one.premier.systemdata.DeviceData
import javax.inject.Inject

class AuthRepoImpl @Inject constructor(
        private val gpmUmaAuthApi: GpmUmaAuthApi,
        private val deviceData: DeviceData,
        private val credentialHolder: CredentialHolder
    ) : AuthRepo {

    /**
     * Created on first access to a credential property, so constructing the repository does not
     * construct the storage.
     */
    private val authHolder: AuthHolder by lazy { AuthStorage() }
    /**
     * A PublishRelay keeps no last value and never terminates, so subscribers get only the emails
     * put after they subscribe.
     */
    private val authEmailRelay = PublishRelay.create<String>()
    private val debounceAuthEmailRelay = PublishRelay.create<String>()

    override var heldPassword: String
        get() = authHolder.password
        set(value) { authHolder.password = value }

    override var vkAccessToken: String
        get() = authHolder.vkAccessToken
        set(value) { authHolder.vkAccessToken = value }

    override val heldAuthEmail: String
        get() = authHolder.email

    override val observableAuthHolder: Observable<String>
        get() = authEmailRelay

    /**
     * Built once from the relay, and each subscriber gets an email only after 500 ms pass with no
     * newer one: emails at 0, 200 and 900 ms deliver the 200 ms one at 700 ms and the 900 ms one
     * at 1400 ms.
     */
    override val debounceObservableAuthHolder: Observable<String> =
        debounceAuthEmailRelay.debounce(AUTH_EMAIL_DEBOUNCE_MS, TimeUnit.MILLISECONDS)

    /**
     * Deferred: nothing is stored or emitted until the Completable is subscribed, and each
     * subscription repeats both steps.
     */
    override fun putAuthEmail(email: String): Completable = Completable.fromAction {
        authHolder.email = email
        authEmailRelay.accept(email)
    }

    /**
     * The email is stored at once; only its emission waits for the calls to pause.
     */
    override fun putAuthEmailWithDebounce(email: String) {
        authHolder.email = email
        debounceAuthEmailRelay.accept(email)
    }

    /**
     * Sends the code with this device's id and the holder's general access token, and returns the
     * response as it comes.
     */
    override suspend fun authCode(code: String): ApiResponse<Any> =
        gpmUmaAuthApi.smartAuthCode(
            deviceData.deviceId,
            credentialHolder.generalAccessToken,
            SmartAuthRequest(code)
        )

    /**
     * The os argument goes into the request's type field, and deviceId is passed beside the
     * request body, not inside it.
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
     * The !! throws a NullPointerException when the response carries no result, so callers get an
     * exception rather than null.
     */
    override suspend fun refreshToken(refreshToken: String): UserResponse.Result =
        gpmUmaAuthApi.refreshToken(
            deviceData.deviceId,
            RefreshTokenRequest(refreshToken)
        ).result!!

    private companion object {
        const val AUTH_EMAIL_DEBOUNCE_MS = 500L
    }
}
