/*
 * Holds two non-null image strings, one for desktop and one for mobile.
 */
package one.premier.feature.sport.entity

data class BackgroundImage(
    val desktop: String,
    val mobile: String
)
