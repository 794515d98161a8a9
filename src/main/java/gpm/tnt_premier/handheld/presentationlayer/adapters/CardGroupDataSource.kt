/*
 * Loads pages of feed cards for Android Paging, where each page key is a URL string. The work is
 * handed to a strategy. UrlStrategy fetches a URL through FeedProvider's callback API and turns
 * the reply's previous and next links into page keys. ParamsStrategy starts with an empty key, so
 * the first page is requested by object id, style and name, and each later page follows the links
 * in the reply. Callbacks are bridged to suspend calls with suspendCoroutine.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import toothpick.Scope
import toothpick.Toothpick

class CardGroupDataSource(val strategy: AbstractStrategy) : PagingSource<String, ResultsItemCardgroup>() {

    /**
     * Setting this to true tells Paging that one key may be used for more than one load.
     */
    override var keyReuseSupported: Boolean = true

    /**
     * Builds a source that starts from object parameters instead of a URL.
     */
    constructor(objectId: String, style: String, name: String) : this(ParamsStrategy(objectId, style, name))

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ResultsItemCardgroup> {
        try {
            return strategy.execute(params)
        } catch (e: Throwable) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Returns the previous key of the page nearest the anchor. With no anchor or no previous link,
     * it returns null, so the refresh starts from the strategy's initial key.
     */
    override fun getRefreshKey(state: PagingState<String, ResultsItemCardgroup>): String? {
        // Refresh from the previous key of the page closest to the anchor position
        val prevKey = state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey
        }

        return prevKey
    }

    abstract class AbstractStrategy {
        /**
         * Every strategy opens the app scope when it is constructed, but FeedProvider is only
         * looked up from it on first use.
         */
        val diScope: Scope = Toothpick.openScope("app scope")
        val feedProvider: FeedProvider by lazy { diScope.getInstance(FeedProvider::class.java) }

        abstract suspend fun execute(params: LoadParams<String>): Page<String, ResultsItemCardgroup>

        fun toEntities(list: List<ResultsItemCardgroup?>): List<ResultsItemCardgroup> {
            return list.filterNotNull()
        }
    }

    open class UrlStrategy(val initialUrl: String) : AbstractStrategy() {
        override suspend fun execute(params: LoadParams<String>): Page<String, ResultsItemCardgroup> {
            // The first load has a null key and falls back to initialUrl.
            val currentKey = params.key ?: initialUrl
            val response = load(false, currentKey, params.loadSize)
            // A null previous or next key tells Paging there are no more pages in that direction.
            return Page(
                toEntities(response.results),
                fixUrl(response.previous),
                fixUrl(response.next)
            )
        }

        open suspend fun load(force: Boolean, key: String, loadSize: Int): Cardgroup {
            return suspendCoroutine { continuation ->
                feedProvider.feedCardface(force, key) { result, error ->
                    if (result != null) {
                        continuation.resume(result)
                    } else if (error != null) {
                        continuation.resumeWithException(error)
                    }
                }
            }
        }

        /**
         * A null or blank link becomes null, which ends paging. Any other link is passed through
         * FeedProvider.getFixedUrl.
         */
        fun fixUrl(url: String?): String? =
            if (url.isNullOrBlank()) {
                null
            } else {
                feedProvider.getFixedUrl(url)
            }
    }

    /**
     * The empty initialUrl makes the first request's key "", which load sends to initialLoad.
     */
    class ParamsStrategy(val objectId: String, val style: String, val name: String) : UrlStrategy("") {
        override suspend fun load(force: Boolean, key: String, loadSize: Int): Cardgroup {
            // For example, the first load gives params.key null, so the key becomes "" and
            // initialLoad(loadSize) runs. A later load with a fixed next URL goes to feedCardface.
            return if (key.isEmpty()) {
                initialLoad(loadSize)
            } else {
                super.load(force, key, loadSize)
            }
        }

        private suspend fun initialLoad(loadSize: Int): Cardgroup {
            return suspendCoroutine { continuation ->
                feedProvider.feedCard(false, objectId, style, name, loadSize,
                    loadSize) { result, error ->
                    if (result != null) {
                        continuation.resume(result)
                    } else if (error != null) {
                        continuation.resumeWithException(error)
                    }
                }
            }
        }
    }
}
