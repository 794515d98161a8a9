/*
 * String constants for payment navigation destinations and result keys, plus a builder for
 * error-page routes.
 */
package one.premier.feature.payment.impl.presentation

import one.premier.feature.payment.impl.domain.entity.error.BillingAction
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType

object PaymentRoute {
    /**
     * The braces mark route arguments whose names equal BILLING_ERROR_ARG and BILLING_ACTION_ARG.
     */
    const val ERROR_PAYMENT_PAGE_WITH_ARGS = "ERROR_PAGE/{billingError}/{billingAction}"
    const val BILLING_ERROR_ARG = "billingError"
    const val BILLING_ACTION_ARG = "billingAction"
    const val AGREEMENT_PAGE_TAG = "AGREEMENT_PAGE"
    const val SWITCH_PROFILE = "SWITCH_PROFILE"
    const val AUTH = "AUTH"
    const val RESTORE_SUBSCRIPTION = "RESTORE_SUBSCRIPTION"
    const val BILLING_PAGE_TAG = "BILLING_PAGE"
    const val TECHNICAL_ERROR = "TECHNICAL_ERROR"
    const val ALREADY_SUBSCRIBE_ERROR = "ALREADY_SUBSCRIBE_ERROR"
    const val ERROR_PAGE_TAG = "ERROR_PAGE"
    const val SUCCESS_PAGE_TAG = "SUCCESS_PAGE"
    const val PAYMNET_QR_PAGE_TAG = "QR_PAGE"
    const val EMPTY_PAGE_TAG = "EMPTY_PAGE"
    const val PROCESSING_PAGE_TAG = "PROCESSING_PAGE"

    object Mobile {
        const val ALTERNATIVE_PAYMENT = "ALTERNATIVE_PAYMENT"
        const val SBP_CONFIRMATION = "SBP_CONFIRMATION"
        const val YOOKASSA_CONFIRMATION = "YOOKASSA_CONFIRMATION"
        const val YOOKASSA_BILL = "YOOKASSA_BILL"
    }

    /**
     * Fills the same two segments with string templates; a null argument renders as the text null,
     * so passing null for both gives ERROR_PAGE/null/null.
     */
    fun getErrorRoute(errorType: BillingErrorType?, billingAction: BillingAction?): String {
        return "ERROR_PAGE/$errorType/$billingAction"
    }

    /**
     * The value of PRODUCT_RESULT is PRODUCT_ID and the value of PAYMENT_METHOD_ID_RESULT is
     * PAYMENT_METHOD_ID, so readers must match on the values, not the constant names.
     */
    object Result {
        const val TARIFF_ID = "TARIFF_ID"
        const val PAYMENT_METHOD_ID_RESULT = "PAYMENT_METHOD_ID"
        const val PAYMENT_TYPE_RESULT = "PAYMENT_TYPE"
        const val PRODUCT_RESULT = "PRODUCT_ID"
    }

    object Tv {
        const val TOKENIZE_DATA = "TOKENIZE_DATA"
    }
}
