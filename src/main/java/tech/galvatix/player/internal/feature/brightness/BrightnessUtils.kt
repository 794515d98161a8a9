/*
 * Defines brightness-control bit flags; hasIndicator tests INDICATOR, so 0x03 passes and 0x01
 * fails.
 */
package tech.galvatix.player.internal.feature.brightness

internal object BrightnessUtils {

    const val CHANGE_BRIGHTNESS = 0x01
    const val INDICATOR = 0x02

    fun Int.hasIndicator() = this and INDICATOR == INDICATOR
}
