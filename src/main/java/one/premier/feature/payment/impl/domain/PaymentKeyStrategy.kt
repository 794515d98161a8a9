package one.premier.feature.payment.impl.domain

/**
 * Builds the storage key of a payment id for the current profile.
 */
internal interface PaymentKeyStrategy {
    fun getKey(id: String): String
}
