/*
 * Supplies composable content for a catalog results screen: one block places the collapsing
 * catalog toolbar, and the other adds a trailing spacer to a lazy list, sized from the list's
 * viewport.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogResultsToolbar
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Passes the tablet flag from the screen configuration and the page's listener straight to
 * CatalogResultsToolbar.
 */
fun catalogResultsToolbarLambda(
   title: String,
   state: CollapsingToolbarScaffoldState,
   expandedHeight: Dp,
   collapsedHeight: Dp,
   configuration: DeviceScreenConfiguration,
   page: CatalogResultsPage
): @Composable CollapsingToolbarScope.() -> Unit = {
   CatalogResultsToolbar(title, state, expandedHeight, collapsedHeight, configuration.isTablet, page.listener)
}

fun snapListEndSpaceLambda(
   items: List<Any?>,
   density: Density,
   state: LazyListState,
   selectedItem: Any?,
   itemSize: Dp,
   spacing: Dp
): @Composable LazyItemScope.() -> Unit = {
   if (items.size > 1) {
      // For example, take an end offset of 1000 px, so halfViewport is 500, at density 2. A
      // selected last item of size 80 dp with 8 dp spacing gives 500 - (40+8) dp, which is 500 -
      // 96 = 404 px, or 202 dp. Any other index, including -1 when the item is missing, gives 500
      // - 32 = 468 px. Lists with at most one item get no spacer.
      val halfViewport = state.layoutInfo.viewportEndOffset / 2
      val indexOf = items.indexOf(selectedItem)
      val lastIndex = items.lastIndex
      // Trailing space: half of the viewport minus the end part taken by the item and its spacing
      AtomSpace(
         width = with(density) {
            (halfViewport - ((if (indexOf == lastIndex) itemSize / 2 else spacing) + spacing).toPx().roundToInt()).toDp()
         }
      )
   }
}
