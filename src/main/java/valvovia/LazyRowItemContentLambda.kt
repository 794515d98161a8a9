/*
 * Renders one season tab for each item of a lazy row. Each tab is labelled with its season number
 * and shown as selected when that number equals selectedNumber. A click first reports the season
 * to onSeasonSelected, then launches a coroutine in scope that animates listState to the tab's
 * position shifted by startIndex. The Function4 invoke passes its arguments straight on to the
 * composable content. The index given must lie within items, or the lookup throws.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import one.premier.features.player.R
import one.premier.features.player.data.states.MssSeason
import one.premier.ui_mobile.molecules.tab.Tab
import one.premier.ui_mobile.molecules.tab.TabProperties

class LazyRowItemContentLambda(
    val items: ImmutableList<MssSeason>,
    val selectedNumber: Int?,
    val onSeasonSelected: (season: MssSeason) -> Unit,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val startIndex: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    // Season tab shown for one item of the lazy row.
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val season = items[index]
        val number = season.number
        val isSelected = selectedNumber == number
        val onClick: () -> Unit = remember(onSeasonSelected, season, scope, listState, index) {
            {
                // The selection callback runs synchronously, and the scroll starts afterwards in
                // its own coroutine.
                onSeasonSelected(season)
                scope.launch {
                    // The target is index plus startIndex. For example, tab index 2 with
                    // startIndex 1 scrolls to row item 3.
                    listState.animateScrollToItem(index = index + startIndex)
                }
            }
        }
        Tab(
            text = stringResource(
                id = R.string.player_mss_season_tab_title,
                formatArgs = arrayOf(season.number.toString())
            ),
            size = TabProperties.Size.S,
            isSelected = isSelected,
            onClick = onClick
        )
    }

    // A composable lambda is compiled to this Function4 shape, so the arguments are handed straight on.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(p1, p2, p3, p4)
    }
}
