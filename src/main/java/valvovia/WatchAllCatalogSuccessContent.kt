/*
 * Chooses the collapsing toolbar for a watch-all catalog result. When the state has no background,
 * the plain results toolbar is shown. Otherwise the background toolbar also gets the title and the
 * background from the state's init data. Both toolbars receive the same scope, query, scaffold
 * state, heights, compact flag and listener.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

import one.premier.features.catalog.presentationlayer.WatchAllCatalogState
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogResultsToolbar
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener
import one.premier.handheld.presentationlayer.compose.molecules.catalog.WatchAllCatalogResultToolbar

class WatchAllCatalogSuccessContent(
    private val catalogState: WatchAllCatalogState,
    private val searchQuery: String,
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val collapsedHeight: Dp,
    private val expandedHeight: Dp,
    private val isCompact: Boolean,
    private val listener: IListener,
    private val title: String,
) {
    @Composable
    operator fun invoke(scope: CollapsingToolbarScope) {
        if (catalogState.hasNoBackground) {
            CatalogResultsToolbar(scope, searchQuery, scaffoldState, collapsedHeight, expandedHeight, isCompact, listener)
        } else {
            WatchAllCatalogResultToolbar(
                scope,
                searchQuery,
                title,
                catalogState.initData?.background,
                scaffoldState,
                collapsedHeight,
                expandedHeight,
                isCompact,
                listener
            )
        }
    }
}
