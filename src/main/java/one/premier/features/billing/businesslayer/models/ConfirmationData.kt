/*
 * Holds a payment confirmation type plus an optional return URL, confirmation URL, data string and
 * deep link.
 */
package one.premier.features.billing.businesslayer.models

data class ConfirmationData(
    val type: String,
    val returnUrl: String?,
    val confirmationUrl: String?,
    val confirmationData: String?,
    val deepLink: String?
)
