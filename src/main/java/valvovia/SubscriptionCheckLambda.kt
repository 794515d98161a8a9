/*
 * Decides the next payment-screen step: it looks up the product id, its tariff and its product
 * info through the middleware, then dispatches side effects through middleware.dispatcher. An
 * existing subscription shows a message and closes with code -1; a missing product id or product
 * info shows a technical message and closes with 9; otherwise payment starts, except that after a
 * completed auth flow with isPlayAccessPostAuth set the screen closes with 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction
import one.premier.handheld.presentationlayer.activities.payment.redux.action.SideEffect
import one.premier.handheld.presentationlayer.activities.payment.redux.middlewares.CheckSubscriptionsMiddleware

class SubscriptionCheckLambda(
    val middleware: CheckSubscriptionsMiddleware,
    val subscriptionsAction: PaymentLauncherAction.CheckSubscriptions,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        middleware.getProductId()?.let { productId ->
            val tariffId: String? = middleware.getTariffId(productId)
            val productInfo: ProductInfo? = middleware.getSubscriptionStore().getProduct(productId)
            // The subscription check comes first, so when hasSubscription returns true the user is
            // told so even if productInfo is null.
            if (middleware.hasSubscription(
                    productInfo,
                    tariffId,
                    productId
                )
            ) {
                middleware.dispatcher.dispatch(SideEffect.ShowAlreadySubscribeMessage)
                middleware.dispatcher.dispatch(
                    SideEffect.CloseScreen((-1))
                )
            } else if (productInfo == null) {
                middleware.dispatcher.dispatch(SideEffect.ShowTechnicalMessage)
                middleware.dispatcher.dispatch(
                    SideEffect.CloseScreen((9))
                )
            } else if (subscriptionsAction.isAuthFlowCompleted()) {
                // A null arguments counts as false and leads to StartPayment.
                if (middleware.arguments?.isPlayAccessPostAuth == true) {
                    middleware.dispatcher.dispatch(
                        SideEffect.CloseScreen(
                            2
                        )
                    )
                } else {
                    middleware.dispatcher.dispatch(SideEffect.StartPayment)
                }
            } else {
                middleware.dispatcher.dispatch(SideEffect.StartPayment)
            }
        } ?: run {
            middleware.dispatcher.dispatch(SideEffect.ShowTechnicalMessage)
            middleware.dispatcher.dispatch(
                SideEffect.CloseScreen((9))
            )
        }
    }
}
