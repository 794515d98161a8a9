/*
 * Renders a horizontally scrolling row of season tabs, one per number in seasons, and reports taps
 * through onSelectSeason. The caller owns the selection: a tap only invokes the callback, and the
 * highlight moves when a new selectedSeason is passed back in. Season numbers become tab items
 * with labels from TabCombTokens, and every height, width and padding is looked up in
 * TabCombTokens by size. Scroll position lives in TabCombState's lazyListState, so callers can
 * scroll the row from code and the position can be restored through rememberTabCombState.
 */
@file:JvmName("TabCombKt")

package one.premier.ui_mobile.molecules.tabcomb

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.molecules.tab.Tab
import one.premier.ui_mobile.molecules.tab.TabProperties
import one.premier.ui_mobile.molecules.tabs.TabsProperties

@Composable
fun TabComb(
    seasons: ImmutableList<Int>,
    selectedSeason: Int,
    size: TabCombProperties.Size = TabCombProperties.Size.M,
    params: ButtonParams? = null,
    state: TabCombState = rememberTabCombState(),
    onSelectSeason: (Int) -> Unit,
){
    val tokens = TabCombTokens
    // Items are rebuilt only when the seasons list changes. Each item carries the season as its id
    // plus a long label for the selected state and a short one otherwise, so season 3 gets "3" as
    // its unselected text. Duplicate season numbers give tabs with the same id, and all of them
    // highlight together.
    val items = remember(seasons) {
        seasons.map { season ->
            TabsProperties.TabItem(
                season,
                tokens.seasonText(season, true),
                tokens.seasonText(season, false),
            )
        }.toImmutableList()
    }

    LazyRow(
        modifier = Modifier.height(tokens.containerHeight(size)),
        state = state.lazyListState,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Padding.x8),
    ) {
        items(items) { item ->
            val isSelected by rememberUpdatedState(selectedSeason == item.id)

            // The minimum width stops short labels from shrinking the tab below 32dp for M or 28dp
            // for S. animateContentSize animates the width change when the label switches between
            // short and long text.
            val itemModifier =
                Modifier.padding(top = tokens.tabTopPadding(size))
                    .defaultMinSize(
                        minWidth = tokens.tabWidth(size),
                    )
                    .animateContentSize()

            val text = if (isSelected) {
                item.selectedText
            } else {
                item.unselectedText
            }

            // Keying remember on the callback and the item lets Tab receive the same lambda
            // instance across recompositions until either key changes.
            val onClickSeason: () -> Unit = remember(onSelectSeason, item) {
                { onSelectSeason.invoke(item.id) }
            }

            Tab(
                modifier = itemModifier,
                text = text,
                type = TabProperties.Type.Secondary,
                state = TabProperties.State.Default,
                size = tokens.tabSize(size),
                selected = isSelected,
                onClick = onClickSeason,
            )
        }
    }
}
