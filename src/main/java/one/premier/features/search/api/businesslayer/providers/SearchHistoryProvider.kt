/*
 * Fetches, saves and clears a user's search history through a profile accessor that Koin supplies.
 * Each method passes its work lambda and callback to the inherited execute and returns nothing, so
 * the caller gets the outcome through the callback. All three methods share one accessor, resolved
 * on first use.
 */
package one.premier.features.search.api.businesslayer.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.objects.search.SearchHistoryBody
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import one.premier.features.search.api.businesslayer.objects.SearchHistory
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

class SearchHistoryProvider : AbstractCoroutineProvider() {
    /**
     * Koin's root scope is captured when the provider is built, but the accessor itself is looked
     * up only on the first read of api.value.
     */
    private val api: Lazy<IUmaProfileOnlineAccessor> = run {
        val rootScope = KoinJavaComponent.getKoin().scopeRegistry.rootScope
        lazy(KoinPlatformTools.defaultLazyMode()) {
            rootScope.get<IUmaProfileOnlineAccessor>(IUmaProfileOnlineAccessor::class, null, null)
        }
    }

    fun getSearchHistory(limit: Int, callback: (List<SearchHistory>?, Throwable?) -> Unit) {
        execute(callback) {
            // A response without a result throws here inside the execute block, so nothing is
            // mapped for it.
            api.value.getSearchHistory(limit).result!!.items.map { item ->
                SearchHistory(
                    query = item.query
                )
            }
        }
    }

    fun saveSearch(query: String, callback: (Any?, Throwable?) -> Unit) {
        execute(callback) {
            api.value.saveSearchHistory(SearchHistoryBody(query))
        }
    }

    fun clearSearchHistory(callback: (Any?, Throwable?) -> Unit) {
        execute(callback) {
            api.value.clearSearchHistory()
        }
    }
}
