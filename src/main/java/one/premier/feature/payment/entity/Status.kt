package one.premier.feature.payment.entity

/**
 * Lifecycle state of a payment; the names match the server's StatusDto constants.
 */
enum class Status {
    SUCCEEDED,
    CANCELED,
    PENDING,
    WAITING_FOR_CAPTURE,
    NEW,
    FAILED,
    REFUNDED,
    UNKNOWN,
}
