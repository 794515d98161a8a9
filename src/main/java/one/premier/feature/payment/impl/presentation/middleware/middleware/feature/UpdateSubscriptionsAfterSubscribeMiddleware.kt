/*
 * Refreshes the product and subscription data after a subscribe action by starting both use-case
 * flows in the injected scope. Both requests are launched side by side and not awaited. Nothing
 * from their results is dispatched here.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import gpm.tnt_premier.features.account.businesslayer.usecases.GetProductsUseCase
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState
import org.koin.java.KoinJavaComponent

/**
 * Обновляет подписки при следующих условиях: только что произошла покупка нового тарифного плана.
 */
internal class UpdateSubscriptionsAfterSubscribeMiddleware(
    dispatcher: IGenericsDispatcher<PaymentAction>,
    private val scope: CoroutineScope,
): BasePaymentMiddleware<PaymentFeatureAction.UpdateSubscriptionsAfterSubscribe>(dispatcher) {

    /**
     * Both use cases are resolved lazily through Koin's inject delegate, so the global Koin
     * container must be started before consume first runs.
     */
    private val productsUseCase by KoinJavaComponent.getKoin().inject<GetProductsUseCase>()
    private val subscriptionsUseCase by KoinJavaComponent.getKoin().inject<GetSubscriptionsUseCase>()

    override fun consume(actualState: () -> PaymentState, action: PaymentFeatureAction.UpdateSubscriptionsAfterSubscribe) {
        // launchIn starts collecting in scope and returns at once. The returned Job is dropped, so
        // the two requests run concurrently and end only when they complete or scope is cancelled.
        productsUseCase.execute(GetProductsUseCase.Params(fromCache = true))
            .launchIn(scope)
        subscriptionsUseCase.execute(
            GetSubscriptionsUseCase.Params(
                fromCache = true,
            )
        )
            .launchIn(scope)
    }
}
