/*
 * Loads the download settings list once, from a lazily injected provider, when the view model is
 * created, and writes each toggle change straight back through that same provider. Toggling does
 * not reload the exposed list.
 */
package gpm.tnt_premier.features.downloads.uma.presentation.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadSettingsProvider
import gpm.tnt_premier.objects.PostModel
import one.premier.base.injector.Injector

internal class DownloadSettingsViewModel : ViewModel() {

    /**
     * Resolved on first access, which happens in the init block, so injection occurs during
     * construction.
     */
    private val settingsProvider by lazy { Injector.inject(null, DownloadSettingsProvider::class.java) }
    private val settingsItems: MutableLiveData<List<PostModel>> = MutableLiveData()
    private val selectionState: MutableLiveData<Event<Boolean>> = MutableLiveData()

    init {
        // The list is set synchronously here, so items() already holds a value before any observer
        // attaches.
        settingsItems.value = settingsProvider.getSettings()
    }

    fun items(): LiveData<List<PostModel>> = settingsItems

    /**
     * One-shot event: true once a setting was chosen and the host screen is to close.
     */
    fun selectionState(): LiveData<Event<Boolean>> = selectionState

    fun onToggleItemToggled(item: SettingsToggleItem, isToggled: Boolean) {
        settingsProvider.persistSetting(item, isToggled)
    }
}
