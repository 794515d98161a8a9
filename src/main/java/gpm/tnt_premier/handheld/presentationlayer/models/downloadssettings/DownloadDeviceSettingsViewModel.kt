/*
 * Shows the download devices held by a DownloadDeviceProvider, taken from the "app scope"
 * Toothpick scope. Creating the view model asks the provider to load its devices at once.
 * Deletions are passed on to the provider inside viewModelScope.
 */
package gpm.tnt_premier.handheld.presentationlayer.models.downloadssettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.DeviceItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadDeviceProvider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import toothpick.Toothpick

class DownloadDeviceSettingsViewModel() : ViewModel() {

    private val scope = Toothpick.openScope("app scope")

    private val deviceProvider by lazy { scope.getInstance(DownloadDeviceProvider::class.java) }

    init {
        deviceProvider.loadDevices()
    }

    fun devicesItems(): StateFlow<List<DeviceItem>> = deviceProvider.devicesItems()

    fun onDeviceDeleted(deviceId: String) {
        // removeDevice runs in a coroutine tied to this view model, so it is cancelled if the view
        // model is cleared before it finishes.
        viewModelScope.launch { deviceProvider.removeDevice(deviceId) }
    }
}
