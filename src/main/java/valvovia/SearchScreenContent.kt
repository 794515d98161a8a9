/*
 * Builds two parts of the search screen from one SearchState and sends user events to a shared
 * SearchListener. One part is the toolbar with the query field. The other is a grid item that
 * shows either the search history or an empty-history placeholder. Both parts read the state
 * object passed in when the holder was built.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import me.onebone.toolbar.CollapsingToolbarScope
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.features.search.api.businesslayer.objects.SearchHistory
import one.premier.features.search.common.presentationlayer.store.SearchState
import one.premier.handheld.presentationlayer.compose.organisms.search.SearchHistoryOrganism
import one.premier.handheld.presentationlayer.compose.templates.NoSearchHistory
import one.premier.handheld.presentationlayer.compose.templates.SearchListener
import one.premier.handheld.presentationlayer.compose.templates.SearchQueryField

internal class SearchScreenContent(
    private val state: SearchState,
    private val listener: SearchListener,
) {

    /**
     * The CollapsingToolbarScope receiver means this can only be called inside a collapsing
     * toolbar's content.
     */
    @Composable
    fun CollapsingToolbarScope.SearchToolbarContent() {
        AtomSpace(0.dp)

        // Keeps the query field at the bottom start whether the toolbar is collapsed or expanded.
        SearchQueryField(
            modifier = Modifier.road(Alignment.BottomStart, Alignment.BottomStart),
            queryValue = state.queryValue,
            displayText = state.displayText?.prompt,
            listener = listener,
        )
    }

    @Composable
    fun LazyGridItemScope.SearchHistoryContent() {

        val searchHistory: States<List<SearchHistory>>? = state.searchHistory
        // The placeholder shows in three cases: the state is null, getOrNull returns null, or the
        // list has no items.
        if (searchHistory == null || searchHistory.getOrNull().isNullOrEmpty()) {
            NoSearchHistory()
        } else {
            // This branch assumes only a Success state gives a non-empty getOrNull result, so the
            // cast holds and its list is shown.
            SearchHistoryOrganism(
                (state.searchHistory as Success<List<SearchHistory>>).result,
                listener,
            )
        }
    }
}
