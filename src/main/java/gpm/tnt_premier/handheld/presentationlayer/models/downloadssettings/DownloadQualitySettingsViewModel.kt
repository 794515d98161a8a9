/*
 * Keeps the download quality settings screen in step with the stored Settings. Each change reads
 * the current settings from SettingsInteractor, copies them with one field changed, saves them,
 * and then reloads every flow from what was stored. The screen observes three read-only
 * StateFlows: a one-item list holding the "use for all downloads" toggle, that toggle's state on
 * its own, and the preferred quality. The interactor and the resource manager are resolved lazily
 * from the "app scope" Toothpick scope, first by the reload in init.
 */
package gpm.tnt_premier.handheld.presentationlayer.models.downloadssettings

import androidx.lifecycle.ViewModel
import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.components.pages.DownloadQualitySettingsPage
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.settings.SettingsToggleItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import one.premier.features.handheld.domain.entity.settings.Settings
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import toothpick.Toothpick

class DownloadQualitySettingsViewModel() : ViewModel() {

    private companion object {
        const val USE_FOR_ALL_DOWNLOADS: String = "use_for_all_downloads"
    }

    private val scope = Toothpick.openScope("app scope")

    private val settingsInteractor by lazy { scope.getInstance(SettingsInteractor::class.java) }

    private val resourceManager by lazy { scope.getInstance(ResourceManager::class.java) }

    private val qualityItemsFlow: MutableStateFlow<List<PostModel>> = MutableStateFlow(emptyList())

    private val qualitySelectionFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts at 1 only until the reload in init replaces it with the stored quality.
     */
    private val preferredQualityFlow: MutableStateFlow<Int> = MutableStateFlow(1)

    init {
        reloadSettings()
    }

    fun qualityItems(): StateFlow<List<PostModel>> = qualityItemsFlow.asStateFlow()

    fun qualitySelectionState(): StateFlow<Boolean> = qualitySelectionFlow.asStateFlow()

    fun preferredQualityState(): StateFlow<Int> = preferredQualityFlow.asStateFlow()

    fun setUseQualitySettings(isToggled: Boolean) {
        // Set before saving so observers see the new toggle at once; the reload below then writes
        // the stored value over it.
        qualitySelectionFlow.value = isToggled

        val settings = settingsInteractor.getSettings().copy(
            useQualitySettingsForAllDownloads = isToggled
        )

        settingsInteractor.saveSettings(settings)

        reloadSettings()
    }

    fun onQualityChanged(qualityItem: DownloadQualitySettingsPage.VideoQuality) {
        val settings = settingsInteractor.getSettings().copy(quality = qualityItem.quality)

        settingsInteractor.saveSettings(settings)

        reloadSettings()
    }

    private fun reloadSettings() {
        val settings: Settings = settingsInteractor.getSettings()

        val useSettingsItem = SettingsToggleItem(
            tag = USE_FOR_ALL_DOWNLOADS,
            title = resourceManager.getString(R.string.downloads_quality_settings_item_use_for_all_downloads),
            isToggled = settings.useQualitySettingsForAllDownloads
        )

        // listOfNotNull gets one non-null item here, so the list always holds exactly one entry.
        qualityItemsFlow.value = listOfNotNull(useSettingsItem)

        qualitySelectionFlow.value = settings.useQualitySettingsForAllDownloads
        preferredQualityFlow.value = settings.quality
    }
}
