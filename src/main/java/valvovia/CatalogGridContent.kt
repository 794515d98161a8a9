/*
 * Shows the catalog categories in a lazy vertical grid that fills the width, with the grid's item
 * builder created from the categories, page, controller and state and kept across recompositions.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogHomePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Scroll position lives in the caller's gridState, so it survives when this composable recomposes.
 */
@Composable
internal fun CatalogGridContent(
    horizontalPagePadding: Dp,
    bottomPagePadding: Dp,
    deviceScreenConfiguration: DeviceScreenConfiguration,
    gridState: LazyGridState,
    categories: RemoteFilterSource.Categories,
    page: CatalogHomePage,
    controller: ShowcasesController,
    state: ShowcasesState,
) {
    // Tablets get two columns and other devices one, and the 12 dp spacing only falls between
    // columns, so it has no effect with a single column; padding adds start, end and bottom space
    // but none on top.
    LazyVerticalGrid(
        modifier = Modifier.fillMaxWidth(),
        state = gridState,
        columns = GridCells.Fixed(if (deviceScreenConfiguration.isTablet) 2 else 1),
        contentPadding = PaddingValues(
            start = horizontalPagePadding,
            end = horizontalPagePadding,
            bottom = bottomPagePadding
        ),
        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
        content = remember(categories, deviceScreenConfiguration, page, controller, state, horizontalPagePadding) {
            // The builder is recreated only when one of the remember keys changes; gridState and
            // bottomPagePadding are not keys because the builder does not take them.
            CatalogGridItemsContent(categories, deviceScreenConfiguration, page, controller, state, horizontalPagePadding, 0)
        }
    )
}
