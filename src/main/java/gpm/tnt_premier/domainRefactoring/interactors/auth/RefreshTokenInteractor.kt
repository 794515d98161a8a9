/*
 * Lets concurrent callers share one token refresh. Each callback joins a queue, and only the
 * caller that flips the flag from false to true starts work. A blank refresh token clears the flag
 * and drains the queue at once; otherwise the repository call is subscribed with handlers given
 * this instance. refreshToken suspends until its queued callback runs.
 */
package gpm.tnt_premier.domainRefactoring.interactors.auth

import services.ServiceKey
import credentials.CredentialHolder
import requests.RefreshRequest
import di.DataSourceProvider
import consumers.ErrorConsumer
import consumers.SuccessConsumer
import observers.Observer
import authentication.AuthTokenRepository
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Use case for refreshing auth token.
 */
class RefreshTokenInteractor @Inject constructor(
    private val refreshRepo: AuthTokenRepository
) {

    protected val credentialHolder: CredentialHolder by lazy {
        DataSourceProvider.get(null, CredentialHolder::class.java)
    }

    private val refreshState: ServiceKey by lazy {
        DataSourceProvider.get(null, ServiceKey::class.java)
    }

    private val pendingCallbacks: ConcurrentLinkedQueue<() -> Unit> = ConcurrentLinkedQueue()

    protected var isRefreshing: AtomicBoolean = AtomicBoolean()
        private set

    fun clearCredentials() {
        credentialHolder.setCredentials(null)
        refreshState.reset()
    }

    /**
     * Resumes only when the queued callback is invoked; if no callback ever runs, the coroutine
     * stays suspended.
     */
    suspend fun refreshToken() = suspendCoroutine<Unit> { continuation ->
        enqueueRefresh {
            continuation.resume(Unit)
        }
    }

    // Queues the callback; only the first caller starts a refresh, the rest wait for it.
    fun enqueueRefresh(callback: () -> Unit) {
        pendingCallbacks.add(callback)
        // Atomic check-and-set: among concurrent callers only one sees false and starts the
        // refresh, while the rest leave their callback queued.
        if (isRefreshing.compareAndSet(false, true)) {
            val refreshToken: String = credentialHolder.getRefreshToken()
            if (refreshToken.isBlank()) {
                // The flag is cleared before draining, so a callback that calls enqueueRefresh
                // again can start a new attempt.
                isRefreshing.set(false)
                while (pendingCallbacks.size > 0) {
                    pendingCallbacks.poll()?.invoke()
                }
            } else {
                refreshRepo.refresh(
                    RefreshRequest(refreshToken)
                )
                .subscribe(
                    Observer(
                        SuccessConsumer(RefreshSuccessHandler(this), 0),
                        ErrorConsumer(RefreshErrorHandler(this))
                    )
                )
            }
        }
    }
}
