/*
 * Result of creating a payment; by default it needs no confirmation and carries none.
 */
package one.premier.features.billing.businesslayer.models

data class CreatePaymentResult(
    val paymentId: String?,
    val needConfirmation: Boolean = false,
    val confirmation: ConfirmationData? = null
)
