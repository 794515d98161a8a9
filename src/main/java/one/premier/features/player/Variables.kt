/*
 * Module-internal string constants whose values repeat their own names.
 */
package one.premier.features.player

internal const val CUEPOINTS = "CUEPOINTS"

internal const val RESTRICTION = "RESTRICTION"
