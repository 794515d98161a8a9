/*
 * Exposes download settings: a shared video quality, a switch for applying it to every download,
 * mobile-data permission, and a configuration-change event stream.
 */
package gpm.tnt_premier.features.downloads.domain.interactors

import kotlinx.coroutines.flow.Flow

import one.premier.base.player.quality.VideoQuality

interface DownloadSettingsInteractor {
    val onConfigurationChangedEvent: Flow<Unit>
    var commonQualityForAllDownloads: VideoQuality
    fun shouldUseCommonDownloadQualityForAll(): Boolean
    fun setUseCommonVideoQualityForAllDownloads(shouldUse: Boolean)
    var allowDownloadOnMobileData: Boolean
}
