/*
 * Runs a caller-built request after starting a session, with one retry when the server reports the
 * session error code. Single.defer calls the factory again on each resubscription, so a retry
 * sends a fresh request rather than replaying the old result. The retry flow pairs each error with
 * a counter and passes any other error straight through as the failure.
 */
package gpm.tnt_premier.domain.entity.api

import one.premier.features.handheld.domain.entity.error.ErrorOcServer
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.flowable.FlowableError

import javax.inject.Inject

class OcSessionRequestExecutor @Inject constructor(
    private val schedulersProvider: SchedulersProvider
) {
    // Allows a single retry, after restarting the session, when the server reports the session error code
    private fun getOcRetryFlow(sessionErrorCode: Int, errorFlowable: Flowable<Throwable>): Flowable<Int> {
        // Trace: a first matching error pairs with index 1 and gives just(1), which triggers a
        // retry. A second error pairs with index 2 and gives error(...), which ends the retry
        // loop.
        return errorFlowable.zipWith(Flowable.range(1, 3)) { error, retryIndex ->
            if (retryIndex < 2 && error is ErrorOcServer && error.code == sessionErrorCode) {
                Flowable.just(retryIndex)
            } else {
                Flowable.error(error)
            }
        }.flatMap {
            // The error branch is returned unchanged so retryWhen fails with it. A success value
            // is delayed until forceStartSession completes, so the retry runs on the restarted
            // session.
            if (it !is FlowableError<*>) forceStartSession().andThen(it) else it
        }
    }

    private fun startSession(): Completable {
        return Completable.fromAction { }.schedule(schedulersProvider)
    }

    private fun forceStartSession(): Completable {
        return Completable.fromAction { }.schedule(schedulersProvider)
    }

    fun <T : Any> execute(errorCode: Int, requestFactory: () -> Single<T>): Single<T> {
        return startSession()
            .andThen(Single.defer { requestFactory() }.retryWhen { getOcRetryFlow(errorCode, it) })
    }
}
