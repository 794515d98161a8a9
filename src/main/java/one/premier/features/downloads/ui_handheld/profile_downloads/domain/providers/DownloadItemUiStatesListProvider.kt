/*
 * Turns the download feature's item list into UI-state lists for the downloads screen. A shared
 * private flow drops items that are being removed or whose license has expired, and sorts the rest
 * newest first. One public flow builds movie and series entries from that list; the other lists
 * one series' episodes. Each stage emits only when its list actually changes.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.domain.providers

import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import one.premier.features.downloads.ui_handheld.profile_downloads.domain.mappers.DownloadListItemUiStateBuilders
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import org.koin.java.KoinJavaComponent

class DownloadItemUiStatesListProvider {

    /**
     * Both dependencies are resolved from Koin on first access to value, not when the provider is
     * constructed.
     */
    private val downloadFeature: Lazy<DownloadFeature> = KoinJavaComponent.getKoin().inject()
    private val downloadListItemUiStateBuilders: Lazy<DownloadListItemUiStateBuilders> =
        KoinJavaComponent.getKoin().inject()

    fun createAllDownloadsItemsListFlow(): Flow<List<DownloadItemUiState>> = getDownloadItemsListFlow()
        .map { downloadItems: List<DownloadItem> ->
            // Items are grouped by series id (items without one each form their own group); a movie is shown on its
            // own, a series as one entry with its episodes
            downloadItems
                .groupBy<DownloadItem, Any> { it.metadata.tvSeriesInfo?.id ?: it }
                .values
                .mapNotNull { items ->
                    val mainItem = items.first()
                    // groupBy keeps the order in which groups first appear, so entries follow
                    // their newest item, and mainItem is the newest item of its group.
                    val uiState: DownloadItemUiState? = if (mainItem.isMovie) {
                        downloadListItemUiStateBuilders.value.buildSingleItemUiState(mainItem)
                    } else {
                        // A non-movie item without series info yields null here and is dropped by
                        // mapNotNull.
                        mainItem.metadata.tvSeriesInfo?.let { tvSeriesInfo ->
                            downloadListItemUiStateBuilders.value.buildDownloadTvSeriesItemUiState(
                                tvSeriesInfo,
                                items.map { downloadListItemUiStateBuilders.value.buildSingleItemUiState(it) }
                            )
                        }
                    }
                    uiState
                }
        }
        .distinctUntilChanged()

    /**
     * Keeps the shared newest-first order and emits an empty list when no item matches seriesId.
     */
    fun createTvSeriesItemsListFlow(seriesId: String): Flow<List<DownloadItemUiState>> = getDownloadItemsListFlow()
        .map { downloadItems ->
            downloadItems
                .filter { it.metadata.tvSeriesInfo?.id == seriesId }
                .map { downloadListItemUiStateBuilders.value.buildSingleItemUiState(it) }
        }
        .distinctUntilChanged()

    /**
     * For example, items started at 10 and 30 come out as 30 then 10.
     */
    private fun getDownloadItemsListFlow(): Flow<List<DownloadItem>> = downloadFeature.value
        .downloadItemsListFlow
        .map { downloadItems: List<DownloadItem> ->
            downloadItems
                .filter { it.status != DownloadStatus.REMOVING && !it.isLicenseExpired() }
                .sortedByDescending { it.startTime }
        }
        .distinctUntilChanged()
}
