/*
 * Turns the download feature's stream of item status updates into update events for the downloads
 * list. Each non-null item goes through a button UI state builder, and either the item's own
 * REMOVING status or the built button status picks the event. Items matching no case yield nothing
 * and are filtered out. Both dependencies come lazily from the Koin root scope: the feature is
 * resolved when the provider is constructed, and the builder when the first item is mapped.
 */
package one.premier.features.downloads.ui_handheld.shared.domain.providers

import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import one.premier.features.downloads.ui_handheld.shared.domain.entity.DownloadItemUpdateEvent
import one.premier.features.downloads.ui_handheld.shared.domain.mappers.DownloadButtonUiStateBuilder
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class DownloadsListUpdateEventsProvider {

    private val featureLazy: Lazy<DownloadFeature> = run {
        val rootScope = KoinJavaComponent.getKoin().scopeRegistry.rootScope
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<DownloadFeature>(null, null) }
    }
    private val uiStateBuilderLazy: Lazy<DownloadButtonUiStateBuilder> = run {
        // The root scope is fetched during construction, even though the builder itself is only
        // resolved on first use.
        val rootScope = KoinJavaComponent.getKoin().scopeRegistry.rootScope
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<DownloadButtonUiStateBuilder>(null, null) }
    }

    /**
     * Reading featureLazy.value here resolves DownloadFeature when the provider is constructed, so
     * Koin must already be started. Null items and statuses mapped to null are dropped, so
     * collectors only see the listed events.
     */
    val downloadItemsUpdateEventsFlow: Flow<DownloadItemUpdateEvent> =
        featureLazy.value.downloadItemsStatusUpdateFlow
            .map { downloadItem ->
                downloadItem?.let {
                    // Each item is mapped in turn inside the suspending map, so the next update is
                    // not mapped until this call returns.
                    mapToUpdateEvent(
                        item = it
                    )
                }
            }
            .filterNotNull()
            .onEach { }

    private suspend fun mapToUpdateEvent(item: DownloadItem): DownloadItemUpdateEvent? {
        val uiState = uiStateBuilderLazy.value.build(item)

        // The UI state is already built when this check runs, but REMOVING takes precedence: a
        // REMOVING item whose button status is Downloaded still yields ItemRemoved.
        if (item.status == DownloadStatus.REMOVING) {
            return DownloadItemUpdateEvent.ItemRemoved
        }

        // Any button status without a branch returns null, and filterNotNull in the flow drops it.
        when (uiState.downloadStatus) {
            is DownloadButtonStatus.Downloaded -> return DownloadItemUpdateEvent.ItemDownloaded
            is DownloadButtonStatus.Error.CannotDownloadOnMobileNetwork -> return DownloadItemUpdateEvent.Error.CannotDownloadOnMobileNetwork
            is DownloadButtonStatus.Error.NoNetworkError -> return DownloadItemUpdateEvent.Error.NoNetwork
            is DownloadButtonStatus.Error.UnknownError -> {
                // An unknown error is reported as a storage error when there is not enough free space for the item
                val isNotEnoughSpace = !featureLazy.value.downloadStorageInteractor.isEnoughSpace(item.size)
                return when {
                    isNotEnoughSpace -> DownloadItemUpdateEvent.Error.NotEnoughStorageError
                    else -> DownloadItemUpdateEvent.Error.UnknownError(item)
                }
            }
            else -> return null
        }
    }
}
