/*
 * Defines the catalog screen's actions: loading page info, requesting and acknowledging focus on
 * the first item, reporting errors, and delivering loaded content.
 */
package one.premier.features.catalog.presentationlayer

import androidx.paging.PagingData
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.coroutines.flow.Flow
import one.premier.base.common.IAction
import one.premier.features.catalog.businesslayer.CatalogQuery

internal sealed class CatalogAction : IAction {
    data object LoadPageInfo : CatalogAction()
    data object FocusOnFirstItem : CatalogAction()
    data object OnFirstItemFocused : CatalogAction()

    data class Error(
        val error: Throwable,
        val query: CatalogQuery? = null,
    ) : CatalogAction()

    /**
     * content is a paging flow rather than loaded items, so pages load as it is collected.
     */
    data class Data(
        val query: CatalogQuery,
        val hasSubscription: Boolean,
        val content: Flow<PagingData<ResultsItemCardgroup>>,
    ) : CatalogAction()
}
