/*
 * Bit flags for volume gesture behaviour; each check is true only when its bit is set.
 */
package tech.galvatix.player.internal.feature.volume

internal object VolumeUtils {

    const val CHANGE_VOLUME = 0x01
    const val SYSTEM_VOLUME = 0x02
    const val INDICATOR = 0x04

    fun hasSystemVolume(value: Int) = value and SYSTEM_VOLUME == SYSTEM_VOLUME
    fun hasIndicator(value: Int) = value and INDICATOR == INDICATOR
}
