/*
 * Player-wide constants: a full percentage and a shutter visibility delay in milliseconds.
 */
package one.premier.features.player

internal const val DEFAULT_VIDEO_ID = ""

internal const val PERCENT_100 = 100
internal const val SHUTTER_VISIBILITY_MS = 2500L
