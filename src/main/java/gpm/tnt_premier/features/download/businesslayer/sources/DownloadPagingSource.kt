/*
 * Feeds the downloads list to the Paging library: each load asks the provider for the full list
 * and returns it as one page, or wraps any thrown exception as an error result.
 */
package gpm.tnt_premier.features.download.businesslayer.sources

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.features.download.businesslayer.providers.IDownloadListProvider

class DownloadPagingSource(
    private val downloadListProvider: IDownloadListProvider
) : PagingSource<Int, DownloadItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DownloadItem> {
        return try {

            // Весь список загружается одной страницей, без пагинации
            val downloads = downloadListProvider.getDownloads()

            // Null keys on both sides mark this page as the only one, so Paging asks for nothing
            // before or after it.
            LoadResult.Page(
                data = downloads,
                nextKey = null,
                prevKey = null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }


    override fun getRefreshKey(state: PagingState<Int, DownloadItem>): Int? {
        // A refresh always starts again from a null key, which works because the single page holds
        // everything.
        return null
    }
}
