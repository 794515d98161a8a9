/*
 * Feeds a Paging 3 pager from the download list provider, loading the whole list as one page.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.sources

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.IDownloadListProvider

class DownloadPagingSource(
    downloadListProvider: IDownloadListProvider
) : PagingSource<Int, DownloadItem>() {

    private val provider: IDownloadListProvider = downloadListProvider

    /**
     * Returning null means a refresh starts from the initial key instead of one taken from the
     * scroll position, since a single page gives nothing to anchor to.
     */
    override fun getRefreshKey(state: PagingState<Int, DownloadItem>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DownloadItem> {
        return try {
            // All downloads are returned as a single page.
            val currentPage = provider.getDownloads()
            // Null prev and next keys tell Paging there are no further pages in either direction.
            LoadResult.Page(
                data = currentPage,
                prevKey = null,
                nextKey = null
            )
        } catch (e: Exception) {
            // Provider failures become an Error result instead of being thrown, so the pager can
            // expose them as a load state.
            LoadResult.Error(e)
        }
    }
}
