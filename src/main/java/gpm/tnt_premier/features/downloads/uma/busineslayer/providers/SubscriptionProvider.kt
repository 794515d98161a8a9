/*
 * Turns the RxJava stream of any-pay subscriptions into a cold Flow of SubscriptionState. Each
 * collection subscribes anew on the IO scheduler and receives values on the main thread through
 * AnyPaySubscriptionsConsumer, which is given the flow's producer scope. Errors go to
 * SubscriptionErrorHandler. All live subscriptions are tracked in one shared CompositeDisposable.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor
import gpm.tnt_premier.features.downloads.uma.presentation.models.SubscriptionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import one.premier.base.injector.Injector
import one.premier.logger.DummyLog
import one.premier.logger.Logger

internal class SubscriptionProvider {
    companion object {
        const val TAG = "gpm.tnt_premier.features.downloads.uma.busineslayer.providers.SubscriptionProvider"
        protected val logger: DummyLog = Logger.createLogger(TAG)
    }

    /**
     * Resolved on first use, so the injector need not be ready when the provider is built.
     */
    private val authInteractor: AuthInteractor by lazy { Injector.inject(null, AuthInteractor::class.java) }
    private val subscriptionsInteractor: SubscriptionsInteractor by lazy { Injector.inject(null, SubscriptionsInteractor::class.java) }

    /**
     * Shared by every concurrent collection of getSubscription; each adds one entry and takes it
     * out again when its flow closes.
     */
    private val disposables = CompositeDisposable()

    fun getSubscription(): Flow<SubscriptionState> = callbackFlow {
        val consumer = AnyPaySubscriptionsConsumer(this)
        val subscription = subscriptionsInteractor.anyPaySubscriptions
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, SubscriptionErrorHandler(this@SubscriptionProvider))
        disposables.add(subscription)

        // Keeps the flow open until the collector cancels or closes it, then disposes this
        // collector's subscription.
        awaitClose {
            disposables.remove(subscription)
        }
    }
}
