/*
 * Shows catalog presets as a horizontally scrolling row of tappable items that opens scrolled to
 * the selected preset. The side padding and starting position are worked out once and passed into
 * the lazy row, and each item reports taps through onClick with its own preset.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.base.composekit.deviceconfiguration.DeviceScreenConfiguration
import one.premier.features.catalog.businesslayer.CatalogPreset
import one.premier.handheld.presentationlayer.compose.molecules.CatalogPresetMolecule

@Composable
fun CatalogPresetsOrganism(
    presets: List<CatalogPreset>,
    configuration: DeviceScreenConfiguration,
    onClick: (CatalogPreset) -> Unit
) {
    val horizontalPadding = remember { if (configuration.isTablet()) 54.dp else 16.dp }
    // Computed only on first composition, so later changes to presets do not move it. With no
    // selected preset, indexOf(null) gives -1, which falls back to 0. With the selected preset at
    // position 3, the row starts at item 3.
    val index = remember {
        val selected = presets.firstOrNull { it.isSelected }
        val index = presets.indexOf(selected)
        if (index == -1) 0 else index
    }

    // The offset is given in pixels.
    val scrollState = rememberLazyListState(
        initialFirstVisibleItemIndex = index,
        initialFirstVisibleItemScrollOffset = -100
    )

    LazyRow(
        state = scrollState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // This index is the item position and hides the remembered index above.
        items(count = presets.size) { index ->
            val preset = presets[index]
            CatalogPresetMolecule(
                modifier = Modifier.clickable { onClick(preset) },
                preset = preset,
                isSelected = preset.isSelected
            )
        }
    }
}
