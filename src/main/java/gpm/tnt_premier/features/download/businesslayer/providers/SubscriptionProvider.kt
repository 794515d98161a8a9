/*
 * Exposes the user's paid subscription state as a coroutine Flow built on an RxJava source.
 * Collecting the flow subscribes to getAnyPaySubscriptions on the io scheduler and delivers each
 * result on the main thread as the value of findWatched. Errors go to handleAuthError and do not
 * close the flow, which stays open until the collector stops.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor
import gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionState
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SubscriptionProvider @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val subscriptionsInteractor: SubscriptionsInteractor,
) {

    /**
     * Shared by every collection of getSubscription on this instance. Any collection that ends
     * disposes it, and RxJava then disposes at once anything added to it afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getSubscription(): Flow<SubscriptionState> = callbackFlow {
        val signal: Disposable =
            subscriptionsInteractor.getAnyPaySubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // trySend does not suspend, and its result is ignored here.
                    trySend(it.findWatched())
                }, { authInteractor.handleAuthError(it) })

        compositeDisposable.add(signal)

        // Runs when the collector cancels, ending the Rx subscription.
        awaitClose {
            compositeDisposable.apply {
                if (!isDisposed) dispose()
            }
        }
    }

    companion object {
        const val TAG =
            "gpm.tnt_premier.features.download.businesslayer.providers.SubscriptionProvider"
        val logger: AbstractLog = Logger.createLogger(TAG)
    }
}
