/*
 * Loads the active downloadable devices from the download manager into a state flow for the
 * screen, lets the user remove one, and reports on teardown whether any removal succeeded. Init
 * launches the first fetch, and each delete launches another fetch afterwards, so the list shows
 * the manager's state after the change. The deviceRemoved flag is shared between deleteDevice and
 * onCleared, which sends it back with the screen identifier as this screen's result.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.downloads.renritec.PremierVideoDownloadManager
import gpm.tnt_premier.features.downloads.renritec.presentation.devices.adapter.DownloadableDeviceItem
import gpm.tnt_premier.features.downloads.renritec.presentation.devices.navigation.DownloadableDevicesScreenArgs
import gpm.tnt_premier.features.downloads.renritec.presentation.devices.navigation.DownloadableDevicesScreenResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import one.premier.base.navigation.ScreenResultDispatcher

/**
 * [ViewModel] for the downloadable devices screen.
 *
 * @property args The screen arguments.
 * @property screenResultDispatcher The screen result dispatcher.
 * @property premierVideoDownloadManager The video download manager.
 */
class DownloadableDevicesViewModel(
    private val args: DownloadableDevicesScreenArgs,
    private val screenResultDispatcher: ScreenResultDispatcher = Injector.inject(),
    private val premierVideoDownloadManager: PremierVideoDownloadManager = Injector.inject(),
    analyticsTracker: DownloadableDevicesAnalyticsTracker = DownloadableDevicesAnalyticsTracker(),
) : ViewModel() {

    /**
     * A flag indicating whether a device has been removed.
     */
    private var deviceRemoved = false

    /**
     * Holds Pending only until the first fetch finishes; fetchDevices only ever writes Success
     * after that.
     */
    private val viewStateFlow = MutableStateFlow<States<List<DownloadableDeviceItem>>>(Pending())

    /**
     * The view state.
     */
    val viewState: StateFlow<States<List<DownloadableDeviceItem>>>
        get() = viewStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            fetchDevices()
        }

        // Page tracking runs immediately in init, while the device fetch is launched and may
        // finish later.
        analyticsTracker.trackPage()
    }

    /**
     * Fetches the list of devices.
     */
    private suspend fun fetchDevices() {
        // A failed result becomes an empty list, so a failure is shown as Success(emptyList()),
        // the same as having no devices.
        val deviceNames = premierVideoDownloadManager.getActiveDownloadableDevices().getOrNull()
            ?.map { DownloadableDeviceItem(id = it.id, deviceName = it.deviceName) }
            ?: emptyList()

        viewStateFlow.value = Success(deviceNames)
    }

    /**
     * Deletes a device with the given [deviceId].
     */
    fun deleteDevice(deviceId: String) {
        viewModelScope.launch {
            // The flag is set only when the manager reports a removal, but the list is refetched
            // either way, so a failed removal just shows the same devices again.
            val isRemoved = premierVideoDownloadManager.removeDownloadableDevice(deviceId)
            if (isRemoved) {
                deviceRemoved = true
            }
            fetchDevices()
        }
    }

    /**
     * @see ViewModel.onCleared
     */
    override fun onCleared() {
        // Runs once, when the ViewModel is cleared. The result is true if any delete during the
        // screen's lifetime succeeded, even if later ones failed.
        screenResultDispatcher.dispatch(
            DownloadableDevicesScreenResult(
                deviceRemoved,
                args.identifier,
            ),
        )
    }

    /**
     * A factory for creating instances of [DownloadableDevicesViewModel].
     *
     * @property args The screen arguments.
     */
    class Factory(
        private val args: DownloadableDevicesScreenArgs,
    ) : ViewModelProvider.Factory {

        /**
         * @see ViewModelProvider.Factory.create
         */
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
        ): T {
            // The cast is unchecked because modelClass is ignored, so this factory suits only this
            // ViewModel.
            @Suppress("UNCHECKED_CAST")
            return DownloadableDevicesViewModel(
                args = args,
            ) as T
        }
    }
}
