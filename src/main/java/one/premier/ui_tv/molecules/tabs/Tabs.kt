/*
 * Draws a horizontally scrollable row of Tab items, spaced by tab type through TabsTokens; the tab
 * whose id equals selectedId shows its selectedText, the rest show their unselectedText, and a
 * click on any tab passes its TabItem to onClick.
 */
package one.premier.ui_tv.molecules.tabs

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import one.premier.ui_tv.molecules.tab.Tab
import one.premier.ui_tv.molecules.tab.TabProperties

@Composable
fun Tabs(
    items: ImmutableList<TabsProperties.TabItem>,
    modifier: Modifier = Modifier,
    type: TabProperties.Type = TabProperties.Type.Primary,
    state: TabProperties.State = TabProperties.State.Default,
    selectedId: Int? = null,
    onClick: (TabsProperties.TabItem) -> Unit = {},
) {
    // The scroll state is remembered so that the scroll position survives recomposition.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(TabsTokens.horizontalPadding(type)),
        verticalAlignment = Alignment.Top,
    ) {
        items.forEach {
            // When selectedId is null no tab matches, and if ids repeat, every tab sharing the
            // selected id counts as selected.
            val isSelected by rememberUpdatedState(selectedId == it.id)
            val text = if (isSelected) {
                it.selectedText
            } else {
                it.unselectedText
            }
            Tab(
                text = text,
                type = type,
                state = state,
                enabled = isSelected,
                onClick = { onClick(it) },
            )
        }
    }
}
