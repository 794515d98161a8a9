/*
 * Wraps AuthRepo and CredentialHolder to expose login state, logout, device updates and token
 * refresh. Refreshes are merged: updateTokenThenFunc queues each caller's callback, and only the
 * caller that wins the isUpdating flag starts a refresh on an IO scope. When that refresh ends, or
 * when there is no refresh token, the flag is cleared and all queued callbacks run. updateToken
 * turns this callback path into a suspending call.
 */
package one.premier.features.handheld.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse
import one.premier.features.handheld.domain.repository.AuthRepo

@Deprecated("Нужно будет разобрать и переписать")
@Singleton
class AuthInteractor @Inject constructor(
    private val authRepo: AuthRepo,
    private val credentialHolder: CredentialHolder,
) {


    val isUserAuthorized: Boolean
        get() {
            return credentialHolder.isAuthorized
        }

    fun clearAuthData() {
        innerLogout()
    }

    /**
     * The callback runs after the refresh attempt whether it succeeded or failed, so it should
     * check isUserAuthorized instead of assuming a valid token.
     */
    fun refreshToken(callback: (() -> Unit)?) {
        updateTokenThenFunc(callback)
    }

    suspend fun deviceUpdate(
        deviceId: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        appVersion: String,
        userAgent: String
    ): AuthDeviceResponse? {
        // The access token is read when this is called, so callers that need a fresh token should
        // await updateToken first.
        return authRepo.deviceUpdate(
            deviceId = deviceId,
            authToken = credentialHolder.accessToken,
            osVersion = osVersion,
            deviceModel = deviceModel,
            deviceName = deviceName,
            appVersion = appVersion,
            userAgent = userAgent
        )
    }

    fun innerLogout() {
        credentialHolder.clear()
    }

    fun innerLogoutThenFunc(func: (() -> Unit)?) {
        clearAuthData()
        func?.invoke()
    }

    //---------------------------------------------------------------------------------------------

    protected var isUpdating = AtomicBoolean(false)

    private val scope = CoroutineScope(Dispatchers.IO)

    fun updateTokenThenFunc(func: (() -> Unit)? = null) {
        if (func != null) pendingCallbacks.add(func)

        // пытаемся захватить флаг
        if (isUpdating.compareAndSet(false, true)) {
            // проверка что токен не пустой
            val refreshToken = credentialHolder.refreshToken
            if (refreshToken.isNotBlank())
            // обновление токена запускается в фоне
                scope.launch {
                    // Any exception is caught and the result is not examined here, so the
                    // callbacks below run in every case.
                    runCatching { authRepo.refreshToken(refreshToken) }
                    // The flag is released before draining, so a callback may start a new refresh.
                    isUpdating.set(false)
                    // The loop drains until the queue is empty, so callbacks queued by callers
                    // that lost the flag during the refresh also run here.
                    while (pendingCallbacks.size > 0) pendingCallbacks.poll()?.invoke()
                }
            else { //токена нет, то разлочим загрузку и прошируем операцию отменой
                isUpdating.set(false)
                // а если не удалось, то сообщим всем подписавшимся об отмене
                while (pendingCallbacks.size > 0) pendingCallbacks.poll()?.invoke()
            }
        }
    }

    suspend fun updateToken() {
        CompletableDeferred<Unit>().let {
            // The callback completes the deferred either later on the IO scope or straight away
            // inside this call when the refresh token is blank.
            updateTokenThenFunc { it.complete(Unit) }
            it.await()
        }
    }

    /**
     * This member extension is visible only within this class, and it builds a new
     * SimpleDateFormat on each call.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    private val pendingCallbacks = ConcurrentLinkedQueue<() -> Unit>()

}
