package one.premier.features.auth.impl.domain

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.server.datalayer.model.gpmUma.auth.AuthDeviceResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

@Deprecated("Нужно будет разобрать и переписать")
class AuthInteractor {

    private val authRepo: AuthRepo by KoinJavaComponent.getKoin().inject()
    private val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().inject()

    /**
     * Переменная, для контроля выполнения метода автоматического обновлении токена
     * блокировка происходит прозрачно для вызывающего кода.
     * он может просто дернуть метод несколько раз параллельно и он не вызовется, пока уже выполняется
     */
    private val isTokenUpdateRunning = AtomicBoolean(false)

    /**
     * В случае, если метод обновления токенов уже выполняется мы можем просто добавить нужный код
     * вызывающей стороны в очередь выполнения
     */
    private val pendingTokenUpdateCallbacks = ConcurrentLinkedQueue<() -> Unit>()

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Suspends until the queued callback fires, that is, until this refresh, or one already
     * running, has finished.
     */
    suspend fun updateToken(deviceId: String, deviceType: String) {
        val deferred = CompletableDeferred<Unit>()
        updateTokenThenFunc(deviceId, deviceType) {
            deferred.complete(Unit)
        }
        deferred.await()
    }

    fun updateTokenThenFunc(deviceId: String, deviceType: String, func: (() -> Unit)? = null) {

        // Если передана фукнция - то необходимо кинуть ее в очередь исполнения
        if (func != null) {
            pendingTokenUpdateCallbacks.add(func)
        }
        // Only the caller that flips the flag starts a refresh; concurrent callers just leave
        // their callback in the queue for that run.
        if(isTokenUpdateRunning.compareAndSet(false,true)) {
            val refreshToken = credentialHolder.refreshToken
            // With no refresh token there is nothing to send, so the flag is released and queued
            // callbacks run at once on the caller's thread.
            if (refreshToken.isNotBlank()) {
                scope.launch {
                    try {
                        authRepo.refreshToken(refreshToken, deviceId, deviceType)
                    } catch (e: Exception) {
                        // A failed refresh leaves the stored tokens as they are; queued callbacks still run.
                    } finally {
                        // The flag is cleared before draining, so a callback may start a new
                        // refresh itself.
                        isTokenUpdateRunning.set(false)
                        while(pendingTokenUpdateCallbacks.size > 0) {
                            // Callbacks run on an IO dispatcher thread; poll may return null when
                            // another drain has already taken the item.
                            pendingTokenUpdateCallbacks.poll()?.invoke()
                        }
                    }
                }
            } else {
                isTokenUpdateRunning.set(false)
                while(pendingTokenUpdateCallbacks.size > 0) {
                    pendingTokenUpdateCallbacks.poll()?.invoke()
                }
            }
        }
    }

    suspend fun deviceUpdate(
        deviceId: String,
        osVersion: String,
        deviceModel: String,
        deviceName: String,
        appVersion: String,
        userAgent: String
    ): ApiResponse<AuthDeviceResponse> = authRepo.deviceUpdate(
        deviceId = deviceId,
        authToken = credentialHolder.accessToken,
        osVersion = osVersion,
        deviceModel = deviceModel,
        deviceName = deviceName,
        appVersion = appVersion,
        userAgent = userAgent
    )

    fun clearAuthData() = credentialHolder.clear()

    fun isUserAuthorized(): Boolean = credentialHolder.isAuthorized

    /**
     * Credentials are cleared first, so func already sees a logged-out state.
     */
    fun innerLogoutThenFunc(func: (() -> Unit)? = null) {
        clearAuthData()
        func?.invoke()
    }

    fun Date.toString(
        format: String,
        locale: Locale = Locale.getDefault(),
    ): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }
}
