package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.auth.ChangeDeviceStatus
import gpm.tnt_premier.domain.entity.api.gpmUma.auth.AuthDeviceResponse
import gpm.tnt_premier.domain.repository.AuthRepo
import gpm.tnt_premier.objects.account.auth.UserResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import one.premier.base.injector.lazyInject
import one.premier.systemdata.DeviceData

/**
 * Основной интерактор взаимодействия с авторизацией
 *
 */
@Deprecated("Нужно будет разобрать и переписать")
@Singleton
class AuthInteractor @Inject constructor(
        internal val authRepo: AuthRepo,
        internal val credentialHolder: CredentialHolder
) {
    /**
     * Set by compareAndSet in updateTokenThenFunc, so only one token refresh runs at a time.
     */
    protected var isUpdating: AtomicBoolean = AtomicBoolean(false)
    /**
     * Callbacks wait here for the running refresh. They are added by callers and drained on the IO
     * scope, hence a concurrent queue.
     */
    internal val pendingCallbacks = ConcurrentLinkedQueue<() -> Unit>()
    /**
     * Never cancelled here, so a launched refresh outlives its caller.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Emits the subscriber id (empty when signed out) each time the signed-in account changes:
     * sign-in, sign-out or another account. The current account is not replayed; emissions come
     * on the main thread.
     */
    val accountChangeObservable: Observable<String>
        get() = credentialHolder.subscriberIdAsStateFlow
            .drop(1)
            .map { it.orEmpty() }
            .asObservable()
            .observeOn(AndroidSchedulers.mainThread())

    fun getLogin(): String = credentialHolder.login

    private val changeDeviceStatusSubject = PublishSubject.create<ChangeDeviceStatus>()

    /**
     * Outcomes of the replace-device flow, as its screens publish them; not replayed.
     */
    val changeDeviceStatusObservable: Observable<ChangeDeviceStatus>
        get() = changeDeviceStatusSubject

    fun publishChangeDeviceStatus(status: ChangeDeviceStatus) {
        changeDeviceStatusSubject.onNext(status)
    }

    private val passMediaWebResultSubject = PublishSubject.create<Result<UserResponse.Result>>()

    /**
     * Outcomes of the PassMedia ticket sign-ins that publishPassMediaResultV1 starts, failures
     * included; not replayed. Emissions come on the main thread.
     */
    val passMediaWebResultObservableV1: Observable<Result<UserResponse.Result>>
        get() = passMediaWebResultSubject.observeOn(AndroidSchedulers.mainThread())

    /**
     * Read from the shared Injector (over the app scope) only when a ticket is signed in.
     */
    private val deviceData: DeviceData by lazyInject()

    /**
     * Signs this device in with the ticket the PassMedia page returned and stores the account, as a
     * token refresh does; the outcome is published on passMediaWebResultObservableV1.
     */
    fun publishPassMediaResultV1(ticket: String) {
        scope.launch {
            val result = runCatching {
                authRepo.authDevice(
                    deviceData.deviceId,
                    "Android",
                    deviceData.versionOsShort(),
                    deviceData.deviceModel,
                    deviceData.deviceName,
                    deviceData.appVersion,
                    ticket
                ).result!!.also {
                    credentialHolder.updateAuthData(it)
                }
            }
            passMediaWebResultSubject.onNext(result)
        }
    }

    /**
     * Compared with server error codes, also in DownloadInteractor.
     */
    companion object {
        const val TOKEN_ERROR_UNAUTH = 1401
        const val TOKEN_ERROR_EXPIRED = 1402
        const val PROFILE_NOT_CHOSEN = 1411
        const val PROFILE_NOT_FOUND = 4000
    }

    /**
     * Builds a new SimpleDateFormat on each call, because that class is not thread-safe.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    /**
     * Queues func first. Only the caller that wins the flag starts a refresh, and later callers
     * just wait in the queue.
     */
    fun updateTokenThenFunc(func: (() -> Unit)? = null) {
        with(pendingCallbacks) {
            if (func != null) {
                add(func)
            }
        }

        if (isUpdating.compareAndSet(false, true)) {
            val currentRefreshToken = credentialHolder.refreshToken
            // With a blank refresh token nothing is requested, and queued callbacks run at once on
            // the calling thread.
            if (currentRefreshToken.isNotBlank()) {
                scope.launch {
                    // Any refresh failure is swallowed. Stored tokens stay unchanged and callbacks
                    // still run.
                    runCatching {
                        authRepo.refreshToken(currentRefreshToken).also {
                            credentialHolder.updateAuthData(it)
                        }
                    }

                    // Cleared before draining, so a callback can start a new refresh.
                    isUpdating.set(false)

                    with(pendingCallbacks) {
                        // Drains until empty, including callbacks added during draining; they run
                        // on an IO thread.
                        while (size > 0) {
                            poll()?.invoke()
                        }
                    }
                }
            } else {
                isUpdating.set(false)

                with(pendingCallbacks) {
                    while (size > 0) {
                        poll()?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Просто проксирует запрос к репозиторию без доабвления лишней логики.
     * Из полей результата не учавствует в автоматическом обновлении токена,
     * нужно указывать вручную
     */
    suspend fun deviceUpdate(
            deviceId: String, osVersion: String, deviceModel: String, deviceName: String, appVersion: String,
            userAgent: String
    ): AuthDeviceResponse {
        return authRepo.deviceUpdate(
                deviceId,
                credentialHolder.accessToken,
                osVersion,
                deviceModel,
                deviceName,
                appVersion,
                userAgent
        )
    }

    /**
     * On subscription, a session that has no UMA token is cleared, so the user starts signed out;
     * a session with a UMA token, or no session, stays as it is.
     */
    fun logoutIfNotHaveUmaAuth(): Completable = Completable.fromAction {
        if (isUserAuthorized() && credentialHolder.umaToken.isNullOrEmpty()) innerLogout()
    }

    fun innerLogout() {
        credentialHolder.clear()
    }

    fun clearAuthData() {
        innerLogout()
    }

    /**
     * Credentials are cleared before func runs.
     */
    fun innerLogoutThenFunc(func: (() -> Unit)?) {
        clearAuthData()
        func?.invoke()
    }

    /**
     * @return – true, если пользователь авторизован, false – в противном случае
     */
    fun isUserAuthorized() = credentialHolder.isAuthorized

    /**
     * Попытка обновить токен в фоновом режиме
     *
     * @param callback Колбэк, который будет вызван после обновления токена
     *                 (если происходит перезапись токена, то он также будет вызван, но после завершения перезаписи)
     */
    fun refreshToken(callback: (() -> Unit)?) {
        // The callback is queued and runs after the current or new refresh finishes.
        updateTokenThenFunc(callback)
    }

}
