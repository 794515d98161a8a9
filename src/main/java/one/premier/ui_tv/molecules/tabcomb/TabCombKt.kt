/*
 * Shows a horizontal, scrollable row of season tabs. Each season number becomes a tab item
 * carrying a long and a short label, and TabItemContent draws each item and reports clicks through
 * onSelectSeason. The scroll position lives in the passed TabCombState, and the requester lets
 * callers move focus into the row.
 */
@file:JvmName("TabCombKt")

package one.premier.ui_tv.molecules.tabcomb

import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import valvovia.CustomBringIntoViewSpec
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_tv.molecules.tabs.TabsProperties

@Composable
fun TabComb(
    seasons: ImmutableList<Int>,
    selectedSeason: Int,
    modifier: ButtonParams? = null,
    state: TabCombState = rememberTabCombState(),
    requester: FocusRequester = remember { FocusRequester() },
    onSelectSeason: (Int) -> Unit
) = with(TabCombTokens) {
    // Tab items are rebuilt only when the seasons list changes, so recompositions caused by a new
    // selectedSeason reuse them.
    val tabItems = remember(seasons) {
        seasons.map { season ->
            TabsProperties.TabItem(
                id = season,
                selectedText = seasonText(season, true),
                unselectedText = seasonText(season, false)
            )
        }.toImmutableList()
    }
    // Overrides how children are brought into view inside this row, using one remembered
    // CustomBringIntoViewSpec instance.
    CompositionLocalProvider(LocalBringIntoViewSpec provides remember { CustomBringIntoViewSpec() }) {
        LazyRow(
            modifier = Modifier.focusRequester(requester),
            state = state.lazyListState,
        ) {
            items(tabItems) { tab ->
                TabItemContent(tab, selectedSeason, TabCombTokens, onSelectSeason)
            }
        }
    }
}
