/*
 * Suspend callable that runs the delegate's products use case with Params(true, false) and returns
 * the first value its flow emits, waiting until one arrives.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import kotlinx.coroutines.flow.first
import one.premier.features.player.middlewares.delegates.ui.appflow.SubscriptionCompletedUIActionDelegate

internal class FetchProductsSuspendLambda(
    val delegate: SubscriptionCompletedUIActionDelegate
) {
    suspend operator fun invoke() = delegate.getProductsUseCase.execute(GetProductsUseCase.Params(true, false)).first()
}
