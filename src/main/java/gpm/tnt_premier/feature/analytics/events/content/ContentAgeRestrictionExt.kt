/*
 * Strips one trailing plus from an age rating, so 16+ becomes 16, and null stays null.
 */
package gpm.tnt_premier.feature.analytics.events.content

fun String?.removePlusSuffix() = this?.removeSuffix("+")
