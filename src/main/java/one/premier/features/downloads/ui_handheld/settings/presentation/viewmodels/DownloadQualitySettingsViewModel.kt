/*
 * Keeps two download settings, a video quality index and an apply-to-all flag, as state flows
 * seeded from the settings interactor when the view model is created. Each change reads the
 * current settings, copies them with one field replaced and saves them. It then reloads both flows
 * from storage, so they end up holding the stored values.
 */
package one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels

import androidx.lifecycle.ViewModel

import gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.videoquality.ProfileSettingsVideoQualityCheckerChangeEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import one.premier.features.handheld.domain.usecase.SettingsInteractor

import org.koin.java.KoinJavaComponent

internal class DownloadQualitySettingsViewModel : ViewModel() {
    private val settingsInteractor by KoinJavaComponent.getKoin().inject<SettingsInteractor>()

    /**
     * The initial false and 1 only last until loadSettings in init overwrites them.
     */
    private val useQualitySettingsForAll = MutableStateFlow<Boolean?>(false)
    private val downloadsVideoQuality = MutableStateFlow<Int?>(1)

    init {
        loadSettings()
    }

    private fun loadSettings() {
        settingsInteractor.getSettings().apply {
            useQualitySettingsForAll.value = useQualitySettingsForAllDownloads
            // The qualified this is required because inside apply the bare name resolves to the
            // settings object's property, not this field.
            this@DownloadQualitySettingsViewModel.downloadsVideoQuality.value = downloadsVideoQuality
        }
    }

    fun preferredQualityState() = downloadsVideoQuality.asStateFlow()

    fun onQualityChanged(videoQuality: Int) {
        // Indices 0 to 3 map to analytics labels; for example 5 gives null, so no event is sent
        // but 5 is still saved below.
        val eventVideoQuality: String? = when (videoQuality) {
            0 -> "visokoy_1080p"
            1 -> "horoshee_720p"
            2 -> "horoshee_480p"
            3 -> "nizkoe_360p"
            else -> null
        }

        eventVideoQuality?.let { ProfileSettingsVideoQualityCheckerChangeEvent(it).send() }

        // Settings are read fresh so every other field keeps its stored value.
        val newSettings = settingsInteractor.getSettings().copy(downloadsVideoQuality = videoQuality)
        settingsInteractor.saveSettings(newSettings)
        loadSettings()
    }

    fun qualitySelectionState() = useQualitySettingsForAll.asStateFlow()

    fun setUseQualitySettings(isToggled: Boolean) {
        // Set right away for the UI, then replaced by whatever loadSettings reads back after
        // saving.
        useQualitySettingsForAll.value = isToggled

        val newSettings = settingsInteractor.getSettings().copy(useQualitySettingsForAllDownloads = isToggled)
        settingsInteractor.saveSettings(newSettings)

        loadSettings()
    }
}
