package one.premier.features.catalog.presentationlayer

import gpm.premier.component.presentationlayer.States
import one.premier.base.flux.IAction
import one.premier.features.catalog.businesslayer.RemoteFilterSource

/**
 * Actions of the catalog home page, reduced by [CatalogHomeStore].
 */
sealed class CatalogHomeAction : IAction {

    /** State of the catalog page info and its showcases. */
    data class UpdatePageInfo(val state: States<Unit>) : CatalogHomeAction()

    /** The category filter shown above the showcases. */
    data class UpdateCategories(val categories: RemoteFilterSource.Categories) : CatalogHomeAction()

    /** Loading the categories failed. */
    data class CatalogError(val error: Throwable) : CatalogHomeAction()

    data class UpdateUserSubscription(val hasSubscription: Boolean?) : CatalogHomeAction()

    data class UpdateListPosition(
        val firstVisibleItemIndex: Int,
        val firstVisibleItemScrollOffset: Int,
    ) : CatalogHomeAction()
}
