package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.DownloadInteractor
import gpm.tnt_premier.featureDownloads.downloads.common.models.DeviceItem
import gpm.tnt_premier.objects.ApiException

import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DownloadDeviceProvider @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val downloadInteractor: DownloadInteractor
) {
    /**
     * Requests run on the main thread's scope, so the callbacks reach the caller there.
     */
    private val scope = MainScope()

    fun getDevices(onSuccess: (List<DeviceItem>) -> Unit, onError: () -> Unit) {
        // Re-enters getDevices with the same callbacks, so each retry sends the request again.
        fun retry() = getDevices(onSuccess) { onError() }

        scope.launch {
            runCatching { downloadInteractor.getDownloadableDevices() }
                .onSuccess { items ->
                    onSuccess(items.mapNotNull { item ->
                        DeviceItem(item.id ?: return@mapNotNull null, item.deviceName?.toString() ?: return@mapNotNull null)
                    })
                }
                .onFailure { e ->
                    // Refresh the token or log out on these API codes, then request again
                    if (e is ApiException) {
                        // Only codes 1402 and 1401 lead to a retry; other codes and non-API errors
                        // report the error to the caller.
                        when (e.code) {
                            1402 -> {
                                authInteractor.updateTokenThenFunc { retry() }
                            }
                            1401 -> {
                                authInteractor.innerLogoutThenFunc{ retry() }
                            }
                            else -> onError()
                        }
                    } else {
                        onError()
                    }
                }
        }
    }

    /**
     * Only the device id is sent; neither callback receives a payload.
     */
    fun removeDevice(device: DeviceItem, onSuccess: () -> Unit, onError: () -> Unit) {
        scope.launch {
            runCatching { downloadInteractor.disallowDeviceDownload(device.id) }
                .onSuccess { onSuccess() }
                .onFailure { onError() }
        }
    }
}
