/*
 * Chooses which flow of list item UI states backs a list: every download, or only the episodes of
 * the series named by seriesId. One provider, created with the factory, serves every call.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.domain.providers

import kotlinx.coroutines.flow.Flow
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState

class DownloadUiStateItemsListFactory {
    private val listProvider = DownloadItemUiStatesListProvider()

    fun create(listType: DownloadListType): Flow<List<DownloadItemUiState>> {
        // This when has no else branch, so it compiles only while it covers every DownloadListType
        // subtype. A new subtype forces a branch here.
        return when (listType) {
            is DownloadListType.AllDownloads -> listProvider.createAllDownloadsItemsListFlow()
            is DownloadListType.TvSeries     -> listProvider.createTvSeriesItemsListFlow(listType.seriesId)
        }
    }
}
