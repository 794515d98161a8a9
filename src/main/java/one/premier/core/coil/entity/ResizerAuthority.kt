/*
 * Holds a scheme and authority pair as a value type with structural equality.
 */
package one.premier.core.coil.entity

data class ResizerAuthority(
    val scheme: String,
    val authority: String
)
