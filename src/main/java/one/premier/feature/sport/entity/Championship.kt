/*
 * Holds a championship name with an optional logo URL.
 */
package one.premier.feature.sport.entity

data class Championship(
    val logoUrl: String?,
    val name: String
)
