/*
 * Pages film search results for one fixed query, with integer page keys starting at 1. load turns
 * the callback-based SearchFilmsProvider into a suspending call. It suspends until
 * SearchFilmsLoadCallback, which holds the continuation, this source and the page number, resumes
 * it.
 */
package one.premier.features.search.api.presentationlayer.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.objects.Film
import kotlinx.coroutines.suspendCancellableCoroutine
import valvovia.SearchFilmsLoadCallback
import one.premier.features.search.api.businesslayer.providers.SearchFilmsProvider
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class SearchDataSource(
    private val query: String,
    val onError: (Throwable) -> Unit = {},
) : PagingSource<Int, Film>() {

    override var keyReuseSupported = true

    private val searchFilmsProvider: Lazy<SearchFilmsProvider> = run {
        val rootScope = KoinJavaComponent.getKoin().scopeRegistry.rootScope
        lazy(KoinPlatformTools.defaultLazyMode()) {
            rootScope.get<SearchFilmsProvider>(SearchFilmsProvider::class, null, null)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Film>): Int? {
        val pos = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(pos)

        // The key comes from the page nearest the anchor. For example, prevKey 2 gives 3, or with
        // no prevKey, nextKey 2 gives 1. With no anchor the result is null, so load starts again
        // from page 1.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Film> {
        val page = params.key ?: FIRST_PAGE
        return suspendCancellableCoroutine { continuation ->
            searchFilmsProvider.value.searchFilms(
                query = query,
                page = page,
                callback = SearchFilmsLoadCallback(
                    continuation,
                    this,
                    page
                ),
            )
        }
    }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
