/*
 * Wraps one nullable logo URL string as an immutable value.
 */
package one.premier.feature.payment.entity

data class TypeLogo(
    val url : String?
)
