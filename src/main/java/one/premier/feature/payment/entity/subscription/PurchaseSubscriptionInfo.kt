/*
 * Holds the display and billing data for one subscription purchase, plus a helper that spaces out
 * the +7 phone number for the UI.
 */
package one.premier.feature.payment.entity.subscription

/**
 * getFormatUnitedPhoneForUi allows one optional space after +7, so "+7 1234567890" also becomes
 * "+7 123 456 78 90". If formattedPhone doesn't match, it is returned unchanged, and any text
 * around a match is kept.
 */
data class PurchaseSubscriptionInfo(
    val productId: String,
    val tariffId: String,
    val title: String,
    val descriptionPay: String? = null,
    val price: String,
    val trialPeriod: Int?,
    val description: String,
    val returnTrialPaymentText: String? = null,
    val shopId: String,
    val background: String? = null,
    val formattedPhone: String,
    val isSkipSuccess: Boolean = false,
    val icon: String = "",
    val isGracePeriod: Boolean = false,
    val isPayByPromocode: Boolean = false,
    val isAutoPay: Boolean = false,
    val isUnitedSubscription: Boolean = false,
    val agreements: List<PaymentAgreement>? = null,
) {
    /**
     * Например, входная строка "+71234567890" преобразуется в "+7 123 456 78 90"
     */
    fun getFormatUnitedPhoneForUi(): String =
        Regex("(\\+7)\\s?(\\d{3})(\\d{3})(\\d{2})(\\d{2})").replace(
            formattedPhone,
            "$1 $2 $3 $4 $5",
        )
}
