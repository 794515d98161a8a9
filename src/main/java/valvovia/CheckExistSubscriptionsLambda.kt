/*
 * Decides where the payment flow goes for the requested product, dispatching exactly one
 * navigation, close or payment-preparation action through the middleware's dispatcher on every
 * path. Grace billing parameters take priority and skip product resolution entirely. Otherwise a
 * product id is resolved from the arguments or the subscription store, ownership is checked first
 * by product codes and then by one of several rules, and only an unowned product with a known code
 * reaches billing. openBillingPage is always called before PreparePaymentData is dispatched.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.resolveDefaultSubscriptionProductId
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import one.premier.feature.payment.impl.getLogger
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.CheckExistSubscriptionsMiddleware

/**
 * Checks whether the requested subscription is already owned and routes the payment flow accordingly.
 */
suspend fun checkExistSubscriptions(
    middleware: CheckExistSubscriptionsMiddleware,
    subscriptions: PaymentFeatureAction.CheckExistSubscriptions
) {
    val paymentArgs = middleware.paymentArgs
    // Only grace-flagged custom params are kept; non-grace params count as absent, so the normal
    // product path runs.
    val customBillingParams = paymentArgs?.customBillingParams?.let { params ->
        if (params.isGrace) params else null
    }

    if (customBillingParams != null) {
        if (middleware.hasActualGraceSubscription(customBillingParams)) {
            middleware.openBillingPage()
            // No product code is resolved on the grace path, so only the tariff id is passed on.
            val action = PaymentFeatureAction.PreparePaymentData(
                tariffId = customBillingParams.tariffId,
                productCode = null
            )
            middleware.dispatcher.dispatch(action)
        } else {
            middleware.dispatcher.dispatch(
                PaymentFeatureAction.PaymentSideEffect.NavigateTo("TECHNICAL_ERROR")
            )
        }
        return
    }

    val subscriptionStore = middleware.subscriptionStore
    // An empty productId counts as missing, so "" falls back to the store's default product; if
    // that also gives null, the flow ends in TECHNICAL_ERROR.
    var productId = paymentArgs?.productId?.takeUnless { it.isEmpty() }
        ?: resolveDefaultSubscriptionProductId(subscriptionStore)
    if (productId != null) {
        val productCodes = paymentArgs?.productCodes
        // When the middleware reports a subscription for the given product codes, the screen just
        // closes; a null or empty list skips that check.
        if (productCodes.isNullOrEmpty() || !middleware.hasSubscriptionByProductCodes(productCodes)) {
            var tariffId = paymentArgs?.tariffId?.takeUnless { it.isEmpty() }
            if (tariffId == null) {
                tariffId = subscriptionStore.getPaymentDefaultTariff(productId)?.id
            }
            val product = subscriptionStore.getProduct(productId)
            val code = product?.productCode

            val hasSubscription: Boolean
            // The ownership rule is picked in priority order: ad-disabling products accept any
            // ad-disabling subscription, then an explicit or default tariff id, then any Premier
            // subscription for PREMIER, else the product id itself.
            if (paymentArgs?.isDisablingAds == true && code in CheckExistSubscriptionsMiddleware.disablingAdsProductCodes) {
                var found = false
                for (item in CheckExistSubscriptionsMiddleware.disablingAdsProductCodes) {
                    if (subscriptionStore.hasSubscription(item)) {
                        found = true
                        break
                    }
                }
                hasSubscription = found
            } else if (!tariffId.isNullOrEmpty()) {
                hasSubscription = subscriptionStore.hasTariffById(tariffId)
            } else if (code == ProductCode.PREMIER) {
                hasSubscription = subscriptionStore.hasAnyPremierSubscription()
            } else {
                hasSubscription = subscriptionStore.hasSubscription(productId)
            }

            if (hasSubscription) {
                middleware.dispatcher.dispatch(
                    PaymentFeatureAction.PaymentSideEffect.NavigateTo("ALREADY_SUBSCRIBE_ERROR")
                )
            } else if (product != null && code != null) {
                // Reached only for an unowned product with a known code; a missing product or code
                // ends in TECHNICAL_ERROR below.
                if (subscriptions.isAuthFlowCompleted &&
                    paymentArgs?.isPlayAccessPostAuth == true
                ) {
                    middleware.dispatcher.dispatch(PaymentFeatureAction.PaymentSideEffect.CloseScreen(2))
                } else if (paymentArgs?.isGmsBillingEnabled == false) {
                    middleware.dispatcher.dispatch(
                        PaymentFeatureAction.PaymentSideEffect.NavigateTo("ALTERNATIVE_PAYMENT")
                    )
                } else {
                    middleware.openBillingPage()
                    val action = PaymentFeatureAction.PreparePaymentData(
                        tariffId = tariffId,
                        productCode = code
                    )
                    middleware.dispatcher.dispatch(action)
                }
            } else {
                middleware.dispatcher.dispatch(
                    PaymentFeatureAction.PaymentSideEffect.NavigateTo("TECHNICAL_ERROR")
                )
            }
        } else {
            getLogger()
            middleware.dispatcher.dispatch(PaymentFeatureAction.PaymentSideEffect.CloseScreen())
        }
    } else {
        middleware.dispatcher.dispatch(
            PaymentFeatureAction.PaymentSideEffect.NavigateTo("TECHNICAL_ERROR")
        )
    }
}
