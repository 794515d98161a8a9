/*
 * Holds the list of download devices as a StateFlow, loads it once when the ViewModel is created
 * and reloads it after each successful device removal. DownloadFeature is injected lazily from
 * Koin on first use.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.getKoin

class DownloadDeviceSettingsViewModel : ViewModel() {
    private val downloadFeature: DownloadFeature by getKoin().inject()

    private val devicesFlow =
        MutableStateFlow<List<DownloadDeviceItem>>(emptyList())

    /**
     * This class only ever sets it to true, after a removal that the feature reports as
     * successful.
     */
    var wasDeviceDeleted = false
        private set

    init {
        viewModelScope.launch {
            updateDeviceList()
        }
    }

    fun devicesItems(): StateFlow<List<DownloadDeviceItem>> = devicesFlow.asStateFlow()

    fun onDeviceDeleted(deviceId: String) {
        viewModelScope.launch {
            val result = downloadFeature.removeDownloadDevice(deviceId)
            // A false result leaves both the list and the flag unchanged.
            if (result) {
                wasDeviceDeleted = true
                updateDeviceList()
            }
        }
    }

    internal suspend fun updateDeviceList() {
        val result = downloadFeature.getDownloadDevices()
        // A failed fetch replaces the list with an empty one instead of keeping the previous
        // devices.
        if (result.isSuccess) {
            devicesFlow.value = result.getOrThrow()
        }
        if (result.exceptionOrNull() != null) {
            devicesFlow.value = emptyList()
        }
    }
}
