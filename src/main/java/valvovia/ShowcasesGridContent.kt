/*
 * Fills a lazy grid in a fixed order: an optional placeholder item, the showcase section, the
 * paged items or their loading and empty fillers, then an append progress or error footer. Every
 * choice is made from the captured states and load states at the time the grid content is built.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.handheld.presentationlayer.compose.organisms.catalog.`ComposableSingletons$CatalogResultsOrganismKt`
import one.premier.ui_core.snackbar.SnackbarHostState

class ShowcasesGridContent(
    val showcasesReady: State<Boolean>,
    val controller: ShowcasesController,
    val showcasesState: ShowcasesState,
    val topPadding: Float,
    val onShowcaseClick: Function1<ShowcaseItem, Unit>,
    val pagingItems: LazyPagingItems<*>?,
    val spanCount: Int,
    val snackbarHostState: SnackbarHostState,
    val showPlaceholder: MutableState<Boolean>,
    val refreshState: LoadState,
    val onRetry: Function2<Any?, Any?, Unit>,
    val isCompact: Boolean
): Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        val boolVal = this.showPlaceholder.value
        if(boolVal){
            // The placeholder item is emitted first, and its span comes from GridSpanLambda with
            // spanCount and kind 4.
            scope.item(span = GridSpanLambda(this.spanCount, 4),
                content = `ComposableSingletons$CatalogResultsOrganismKt`.`lambda$521329302`)
        }
        // A shown placeholder alone is enough to emit the showcase section; its item height is
        // fixed at 20 dp.
        if(this.showcasesReady.value || this.showPlaceholder.value){
            scope.showcasesOrganism(this.controller, this.showcasesState, Dp(this.topPadding),
                itemHeight = Dp(20f), onShowcaseClick = this.onShowcaseClick)
        }
        val pagingItems = this.pagingItems
        if (pagingItems != null) {
            val placeholderShown = this.showPlaceholder.value
            val refreshState = this.refreshState
            // Only NotLoading and Loading refresh states add cells here, so an Error refresh adds
            // nothing from this block.
            if (refreshState is LoadState.NotLoading) {
                // With no placeholder and zero loaded items, 20 fixed cells replace the list. If
                // the placeholder shows and there are 0 items, the else branch runs instead and
                // emits no paged cells, but it still adds the trailing item.
                if (!placeholderShown && pagingItems.itemCount == 0) {
                    scope.items(20,
                        itemContent = `ComposableSingletons$CatalogResultsOrganismKt`.`lambda$1939844997`)
                } else {
                    // Each paged cell is keyed by PagingItemKey and drawn by PagingGridItemContent
                    // with onRetry and isCompact; a single trailing item follows.
                    scope.items(pagingItems.itemCount, key = PagingItemKey(pagingItems, 0),
                        itemContent = (composableLambdaInstance(1539645404, true,
                            PagingGridItemContent(pagingItems, this.onRetry, this.isCompact))
                            as (@Composable LazyGridItemScope.(Int) -> Unit)))
                    scope.item(content = `ComposableSingletons$CatalogResultsOrganismKt`.`lambda$_521926941`)
                }
            } else if (refreshState == LoadState.Loading) {
                // While a refresh is loading, 20 fixed cells from another shared lambda are
                // emitted instead of paged items.
                scope.items(20,
                    itemContent = `ComposableSingletons$CatalogResultsOrganismKt`.`lambda$_421349644`)
            }
        }
        // When pagingItems is null, append is null and neither footer branch runs.
        val append = pagingItems?.loadState?.append
        if (append == LoadState.Loading) {
            scope.item(span = GridSpanLambda(this.spanCount, 5),
                content = `ComposableSingletons$CatalogResultsOrganismKt`.`lambda$488831610`)
        } else if (append is LoadState.Error) {
            // An append error adds an item spanned by GridSpanLambda kind 6 that shows
            // SnackbarPagingContent with the snackbar host and paging items.
            scope.item(span = GridSpanLambda(this.spanCount, 6),
                content = (composableLambdaInstance(1459273571, true,
                    SnackbarPagingContent(1, this.snackbarHostState, pagingItems))
                    as (@Composable LazyGridItemScope.() -> Unit)))
        }
    }
}
