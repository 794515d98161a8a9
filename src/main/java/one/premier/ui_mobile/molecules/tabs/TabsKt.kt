/*
 * Draws a horizontally scrollable row of tabs from a list of items and marks the one whose id
 * equals selectedId. The gap between tabs comes from TabsTokens for the given type and size. Each
 * item is drawn by Tab with the shared type, size and state, and a click passes the item back to
 * the caller.
 */
@file:JvmName("TabsKt")

package one.premier.ui_mobile.molecules.tabs

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.ImmutableList

import one.premier.ui_mobile.molecules.tab.Tab
import one.premier.ui_mobile.molecules.tab.TabProperties

@Composable
public fun Tabs(
    items: ImmutableList<TabsProperties.TabItem>,
    modifier: Modifier = Modifier,
    type: TabProperties.Type = TabProperties.Type.Primary,
    size: TabProperties.Size = TabProperties.Size.M,
    state: TabProperties.State = TabProperties.State.Default,
    selectedId: Int? = null,
    onTabClick: (TabsProperties.TabItem) -> Unit = {}
) {
    // The gap is chosen from type and size; for example, Primary with M gives Padding.x6.
    val horizontalArrangement = Arrangement.spacedBy(
        TabsTokens.horizontalPadding(type, size)
    )

    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        for (item in items) {
            // A null selectedId leaves every tab unselected. Items that share the selected id are
            // all shown as selected.
            val isSelected by rememberUpdatedState(selectedId != null && selectedId == item.id)
            // The label follows the selection, so an item can show different text when it is
            // picked.
            val text = if (isSelected) item.selectedText else item.unselectedText
            // The click lambda is remembered per onTabClick and item, so Tab gets the same
            // instance across recompositions until one of them changes.
            Tab(
                text = text,
                type = type,
                state = state,
                size = size,
                icon = item.icon,
                selected = isSelected,
                onClick = remember(onTabClick, item) { { onTabClick(item) } }
            )
        }
    }
}
