/*
 * Adapts a String-keyed PagingSource so subclasses only implement a load by key and page size. Any
 * Throwable they throw is returned as LoadResult.Error instead of propagating, and a refresh
 * reloads from the key before the page nearest the anchor.
 */
package one.premier.handheld.presentationlayer.sources

import androidx.paging.PagingSource
import androidx.paging.PagingState

@Suppress("PropertyName")
abstract class PageKeySource<ITEM: Any> : PagingSource<String, ITEM>() {

    override var keyReuseSupported: Boolean = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ITEM> {

        return try {
            load(params.key, params.loadSize)
        }
        catch (error: Throwable) {
            LoadResult.Error(throwable = error)
        }
    }

    /**
     * Load a page
     *
     * @param key Key
     * @param loadSize Page size
     */
    abstract suspend fun load(
        key: String?,
        loadSize: Int
    ): LoadResult<String, ITEM>

    override fun getRefreshKey(state: PagingState<String, ITEM>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Null if nothing is loaded yet or that page is the first, so the refresh starts with
            // a null key.
            anchorPage?.prevKey
        }
    }
}
