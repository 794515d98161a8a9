/*
 * Payment confirmation details: a type and optional URLs, data and deep link.
 */
package one.premier.feature.payment.entity

data class Confirmation(
    val type: String,
    val returnUrl: String?,
    val confirmationUrl: String?,
    val confirmationData: String?,
    val deepLink: String?,
)
