/*
 * A read-only view of the current volume level and its maximum, as integers.
 */
package one.premier.features.player.statanalytics.handheld.providers

internal interface VolumeInfoProvider {
	val currentVolume: Int
	val maxVolume: Int
}
