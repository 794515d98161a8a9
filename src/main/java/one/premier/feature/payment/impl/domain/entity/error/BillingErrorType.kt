package one.premier.feature.payment.impl.domain.entity.error

/**
 * Why a payment failed; value is the payment's cancellation reason as the server reports it.
 * UNKNOWN_ERROR, PAYMENT_ERROR and QR_ERROR are the app's own kinds.
 */
enum class BillingErrorType(val value: String) {
    UNKNOWN_ERROR("unknown_error"),
    PAYMENT_ERROR("payment_error"),
    QR_ERROR("qr_error"),
    SECURE_FAILED("3d_secure_failed"),
    CANCELED_BY_MERCHANT_SUCCEEDED("canceled_by_merchant"),
    DEAL_EXPIRED("deal_expired"),
    IDENTIFICATION_REQUIRED("identification_required"),
    UNSUPPORTED_MOBILE_OPERATOR("unsupported_mobile_operator"),
}
