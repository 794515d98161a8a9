/*
 * Card reference that keeps only its last4 value as a string.
 */
package one.premier.feature.payment.entity

data class Card(val last4: String)
