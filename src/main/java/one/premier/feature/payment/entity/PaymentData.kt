package one.premier.feature.payment.entity

/**
 * Данные платежа
 * @property paymentId id платежа
 * @property paymentUrl ссылка на оплату
 */
data class PaymentData(
    val paymentId: String,
    val paymentUrl: String,
    val paymentData: String,
    val tariffId: String? = null,
    val productId: String? = null
)
