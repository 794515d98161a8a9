/*
 * Pages short videos from the online accessor for Jetpack Paging, and sends the optional context
 * and a client info string with each request. Each load maps the response items to ShortVideo and
 * derives the neighbour keys from the requested page and the server's hasNext flag.
 */
package one.premier.features.shorts.businesslayer.providers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.objects.ShortVideo
import gpm.tnt_premier.objects.shorts.mapPremsItemToShortVideo
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import org.koin.java.KoinJavaComponent

class ShortsVideoDataSource(
    private val context: String?,
): PagingSource<Int, ShortVideo>() {
    private val umaOnlineAccessor: Lazy<IUmaOnlineAccessor> = KoinJavaComponent.getKoin().inject()
    private val clientInfo: Lazy<String> = lazy {
        ClientInfo().toString()
    }

    /**
     * Refreshes from the key of the page nearest the anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, ShortVideo>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // For a closest page with prevKey 3 this gives 4; with no prevKey, nextKey 5 also
            // gives 4.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShortVideo> {
        return try {
            // Pages are 1-based; the first load has no key and starts at 1.
            val page = params.key ?: 1
            val response =
                umaOnlineAccessor.value.getShorts(
                    context = context,
                    page = page,
                    clientInfo = clientInfo.value)
            val result = response.result
            // The next key follows the page the server reports; a null page number gives key 1.
            val nextKey =
                if (result?.hasNext == true) {
                    (result.page
                        ?: 0) + 1
                } else {
                    null
                }

            val videos = result?.result?.map {
                    premsItem -> mapPremsItemToShortVideo(premsItem)
            } ?: emptyList()
            LoadResult.Page(
                data = videos,
                prevKey = if (page == 1) null else page - 1,
                nextKey = nextKey,
            )
        } catch (e: Throwable) {
            // Any throwable from the request or the mapping becomes LoadResult.Error instead of
            // propagating.
            LoadResult.Error(e)
        }
    }

}
