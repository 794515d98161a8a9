/*
 * Maps download preferences onto the shared settings object held by SettingsInteractor. Every read
 * fetches the current settings, and every write copies them with one field changed and saves the
 * whole copy. Video quality is stored as an index from 0 to 3 and translated to and from
 * VideoQuality, and any other value raises an error. The change event emits Unit for each settings
 * emission and drops the settings themselves.
 */
package gpm.tnt_premier.features.downloads.impl.domain.interactors

import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import one.premier.base.player.quality.VideoQuality
import one.premier.features.handheld.domain.usecase.SettingsInteractor

internal class DownloadSettingsInteractorImpl(
    private val settingsInteractor: SettingsInteractor
) : DownloadSettingsInteractor {

    /**
     * Collectors learn only that something changed, so they must re-read values through the
     * getters below.
     */
    override val onConfigurationChangedEvent: Flow<Unit>
        get() = settingsInteractor.settingsFlow.map { }

    override fun shouldUseCommonDownloadQualityForAll(): Boolean {
        return settingsInteractor.getSettings().useQualitySettingsForAllDownloads
    }

    override fun setUseCommonVideoQualityForAllDownloads(shouldUse: Boolean) {
        // The copy keeps every other settings field unchanged, so only this flag differs in what
        // is saved.
        val settings = settingsInteractor.getSettings().copy(useQualitySettingsForAllDownloads = shouldUse)
        settingsInteractor.saveSettings(settings)
    }

    override var commonQualityForAllDownloads: VideoQuality
        get() {
        val qualityIndex = settingsInteractor.getSettings().downloadsVideoQuality
        // The index order runs from highest to lowest resolution, so a stored 2 yields P480; an
        // index outside 0..3 makes the getter throw IllegalStateException.
        return when (qualityIndex) {
            0 -> VideoQuality.P1080
            1 -> VideoQuality.P720
            2 -> VideoQuality.P480
            3 -> VideoQuality.P360
            else -> error("Unknown settings quality")
        }
    }
        set(quality) {
        // This table is the inverse of the getter's, so P720 is saved as 1; any other VideoQuality
        // throws before anything is saved.
        val qualityIndex = when(quality) {
            VideoQuality.P1080 -> 0
            VideoQuality.P720 -> 1
            VideoQuality.P480 -> 2
            VideoQuality.P360 -> 3
            else -> error("Unknown settings quality")
        }

        val settings = settingsInteractor.getSettings().copy(downloadsVideoQuality = qualityIndex)
        settingsInteractor.saveSettings(settings)
    }

    override var allowDownloadOnMobileData: Boolean
        get() = settingsInteractor.getSettings().downloadOnMobileData
        set(isAllow) {
        val settings = settingsInteractor.getSettings().copy(downloadOnMobileData = isAllow)
        settingsInteractor.saveSettings(settings)
    }
}
