package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.DownloadInteractor
import gpm.tnt_premier.featureDownloads.downloads.common.models.DeviceItem
import gpm.tnt_premier.objects.ApiException

import javax.inject.Inject

class DownloadDeviceProvider @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val downloadInteractor: DownloadInteractor
) {
    fun getDevices(onSuccess: (List<DeviceItem>) -> Unit, onError: () -> Unit) {
        // Re-enters getDevices with the same callbacks, so each retry subscribes again and
        // registers another disposable.
        fun retry() = getDevices(onSuccess) { onError() }

        downloadInteractor.downloadRepo.downloadDevices
            .subscribe(
                { devicesResponse ->
                    onSuccess(devicesResponse.result?.result?.items?.mapNotNull { item ->
                        DeviceItem(item.id ?: return@mapNotNull null, item.deviceName?.toString() ?: return@mapNotNull null)
                    } ?: emptyList())
                },
                { e ->
                    // Refresh the token or log out on these API codes, then request again
                    if (e is ApiException) {
                        // Only codes 1402 and 1401 lead to a retry; other codes and non-API errors
                        // fall through with no callback.
                        when (e.code) {
                            1402 -> {
                                authInteractor.updateTokenThenFunc { retry() }
                            }
                            1401 -> {
                                authInteractor.innerLogoutThenFunc{ retry() }
                            }
                        }
                    }
                })
            ?.apply {
                // Tracked in the interactor's disposables so the request is disposed together with
                // them.
                downloadInteractor.disposables.add(this)
            }
    }

    /**
     * Only the device id is sent; neither callback receives a payload.
     */
    fun removeDevice(device: DeviceItem, onSuccess: () -> Unit, onError: () -> Unit) {
        downloadInteractor.downloadRepo.disallowDeviceDownload(device.id)
            .subscribe(
                {
                    onSuccess()
                },
                {
                    onError()
                }
            )?.apply {
                downloadInteractor.disposables.add(this)
            }
    }
}
