/*
 * Reports a volume percentage: TV devices always get the fixed full value, while other devices get
 * the current level from the volume info provider.
 */
package one.premier.features.player.rutubeanalytics.providers

import one.premier.features.player.provider.DeviceConfigProvider
import one.premier.features.player.provider.info.system.VolumeInfoProvider

import org.koin.java.KoinJavaComponent

class RedashVolumeProvider {

    /**
     * Both providers are resolved from Koin on first use, so Koin must be started before
     * getVolumePercent is called.
     */
    private val deviceConfigProvider: DeviceConfigProvider by KoinJavaComponent.getKoin().inject()
    private val volumeInfoProvider: VolumeInfoProvider by KoinJavaComponent.getKoin().inject()

    fun getVolumePercent(): Int {
        return if (deviceConfigProvider.isTv()) {
            TV_VOLUME_PERCENT
        } else {
            volumeInfoProvider.getCurrentVolumePercent()
        }
    }

    private companion object {
        const val TV_VOLUME_PERCENT: Int = 100
    }
}
