/*
 * Draws one season tab by comparing its id with the selected season. It picks the long or short
 * label to match and passes a remembered click handler to the shared Tab as a secondary tab.
 */
package one.premier.ui_tv.molecules.tabcomb

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import valvovia.TabItemClickLambda
import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.molecules.tab.Tab
import one.premier.ui_tv.molecules.tab.TabProperties
import one.premier.ui_tv.molecules.tabs.TabsProperties

@Composable
internal fun TabItemContent(
    tab: TabsProperties.TabItem,
    selectedSeason: Int,
    tokens: TabCombTokens,
    onSelectSeason: (Int) -> Unit
) {
    // Recomputed on every recomposition, so a change to selectedSeason flips the label and the
    // selected flag together.
    val isItemSelected by rememberUpdatedState(selectedSeason == tab.id)
    val tabModifier = Modifier
        .padding(top = Padding.x6)
        .defaultMinSize(minWidth = tokens.UNSELECTED_TAB_WIDTH)
        .animateContentSize()
    // The handler is recreated only when the callback or tab changes, so Tab otherwise receives
    // the same onClick instance across recompositions.
    val onClick = remember(onSelectSeason, tab) { TabItemClickLambda(onSelectSeason, tab) }

    Tab(
        modifier = tabModifier,
        text = if (isItemSelected) tab.selectedText else tab.unselectedText,
        type = TabProperties.Type.Secondary,
        state = TabProperties.State.Default,
        isSelected = isItemSelected,
        onClick = onClick,
    )
}
