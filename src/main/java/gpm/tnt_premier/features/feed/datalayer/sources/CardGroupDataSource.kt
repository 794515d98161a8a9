/*
 * Supplies pages of card-group items to Android Paging, keyed by String. Either constructor builds
 * the loading strategy, and load hands each request to it, turning any thrown error into an error
 * result.
 */
package gpm.tnt_premier.features.feed.datalayer.sources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import valvovia.FeedCardGroupPagingSource
import valvovia.FeedCardQuery

class CardGroupDataSource(
    private val strategy: FeedCardGroupPagingSource,
) : PagingSource<String, ResultsItemCardgroup>() {

    constructor(
        objectId: String,
        style: String,
        name: String,
        pictureType: String,
        isSensitiveContent: Boolean? = null,
        filterParams: Map<String, String>,
    ) : this(
        strategy = FeedCardQuery(
            objectId,
            style,
            name,
            pictureType,
            isSensitiveContent,
            filterParams,
        )
    )

    constructor(
        url: String,
        style: String,
        filterParams: Map<String, String>,
    ) : this(FeedCardGroupPagingSource(url, style, filterParams))

    /**
     * Set to true so Paging accepts the same key appearing in consecutive loads instead of
     * failing.
     */
    override var keyReuseSupported: Boolean = true

    override fun getRefreshKey(state: PagingState<String, ResultsItemCardgroup>): String? {
        return state.anchorPosition?.let {
            // Refresh restarts from the page before the one nearest the anchor; a null here, such
            // as for the first page, starts from no key.
            state.closestPageToPosition(it)?.prevKey
        }
    }

    @Suppress("Detekt.TooGenericExceptionCaught")
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ResultsItemCardgroup> {
        return try {
            strategy.load(params)
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }
}
