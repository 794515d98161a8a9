/*
 * Restores a subscription through the account manager when the middleware finds an item for the
 * requested product id. If no item is found, it dispatches an error state followed by the
 * middleware's restore action.
 */
package valvovia

import one.premier.feature.payment.entity.RestoreSubscriptionState
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.RestoreSubscriptionMiddleware

/**
 * Looks up the subscription for the requested product and restores it, or reports an error.
 */
internal suspend fun RestoreSubscriptionMiddleware.restoreSubscriptionLambda(
    middleware: RestoreSubscriptionMiddleware,
    productId: PaymentFeatureAction.RestoreSubscription,
) {
    // The lookup uses the product id carried by the RestoreSubscription action.
    val item = middleware.getSubscriptionItem(productId.productId)
    if (item != null) {
        // The outcome is handled by a RestoreSubscriptionCallback built from the found item and
        // the middleware.
        middleware.accountManager.restoreSubscription(
            item.productId ?: "",
            RestoreSubscriptionCallback(13, item, middleware),
        )
    } else {
        // The error state is dispatched before the restore action.
        middleware.dispatcher.dispatch(PaymentUpdateAction.UpdateRestoreSubscription(RestoreSubscriptionState.Error))
        middleware.dispatcher.dispatch(middleware.restoreSubscriptionAction)
    }
}
