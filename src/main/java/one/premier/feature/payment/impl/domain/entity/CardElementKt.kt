/*
 * Adds null-tolerant checks for which card field a CardElement is; a null receiver matches none of
 * them.
 */
package one.premier.feature.payment.impl.domain.entity

internal inline val CardElement?.isCardNumber: Boolean get() = this == CardElement.Number
internal inline val CardElement?.isMonth: Boolean get() = this == CardElement.Month
internal inline val CardElement?.isYear: Boolean get() = this == CardElement.Year
internal inline val CardElement?.isCVV: Boolean get() = this == CardElement.Cvv
