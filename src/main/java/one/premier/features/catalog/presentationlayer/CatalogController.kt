package one.premier.features.catalog.presentationlayer

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.features.catalog.R
import one.premier.features.catalog.businesslayer.CatalogPagingSource
import one.premier.features.catalog.businesslayer.CatalogQuery
import org.koin.java.KoinJavaComponent

/**
 * The catalog results of the filters' query: each query gets its own pager of the catalog's
 * films. The controller handles its store's events ([CatalogEventHandler]) while [scope] lives.
 */
class CatalogController(
    val scope: CoroutineScope,
    val context: Lazy<Context>,
) : IController<CatalogState> {

    override val store: CatalogStore = CatalogStore()

    override val dispatcher: Dispatcher = Dispatcher().apply { add(store) }

    val subscriptionStore: SubscriptionStore by KoinJavaComponent.inject(SubscriptionStore::class.java)

    init {
        // A newer event cancels the handling of an earlier one.
        scope.launch { event().collectLatest { CatalogEventHandler(this@CatalogController).handle(it) } }
    }

    /**
     * The pages of the catalog for [query], [PAGE_SIZE] films a page.
     */
    fun pager(query: CatalogQuery): Flow<PagingData<ResultsItemCardgroup>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            CatalogPagingSource(query, context.value.getString(R.string.catalog_picture_type), PAGE_SIZE)
        }.flow.cachedIn(scope)

    /**
     * Loads the results of [query]; the pages already held for the same query are kept unless
     * [force] is set.
     */
    fun queryCatalog(query: CatalogQuery, force: Boolean) {
        scope.launch { CatalogDataLoader(this@CatalogController, query, force).load() }
    }

    /**
     * The filters changed to [query]: its results are loaded.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadFilterPageInfo(query: CatalogQuery, enableOnboardings: Boolean) {
        queryCatalog(query, false)
    }

    /**
     * Loads the results of the current query again.
     */
    fun handleLoadPageInfo() {
        currentValue.catalogQuery?.let { queryCatalog(it, true) }
    }

    companion object {
        const val PAGE_SIZE = 12
    }
}
