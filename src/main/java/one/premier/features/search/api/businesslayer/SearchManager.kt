/*
 * Gates reading, saving and clearing search history on the user being authorized. When authorized,
 * calls go to the history provider; otherwise the callback is answered at once with an empty list
 * or a placeholder object and no error. Film search paging sources are handed out without any
 * authorization check.
 */
package one.premier.features.search.api.businesslayer

import androidx.paging.PagingSource
import gpm.tnt_premier.objects.Film
import one.premier.features.search.api.businesslayer.objects.SearchHistory
import one.premier.features.search.api.businesslayer.providers.SearchHistoryProvider
import one.premier.features.search.api.presentationlayer.utils.SearchDataSource
import one.premier.features.server.businesslayer.INetworkMetadata
import org.koin.java.KoinJavaComponent

class SearchManager {
    /**
     * isAuthorized is read on each call rather than cached here.
     */
    private val networkMetadata: INetworkMetadata by KoinJavaComponent.getKoin().inject()
    private val searchHistoryProvider: SearchHistoryProvider by KoinJavaComponent.getKoin().inject()

    fun getSearchHistory(limit: Int, callback: (List<SearchHistory>?, Throwable?) -> Unit) {
        val isAuthorized = networkMetadata.isAuthorized
        if (isAuthorized) {
            searchHistoryProvider.getSearchHistory(limit, callback)
        } else {
            callback(emptyList(), null)
        }
    }

    /**
     * A fresh paging source of the films found for [query], loaded page by page from page 1.
     */
    fun searchPagingSource(query: String): PagingSource<Int, Film> = SearchDataSource(query)

    fun saveSearch(query: String, callback: (Any?, Throwable?) -> Unit) {
        // After trimming, a query such as " ab " has length 2 and is not saved. The callback still
        // gets a non-null result and no error, so callers cannot tell it was skipped.
        val saveStringLength = 3
        val isSaveSearchHistory = query.trim().length >= saveStringLength &&
            networkMetadata.isAuthorized

        if (isSaveSearchHistory) {
            searchHistoryProvider.saveSearch(query.trim(), callback)
        } else {
            callback(Any(), null)
        }
    }

    fun clearSearchHistory(callback: (Any?, Throwable?) -> Unit) {
        val isAuthorized = networkMetadata.isAuthorized
        if (isAuthorized) {
            searchHistoryProvider.clearSearchHistory(callback)
        } else {
            callback(Any(), null)
        }
    }
}
