/*
 * Reports download changes to a player screen by listening to the shared downloader provider, and
 * passes resume and stop on to that provider. Registering stores the callback and attaches one
 * listener object; unregistering detaches that listener and clears the callback. Each DownloadInfo
 * the provider sends is mapped to a download item and a state model, then sorted into
 * DownloadChange.State callbacks. The last control state is kept so that a repeated no-network
 * error is reported as Other rather than NoNetwork.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.features.downloads.businesslayer.listeners.DownloadListener
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadInfo
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.DownloadItemMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.DownloadsStateMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.wrappers.DownloadChange
import one.premier.base.injector.Injector

class DownloadStateProviderUma : DownloadStateProvider.PlayerDownloadStateProvider {

    private val downloaderProvider: Lazy<DownloaderProvider> = lazy { Injector.inject(null, DownloaderProvider::class.java) }
    private val stateMapper: Lazy<DownloadsStateMapper> = lazy { Injector.inject(null, DownloadsStateMapper::class.java) }
    private val itemMapper: Lazy<DownloadItemMapper> = lazy { Injector.inject(null, DownloadItemMapper::class.java) }

    /**
     * Null while no listener is registered, so every "?.invoke" becomes a no-op.
     */
    private var changeCallback: ((state: DownloadChange.State) -> Unit)? = null
    /**
     * Written after every change and read only by the NoNetwork check. Unregistering does not
     * clear it.
     */
    private var lastControlState: DownloadStateModel.ControlState? = null

    override fun isDownloadAvailable(item: DownloadItem): Boolean {
        // No current profile for the id means the download is reported as unavailable.
        val downloadInfo = downloaderProvider.value.getDownloadCurrentProfile(item.id) ?: return false

        return downloadInfo.isAvailable() && !downloadInfo.wasTimeShiftedBack
    }

    override fun registerDownloadChangeListener(onDownloadItemChanged: (DownloadChange.State) -> Unit) {
        changeCallback = onDownloadItemChanged
        // The same listener instance is passed here and to removeListener, which lets the provider
        // match it when unregistering.
        downloaderProvider.value.addListener(downloadListener)
    }

    override fun unregisterDownloadChangeListener() {
        downloaderProvider.value.removeListener(downloadListener)
        changeCallback = null
    }

    override fun resume(id: String, isDownloadFailed: Boolean) {
        // Failed and non-failed downloads both go through the same resume call.
        downloaderProvider.value.resume(id)
    }

    override fun stop(id: String) {
        downloaderProvider.value.stop(id)
    }

    /**
     * Created when the provider is constructed, before any register call can use it.
     */
    private val downloadListener = object : DownloadListener {

        // Errors raised before a download starts produce no callback.
        override fun onPreDownloadError() = Unit

        override fun onDownloadChange(download: DownloadInfo) {

            val downloadedItem = stateMapper.value.map(download)

            val item = itemMapper.value.downloadInfoToItem(download, downloadedItem)

            val downloadChange = DownloadChange(item, downloadedItem)

            // state 5: the download is being removed
            if (download.state == 5) {
                // Removing is sent in addition to the matching branch below, so state 5 yields at
                // least two callbacks.
                changeCallback?.invoke(DownloadChange.State.Removing(downloadChange))
            }

            if (downloadedItem.controlState is DownloadStateModel.ControlState.OnlyWiFiError) {
                // A Wi-Fi-only error produces CannotDownloadOnMobileData followed by Other.
                changeCallback?.invoke(DownloadChange.State.CannotDownloadOnMobileData(downloadChange))
                changeCallback?.invoke(DownloadChange.State.Other(downloadChange))

            } else if (downloadedItem.controlState is DownloadStateModel.ControlState.NoNetworkError &&
                lastControlState !is DownloadStateModel.ControlState.NoNetworkError
            ) {
                // reported only when the previous state was not already a network error
                changeCallback?.invoke(DownloadChange.State.NoNetwork(downloadChange))

            } else if (downloadedItem.controlState is DownloadStateModel.ControlState.Done) {
                changeCallback?.invoke(DownloadChange.State.Done(downloadChange))

                // After the first Done, a second Done follows, mapped with the in-downloads state
                // instead of the finished one.
                val itemRemoving = itemMapper.value.downloadInfoToItem(download, stateMapper.value.getInDownloadsState())
                val downloadChangeRemoving =
                    DownloadChange(itemRemoving, stateMapper.value.getInDownloadsState())

                changeCallback?.invoke(DownloadChange.State.Done(downloadChangeRemoving))

            } else if (downloadedItem.controlState is DownloadStateModel.ControlState.UnknownError) {
                changeCallback?.invoke(DownloadChange.State.UnknownError(downloadChange))
            } else {
                // A NoNetworkError that follows another NoNetworkError lands here and is reported
                // as Other.
                changeCallback?.invoke(DownloadChange.State.Other(downloadChange))
            }

            // The update runs after dispatch, so the check compares each event with the one before
            // it. For example, NoNetwork, NoNetwork, Done yields NoNetwork, Other, then two Done
            // callbacks.
            lastControlState = downloadedItem.controlState
        }
    }
}
