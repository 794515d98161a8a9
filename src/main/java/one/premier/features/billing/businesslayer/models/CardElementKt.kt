/*
 * Null-tolerant checks for a CardElement value; a null receiver makes every check return false.
 */
@file:JvmName("CardElementKt")

package one.premier.features.billing.businesslayer.models

fun CardElement?.isCVV() = this == CardElement.CVV
fun CardElement?.isCardNumber() = this == CardElement.NUMBER
fun CardElement?.isMonth() = this == CardElement.MONTH
fun CardElement?.isYear() = this == CardElement.YEAR
