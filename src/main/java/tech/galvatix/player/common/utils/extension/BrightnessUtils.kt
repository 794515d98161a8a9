/*
 * Flags for a brightness-control bit mask, where hasIndicator tests only bit 1; for example, 3 and
 * 2 give true, and 1 gives false.
 */
package tech.galvatix.player.common.utils.extension

internal object BrightnessUtils {
    internal const val CHANGE_BRIGHTNESS = 1 shl 0 //0001
    internal const val INDICATOR = 1 shl 1 //0010

    fun Int.hasIndicator(): Boolean {
        return this and INDICATOR == INDICATOR
    }
}
