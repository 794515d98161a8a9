/*
 * Lists the card input parts, each with a maxSize, for example 16 for NUMBER.
 */
package one.premier.features.billing.businesslayer.models

enum class CardElement(
    val maxSize: Int
) {
    NUMBER(maxSize = 16),
    MONTH(maxSize = 2),
    YEAR(maxSize = 2),
    CVV(maxSize = 3)
}
