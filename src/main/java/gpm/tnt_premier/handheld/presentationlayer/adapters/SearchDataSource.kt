/*
 * Paging source for film search keyed by cursor strings that the provider returns: the first load
 * runs the query, later loads follow the next or previous keys, and any failure becomes an error
 * result.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState

import gpm.tnt_premier.downloads.businesslayer.providers.SearchFilmsProvider
import gpm.tnt_premier.objects.Film

import toothpick.Scope
import toothpick.Toothpick

class SearchDataSource(private val query: String): PagingSource<String, Film>() {

    private val diScope: Scope = Toothpick.openScope("app scope")

    private val searchFilmsProvider by lazy { diScope.getInstance(SearchFilmsProvider::class.java) }

    override var keyReuseSupported = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Film> = try {
        // A null key, or a null result from searchFilmsNext, falls back to a fresh search for the
        // query.
        val root = params.key?.let {
            searchFilmsProvider.searchFilmsNext(it)
        } ?: searchFilmsProvider.searchFilms(query)
        // Null results throw here and are returned through the catch as LoadResult.Error.
        val data = root.results!!.filterNotNull()
        LoadResult.Page(data, root.previous, root.next)
    } catch (e: Throwable) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<String, Film>): String? {
        // Refresh reloads from the previous key of the page nearest the anchor; if that key is
        // null, the load runs the query again.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }
}
