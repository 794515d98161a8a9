/*
 * Exposes the device list as a StateFlow that starts as Pending and becomes Success with each list
 * the download device provider emits. Collection begins in init inside viewModelScope and ends
 * when the ViewModel is cleared. load() asks the provider to fetch devices, and the results reach
 * state() through that collection. deleteDevice runs the removal in the same scope.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadDeviceProvider
import gpm.tnt_premier.objects.PostModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector

@Deprecated("Сделать рефаткор реализации - перевести на манагеры")
class DeviceListViewModel : ViewModel() {

    /**
     * Resolved lazily on first use, which happens when init starts collecting.
     */
    private val deviceProvider: DownloadDeviceProvider by lazy { Injector.inject(null, DownloadDeviceProvider::class.java) }

    private val devicesState = MutableStateFlow<States<List<PostModel>>>(Pending())

    init {
        viewModelScope.launch {
            deviceProvider.devicesItems().collect {
                devicesState.value = Success(it)
            }
        }
    }

    fun deleteDevice(deviceId: String) {
        viewModelScope.launch {
            deviceProvider.removeDevice(deviceId, false)
        }
    }

    fun load() {
        deviceProvider.loadDevices()
    }

    fun state(): StateFlow<States<List<PostModel>>> = devicesState
}
