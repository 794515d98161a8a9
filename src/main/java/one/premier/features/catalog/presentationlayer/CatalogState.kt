package one.premier.features.catalog.presentationlayer

import androidx.paging.PagingData
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.coroutines.flow.Flow
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.features.catalog.businesslayer.CatalogQuery

/**
 * The catalog results: the query they were asked for, its pages and whether the user has a
 * subscription; [error] is the last load's failure.
 */
data class CatalogState(
    val catalogQuery: CatalogQuery? = null,
    val hasSubscription: Boolean = false,
    val content: Flow<PagingData<ResultsItemCardgroup>>? = null,
    val error: Throwable? = null,
) : IState

class CatalogStore : AbstractStore<CatalogState>(initialState = CatalogState()) {

    override fun newState(oldState: CatalogState, action: IAction): CatalogState {
        return when (action) {
            is CatalogAction.Data -> oldState.copy(
                catalogQuery = action.query,
                hasSubscription = action.hasSubscription,
                content = action.content,
                error = null,
            )
            is CatalogAction.Error -> oldState.copy(error = action.error)
            else -> oldState
        }
    }
}
