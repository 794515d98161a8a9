package valvovia

import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

import one.premier.features.player.middlewares.delegates.ui.appflow.SubscriptionCompletedUIActionDelegate

/**
 * Suspending block that returns the first value emitted by the delegate's subscriptions use case.
 */
internal class FetchSubscriptionsLambda(
    @JvmField val delegate: SubscriptionCompletedUIActionDelegate,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Suspends until the flow's first emission and ignores the rest. If the flow completes without
     * emitting, it throws NoSuchElementException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        delegate.getSubscriptionsUseCase.execute(GetSubscriptionsUseCase.Params(false, true)).first()
}
