/*
 * Carries optional volume and brightness values with their start values, all null by default.
 */
package one.premier.features.player.data

data class Gestures(
    val volume: Volume? = null,
    val brightness: Float? = null,
    val volumeStart: Float? = null,
    val brightnessStart: Float? = null
)
