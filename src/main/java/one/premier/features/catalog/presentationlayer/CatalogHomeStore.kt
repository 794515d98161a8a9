package one.premier.features.catalog.presentationlayer

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.features.catalog.businesslayer.RemoteFilterSource

/**
 * State of the catalog home page: the page info load, the category filter, the subscription flag
 * and the saved list position.
 */
data class CatalogHomeState(
    val pageInfo: States<Unit> = Pending(),
    val categories: RemoteFilterSource.Categories? = null,
    val hasSubscription: Boolean = false,
    val firstVisibleItemIndex: Int = 0,
    val firstVisibleItemScrollOffset: Int = 0,
)

class CatalogHomeStore : AbstractStore<CatalogHomeState>(initialState = CatalogHomeState()) {

    override fun newState(oldState: CatalogHomeState, action: IAction): CatalogHomeState {
        return when (action) {
            is CatalogHomeAction.UpdatePageInfo -> oldState.copy(pageInfo = action.state)
            is CatalogHomeAction.UpdateCategories -> oldState.copy(categories = action.categories)
            is CatalogHomeAction.CatalogError -> oldState.copy(pageInfo = Fail(action.error))
            // A null answer (status unknown) counts as no subscription.
            is CatalogHomeAction.UpdateUserSubscription -> oldState.copy(hasSubscription = action.hasSubscription == true)
            is CatalogHomeAction.UpdateListPosition -> oldState.copy(
                firstVisibleItemIndex = action.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = action.firstVisibleItemScrollOffset,
            )
            else -> oldState
        }
    }
}
