/*
 * Flags for a volume-control bit mask, where hasIndicator tests bit 2 and hasSystemVolume tests
 * bit 1; for example, 6 passes both checks and 1 passes neither.
 */
package tech.galvatix.player.common.utils.extension

internal object VolumeUtils {
    internal const val CHANGE_VOLUME = 1 shl 0 //001
    internal const val SYSTEM_VOLUME = 1 shl 1 //010
    internal const val INDICATOR = 1 shl 2 //100

    fun Int.hasIndicator(): Boolean {
        return this and INDICATOR == INDICATOR
    }

    fun Int.hasSystemVolume(): Boolean {
        return this and SYSTEM_VOLUME == SYSTEM_VOLUME
    }
}
