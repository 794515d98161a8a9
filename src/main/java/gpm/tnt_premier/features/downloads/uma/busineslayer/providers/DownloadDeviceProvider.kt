package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.DeviceItem
import gpm.tnt_premier.objects.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import one.premier.base.injector.Injector
import one.premier.features.handheld.domain.usecase.AuthInteractor
import one.premier.features.handheld.domain.usecase.DownloadInteractor
import one.premier.logger.DummyLog
import one.premier.logger.Logger

/**
 * A provider class responsible for loading, managing, and removing downloadable devices.
 * This class interacts with the [DownloadInteractor] to load devices and disallow device downloads,
 * and uses [AuthInteractor] to handle authentication-related errors.
 *
 * The provider uses a [StateFlow] to expose the current list of devices reactively.
 */
internal class DownloadDeviceProvider : AbstractCoroutineProvider() {

    private companion object {
        const val TAG = "DownloadDeviceProvider"

        val logger: DummyLog = Logger.createLogger(TAG)
    }

    /**
     * Dependency on [AuthInteractor]
     * */
    private val authInteractor: AuthInteractor by lazy {
        // Resolved on first use, so the injector is not touched until a load or a removal runs.
        Injector.inject(null, AuthInteractor::class.java)
    }

    /**
     * Dependency on [DownloadInteractor]
     * */
    private val downloadInteractor: DownloadInteractor by lazy {
        Injector.inject(null, DownloadInteractor::class.java)
    }

    /**
     * Current list of device items.
     * */
    private val devicesFlow = MutableStateFlow<List<DeviceItem>>(emptyList())

    /**
     * This is a read-only view, so only this provider writes devicesFlow.
     */
    fun devicesItems(): StateFlow<List<DeviceItem>> = devicesFlow.asStateFlow()

    /**
     * Loads device items into [devicesFlow].
     * If [skipError] is true, an [ApiException] is not handled by re-authentication
     * and the list is cleared instead.
     *
     * @param [skipError] behavior when an error occurs.
     * */
    fun loadDevices(skipError: Boolean = false) {
        execute({ result, error ->
            handleDevicesResult(skipError, result, error)
        }, {
            // Entries missing an id or a device name are dropped instead of failing the whole
            // load.
            downloadInteractor.getDownloadableDevices().mapNotNull {
                DeviceItem(id = it.id ?: return@mapNotNull null,
                    deviceName = it.deviceName?.toString() ?: return@mapNotNull null)
            }
        })
    }

    private fun handleDevicesResult(
        skipError: Boolean, result: List<DeviceItem>?, error: Throwable?
    ) {
        // A null result without an error also yields an empty list.
        when {
            error != null -> {
                // Only ApiException codes 1401 and 1402, with skipError false, hand over to
                // authInteractor, and in those two cases the current list is kept unchanged.
                if (error is ApiException && !skipError) {
                    when (error.code) {
                        1401 -> {
                            authInteractor.innerLogoutThenFunc { loadDevices() }
                        }
                        1402 -> {
                            authInteractor.updateTokenThenFunc { loadDevices() }
                        }
                        else -> devicesFlow.value = emptyList()
                    }
                } else {
                    // Errors that are not ApiException, and any error when skipError is true,
                    // clear the list.
                    devicesFlow.value = emptyList()
                }
            }
            else -> devicesFlow.value = result.orEmpty()
        }
    }

    /**
     * Disallows downloads for the device and reloads [devices items][loadDevices].
     *
     * @param [deviceId] id of the device to be removed
     * @param [loadItemsOnError] determines whether device items should be loaded
     *        even if an error occurs during removal.
     * */
    suspend fun removeDevice(
        deviceId: String,
        loadItemsOnError: Boolean = true
    ) {
        runCatching {
            downloadInteractor.disallowDeviceDownload(deviceId)
            // The reload here runs only after disallowDeviceDownload returns without throwing.
            loadDevices()
        }.onFailure { logger.error(it) }.onFailure {
            // A failed removal is logged first, then the list is reloaded unless loadItemsOnError
            // is false.
            if (loadItemsOnError) loadDevices()
        }
    }

}
