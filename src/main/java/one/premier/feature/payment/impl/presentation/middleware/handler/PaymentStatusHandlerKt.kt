/*
 * Builds a PaymentStatusHandler, passing every argument through unchanged and in the same order.
 * The JvmName annotation fixes the name of the generated class that holds this top-level function.
 */
@file:JvmName("PaymentStatusHandlerKt")

package one.premier.feature.payment.impl.presentation.middleware.handler

import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.presentation.entity.PollingState
import one.premier.logging.LoggingFeature

/**
 * Callers supply the polling callbacks, so the created handler shares whatever polling state those
 * lambdas close over.
 */
@Suppress("FunctionName")

// Factory for [PaymentStatusHandler]
internal fun createStatusHandler(
    paymentInformation: PaymentInformation,
    subscriptionInfo: PurchaseSubscriptionInfo,
    updatePollingTime: suspend () -> Unit,
    stopPolling: () -> Unit,
    push: (PollingState) -> Unit,
    isPaymentCheck: Boolean,
    loggingFeature: LoggingFeature
): PaymentStatusHandler =
    PaymentStatusHandler(
        paymentInformation,
        subscriptionInfo,
        updatePollingTime,
        stopPolling,
        push,
        isPaymentCheck,
        loggingFeature
    )
