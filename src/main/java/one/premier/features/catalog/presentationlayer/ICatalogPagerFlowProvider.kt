/*
 * Supplies a stream of paged card groups for a given catalog query, for consumers of the paging
 * library.
 */
package one.premier.features.catalog.presentationlayer

import androidx.paging.PagingData
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.coroutines.flow.Flow
import one.premier.features.catalog.businesslayer.CatalogQuery

interface ICatalogPagerFlowProvider {
    fun getCatalogPagerFlow(query: CatalogQuery): Flow<PagingData<ResultsItemCardgroup>>
}
