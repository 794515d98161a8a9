package valvovia

import androidx.paging.PagingSource
import gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import org.koin.java.KoinJavaComponent

/**
 * How a card group's pages are loaded: [load] answers one paging request, keyed by page url,
 * through the feed provider.
 */
abstract class CardGroupPagingStrategy {

    protected val feedProvider: FeedProvider by KoinJavaComponent.getKoin().inject()

    abstract suspend fun load(
        params: PagingSource.LoadParams<String>
    ): PagingSource.LoadResult<String, ResultsItemCardgroup>
}
