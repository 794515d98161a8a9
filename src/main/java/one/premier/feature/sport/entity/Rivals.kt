/*
 * Pairs two competitors, each with a non-null name and logo URL.
 */
package one.premier.feature.sport.entity

data class Rivals(
    val firstName: String,
    val secondName: String,
    val firstLogoUrl: String,
    val secondLogoUrl: String
)
