/*
 * Lays out the search results body inside a collapsing-toolbar scaffold as a fixed-column lazy
 * grid. The invoke extension reads the constructor's values and records the grid's root position
 * into positionState each time the grid is placed. It then builds the grid content through
 * searchListingContent and starts a RefreshEffect that shares the same grid state and paging
 * items, along with the toolbar state. The content and the effect are remembered on their inputs,
 * so recomposition reuses them until one of those inputs changes.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.search.common.presentationlayer.store.SearchState
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.handheld.presentationlayer.compose.templates.SearchListener

/**
 * Holds every input for one render. positionState is the only value this class writes; the others
 * are only read and passed on.
 */
class SearchScaffoldContent(
    private val isWide: Boolean,
    private val isCompact: Boolean,
    private val horizontalPadding: Dp,
    private val gridState: LazyGridState,
    private val pagingItems: LazyPagingItems<*>,
    private val searchState: SearchState,
    private val searchListener: SearchListener,
    private val errorHandler: IErrorHandler,
    private val onQueryChange: (Any?, Any?) -> Unit,
    private val showcasesController: ShowcasesController,
    private val visibleState: State<*>,
    private val onRefresh: () -> Unit,
    private val toolbarState: CollapsingToolbarScaffoldState,
    private val positionState: MutableState<Offset>
) {

    /**
     * Must be called within a CollapsingToolbarScaffoldScope, as the scaffold's body. Column
     * count: compact gives 6, else wide gives 4, else 2, so a layout that is both compact and wide
     * still gets 6.
     */
    @Composable
    operator fun CollapsingToolbarScaffoldScope.invoke() {
        // Bottom padding of the grid
        val offset = dimensionResource(R.dimen.prems_icon_offset)

        // Create a modifier to capture the position of the grid; the callback is remembered once
        val modifier = Modifier.onGloballyPositioned(
            remember {
                { coordinates: LayoutCoordinates ->
                    // Update the position when the grid is placed
                    positionState.value = coordinates.positionInRoot()
                }
            }
        )

        // Define the number of columns in the grid based on layout size
        val columns = if (isCompact) 6 else if (isWide) 4 else 2

        // Set up the grid cells and padding
        val gridCells = GridCells.Fixed(columns)
        // Top padding is zero; the bottom inset comes from the prems_icon_offset dimension read
        // above.
        val contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding, bottom = offset)
        // Row spacing doubles on wide layouts (20dp vs 10dp), while column spacing stays 12dp at
        // every size.
        val verticalArrangement = Arrangement.spacedBy(if (isWide) 20.dp else 10.dp)
        val horizontalArrangement = Arrangement.spacedBy(12.dp)

        // Create the content to be displayed in the grid
        val content = remember(
            pagingItems,
            searchState,
            errorHandler,
            searchListener,
            isCompact,
            onQueryChange,
            showcasesController,
            visibleState
        ) {
            // isCompact is passed as isLandscape. horizontalPadding is not among the remember
            // keys, so a change in padding alone keeps the previously built content.
            searchListingContent(
                data = pagingItems,
                state = searchState,
                errorHandler = errorHandler,
                searchListener = searchListener,
                isLandscape = isCompact,
                onQueryChange = onQueryChange,
                showcasesController = showcasesController,
                visibleState = visibleState,
                horizontalPadding = horizontalPadding
            )
        }

        // Display the lazy grid with the specified properties
        LazyVerticalGrid(
            columns = gridCells,
            modifier = modifier,
            state = gridState,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            content = content
        )

        // Effect keyed on Unit, launched once for this scope
        val refreshEffect = remember(onRefresh, toolbarState, gridState, pagingItems) {
            // Rebuilt only when one of its four inputs changes; the same gridState and pagingItems
            // drive both the grid above and this effect.
            RefreshEffect(
                onRefresh = onRefresh,
                toolbarState = toolbarState,
                gridState = gridState,
                pagingItems = pagingItems
            )
        }
        // The key is the constant Unit, so it never changes between recompositions; only
        // refreshEffect varies, when its remembered inputs change.
        LaunchedMainEffect(key1 = Unit, block = refreshEffect)
    }
}
