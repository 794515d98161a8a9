/*
 * Reports the current volume both as a raw level and as a percentage.
 */
package one.premier.features.player.provider.info.system

interface VolumeInfoProvider {
    fun getCurrentVolume(): Int
    fun getCurrentVolumePercent(): Int
}
