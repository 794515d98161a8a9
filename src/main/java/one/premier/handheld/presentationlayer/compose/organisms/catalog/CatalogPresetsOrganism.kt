/*
 * Shows the catalog presets as a horizontally scrolling row that opens on the selected preset. The
 * row items come from CatalogPresetsRowContent and are remembered, so they are rebuilt only when
 * the presets or the click handler change.
 */
package one.premier.handheld.presentationlayer.compose.organisms.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valvovia.CatalogPresetsRowContent
import one.premier.features.catalog.businesslayer.CatalogPreset

@Composable
internal fun CatalogPresetsOrganism(
    presets: List<CatalogPreset>,
    onClick: (CatalogPreset) -> Unit,
    padding: Dp = 16.dp
) {
    // start scrolled to the selected preset, or to the first one if none is selected
    val initialIndex = remember {
        // This remember has no keys, so the index is computed once per composition. If the
        // selection changes later, the starting position does not move.
        presets.indexOfFirst(CatalogPreset::isSelected).coerceAtLeast(0)
    }
    // The initial index and offset apply only when the list state is first created.
    val state = rememberLazyListState(
        initialFirstVisibleItemIndex = initialIndex,
        initialFirstVisibleItemScrollOffset = -100
    )
    LazyRow(
        state = state,
        contentPadding = PaddingValues(horizontal = padding),
        horizontalArrangement = Arrangement.spacedBy(28.dp),
        content = remember(presets, onClick) {
            CatalogPresetsRowContent(presets, 3, onClick)
        }
    )
}
