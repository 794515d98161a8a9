/*
 * Models payment polling as a closed set of states, so a `when` over PollingState can be
 * exhaustive. Most states carry the PaymentInformation they refer to, while Success carries the
 * status and purchased subscription info instead.
 */
package one.premier.feature.payment.impl.presentation.entity

import one.premier.feature.payment.entity.PaymentData
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.PaymentStatus
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType

sealed class PollingState {

    data object Nothing : PollingState()

    data class PayCreated(
        val paymentInformation: PaymentInformation,
        val paymentId: String,
    ) : PollingState()

    data object WaitForCapture : PollingState()

    /**
     * paymentData defaults to null and may be omitted, but requiresConfirmation has no default and
     * must always be passed.
     */
    data class Pending(
        val paymentStatus: PaymentStatus,
        val paymentInformation: PaymentInformation,
        val paymentData: PaymentData? = null,
        val requiresConfirmation: Boolean,
    ) : PollingState()

    data class Success(
        val paymentStatus: PaymentStatus,
        val subscriptionInfo: PurchaseSubscriptionInfo,
    ) : PollingState()

    /**
     * errorType is nullable, so a failure can be reported without a classified billing error.
     */
    data class Fail(
        val errorType: BillingErrorType?,
        val paymentInformation: PaymentInformation,
    ) : PollingState()

    /**
     * Unlike Fail, this carries no error type, only the payment information.
     */
    data class FailRequest(
        val paymentInformation: PaymentInformation,
    ) : PollingState()

}
