/*
 * Loads the signed-in user's settings and publishes the quality, the global-quality flag and the
 * setting rows as LiveData. It then saves toggles and quality through the settings interactor.
 * refresh must run first, because both persist methods work on the cached settings and do nothing
 * while the cache is null.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsQualitySettingsItems
import gpm.tnt_premier.objects.PostModel
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class DownloadQualityProvider @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val resourceManager: ResourceManager
) {
    private var settings: Settings? = null

    private val honorGlobalQualitySetting = MutableLiveData(false)

    private val preferredQuality = MutableLiveData<Int?>(null)

    private val settingsItems = MutableLiveData<List<PostModel>>()

    fun refresh() {
        // For a signed-out user nothing is loaded. The LiveData keep their current values, which
        // start as false, null and an unset list.
        if (!authInteractor.isUserAuthorized()) return

        val settings = settingsInteractor.getSettings()
        this.settings = settings

        // These are setValue calls, so refresh must run on the main thread.
        settingsItems.value = DownloadsQualitySettingsItems.buildSettings(settings, resourceManager)
        preferredQuality.value = settings.quality
        honorGlobalQualitySetting.value = settings.useQualitySettingsForAllDownloads
    }

    fun persistSetting(setting: SettingsToggleItem, isToggled: Boolean) {
        // Only the "use_for_all_downloads" tag changes anything, and only that tag updates the
        // flag LiveData. Any other tag still saves the unchanged copy.
        settings = settings?.let { currentSettings ->
            when (setting.tag) {
                "use_for_all_downloads" -> {
                    honorGlobalQualitySetting.value = isToggled
                    currentSettings.copy(useQualitySettingsForAllDownloads = isToggled)
                }
                else -> currentSettings
            }
        }?.also {
            settingsInteractor.saveSettings(it)
        }
    }

    fun persistQuality(quality: Int) {
        // Only the saved settings and the cache change here. preferredQuality keeps its old value
        // until the next refresh.
        settings = settings?.copy(quality = quality)?.also {
            settingsInteractor.saveSettings(it)
        }
    }

    fun honorGlobalQualitySetting(): LiveData<Boolean> = honorGlobalQualitySetting

    fun settingsItems(): LiveData<List<PostModel>> = settingsItems

    fun preferredQuality(): LiveData<Int?> = preferredQuality
}
