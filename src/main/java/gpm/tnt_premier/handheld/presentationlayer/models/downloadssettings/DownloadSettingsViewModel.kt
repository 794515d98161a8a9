/*
 * Exposes download settings to the UI as a read-only state flow, loaded once from a provider taken
 * from the app scope; toggles go back to the provider without refreshing the flow.
 */
package gpm.tnt_premier.handheld.presentationlayer.models.downloadssettings

import androidx.lifecycle.ViewModel
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.features.download.businesslayer.providers.DownloadSettingsProvider
import gpm.tnt_premier.objects.PostModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import toothpick.Toothpick

class DownloadSettingsViewModel : ViewModel() {

    private val diScope = Toothpick.openScope("app scope")

    private val downloadSettingsProvider: DownloadSettingsProvider by lazy {
        diScope.getInstance(DownloadSettingsProvider::class.java)
    }

    private val downloadItems: MutableStateFlow<List<PostModel>> = MutableStateFlow(emptyList())

    init {
        // Forces the lazy lookup during construction, so the scope must already bind the provider.
        downloadItems.value = downloadSettingsProvider.getSettings()
    }

    fun downloadItems(): StateFlow<List<PostModel>> = downloadItems.asStateFlow()

    fun onToggleItemToggled(item: SettingsToggleItem, isToggled: Boolean) {
        // Persists only; downloadItems keeps its old list.
        downloadSettingsProvider.persistSetting(item, isToggled)
    }

}
