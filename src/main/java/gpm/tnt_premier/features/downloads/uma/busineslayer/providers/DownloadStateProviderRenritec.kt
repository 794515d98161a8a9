/*
 * Turns the download manager's stream of downloaded records into change callbacks for a player
 * screen, and forwards resume and pause commands to that manager. Registering starts a coroutine
 * on the main thread that watches the record list and, for each record, its downloaded-byte count
 * and download state. Every change is mapped to a download item and a state model, then sorted
 * into one or more DownloadChange.State callbacks. Unregistering cancels that coroutine while
 * keeping the scope usable, so a listener can be registered again later.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.DownloadItemMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.DownloadsStateMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.renritec.PremierVideoDownloadManager
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.wrappers.DownloadChange
import gpm.tnt_premier.features.downloads.uma.utils.toDownloadInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import one.premier.base.injector.Injector

class DownloadStateProviderRenritec : DownloadStateProvider.PlayerDownloadStateProvider {

    /**
     * Main.immediate runs the work at once when the caller is already on the main thread, so
     * callbacks always reach the listener on the main thread. Only this scope's child jobs are
     * ever cancelled, never the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * The mappers and the manager come from the injector on first use, not when the provider is
     * built.
     */
    private val stateMapper: Lazy<DownloadsStateMapper> = lazy { Injector.inject(null, DownloadsStateMapper::class.java) }
    private val itemMapper: Lazy<DownloadItemMapper> = lazy { Injector.inject(null, DownloadItemMapper::class.java) }
    private val downloadManager: Lazy<PremierVideoDownloadManager> = lazy { Injector.inject(null, PremierVideoDownloadManager::class.java) }

    override fun isDownloadAvailable(item: DownloadItem): Boolean {
        // A missing record or a null conversion makes the chain null, and "== true" turns that
        // into false, so only a record that is available and not shifted back in time gives true.
        val recordContent = downloadManager.value.getDownloadedContent(item.id)
        return recordContent?.toDownloadInfo()?.let {
            it.isAvailable() && !it.wasTimeShiftedBack
        } == true
    }

    /**
     * Each call launches another collector in the same scope, so a second call without
     * unregistering first makes every change arrive twice.
     */
    override fun registerDownloadChangeListener(onDownloadItemChanged: (DownloadChange.State) -> Unit) {
        val manager = downloadManager.value
        // When the record list emits, transformLatest cancels the per-record flows of the previous
        // list. Each combine fires only after both the byte flow and the state flow have emitted
        // once, then again whenever either one changes. The lambda returns Unit; its only effect
        // is the callbacks.
        @Suppress("OPT_IN_USAGE")
        manager.allDownloadedContent
            .transformLatest { records ->
                val flows = records.map { record ->
                    combine(
                        record.content.getBytesDownloadedAsFlow().distinctUntilChanged(),
                        record.content.getStateOfDownloadAsFlow().distinctUntilChanged()
                    ) { _, _ ->
                        val downloadInfo = record.toDownloadInfo()
                        /**
                         * The info is read again from the record itself, not from the two values
                         * that combine received.
                         */
                        val downloadItem = stateMapper.value.map(downloadInfo)
                        val item = itemMapper.value.downloadInfoToItem(downloadInfo, downloadItem)
                        val downloadChange = DownloadChange(item, downloadItem)

                        // state 5: the download is being removed
                        if (downloadInfo.state == 5) {
                            // Removing is sent in addition to whichever branch below matches, so
                            // state 5 always yields at least two callbacks.
                            onDownloadItemChanged(DownloadChange.State.Removing(downloadChange))
                        }

                        if (downloadItem.controlState is DownloadStateModel.ControlState.OnlyWiFiError) {
                            // A Wi-Fi-only error produces two callbacks in order:
                            // CannotDownloadOnMobileData, then Other.
                            onDownloadItemChanged(DownloadChange.State.CannotDownloadOnMobileData(downloadChange))
                            onDownloadItemChanged(DownloadChange.State.Other(downloadChange))

                        } else if (downloadItem.controlState is DownloadStateModel.ControlState.NoNetworkError) {
                            // Sent on every emission in this state, with no check of the previous
                            // state.
                            onDownloadItemChanged(DownloadChange.State.NoNetwork(downloadChange))


                        } else if (downloadItem.controlState is DownloadStateModel.ControlState.Done) {
                            onDownloadItemChanged(DownloadChange.State.Done(downloadChange))

                            // After the first Done, a second Done follows for the same info,
                            // mapped with the in-downloads state instead of the finished one.
                            val itemRemoving = itemMapper.value.downloadInfoToItem(downloadInfo, stateMapper.value.getInDownloadsState())
                            val downloadChangeRemoving =
                                DownloadChange(itemRemoving, stateMapper.value.getInDownloadsState())

                            onDownloadItemChanged(DownloadChange.State.Done(downloadChangeRemoving))

                        } else if (downloadItem.controlState is DownloadStateModel.ControlState.UnknownError) {
                            onDownloadItemChanged(DownloadChange.State.UnknownError(downloadChange))
                        } else {
                            onDownloadItemChanged(DownloadChange.State.Other(downloadChange))
                        }
                    }
                }
                // merge collects all record flows at once; emitAll suspends until a new list
                // cancels them.
                emitAll(flows.merge())
            }
            .launchIn(scope)
    }

    override fun unregisterDownloadChangeListener() {
        // Cancels only the collector jobs, so registerDownloadChangeListener can start a new one
        // afterwards.
        scope.coroutineContext.cancelChildren()
    }

    override fun resume(id: String, isDownloadFailed: Boolean) {
        if (isDownloadFailed) {
            // A failed download needs resumeFailedDownload; any other download goes through
            // resumeDownload.
            downloadManager.value.resumeFailedDownload(id)
        } else {
            downloadManager.value.resumeDownload(id)
        }
    }

    override fun stop(id: String) {
        // Stopping pauses the download rather than removing it.
        downloadManager.value.pauseDownload(id)
    }
}
