/*
 * Builds a scrollable preview of SegmentedControl, with one section for each
 * SegmentProperties.Size entry. Each section holds a spacer, a size label and seven two-segment
 * controls. Icon-plus-text, text-only and icon-only variants appear in both the Default and
 * Skeleton states, plus one icon-plus-text Disabled control. No selectedIndex or onSelect is
 * passed, so every control has index 0 selected and a click that does nothing.
 */
package one.premier.ui_mobile.molecules.segmentedcontrol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.play.PlayCircle
import one.premier.icons.general.tile.TileImage
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentProperties

@Preview(apiLevel = 34)
@Composable
fun SegmentedControlPreview() {
    LazyColumn(
        modifier = Modifier.padding(start = Padding.x4),
        verticalArrangement = Arrangement.spacedBy(Padding.x4),
    ) {
        // This spacer is separate from the spacer that opens each size section, so the first
        // section gets extra space at the top.
        item { Spacer(Modifier.height(Padding.x4)) }
        SegmentProperties.Size.entries.forEach { size -> addPreviewItems(size) }
    }
}

/**
 * Adds nine items for one size: a spacer, the size name and seven controls.
 */
private fun LazyListScope.addPreviewItems(size: SegmentProperties.Size) {
    item { Spacer(Modifier.height(Padding.x4)) }
    item { BasicText(text = size.name) }
    val state = SegmentProperties.State.Default
    addSegmentItem(
        size, state, IconsGeneral.PlayCircle, IconsGeneral.TileImage, "Segmented Text", "Segmented Text"
    )
    addSegmentItem(size, state, startTextCached = "Segmented Text", endTextCached = "Segmented Text")
    addSegmentItem(size, state, IconsGeneral.PlayCircle, IconsGeneral.TileImage)
    addSegmentItem(
        size,
        SegmentProperties.State.Disabled,
        IconsGeneral.PlayCircle,
        IconsGeneral.TileImage,
        "Segmented Text",
        "Segmented Text"
    )
    val skeletonState = SegmentProperties.State.Skeleton
    addSegmentItem(
        size, skeletonState, IconsGeneral.PlayCircle, IconsGeneral.TileImage, "Segmented Text", "Segmented Text"
    )
    addSegmentItem(size, skeletonState, startTextCached = "Segmented Text", endTextCached = "Segmented Text")
    addSegmentItem(size, skeletonState, IconsGeneral.PlayCircle, IconsGeneral.TileImage)
}

/**
 * Adds one item holding a two-segment control. The start icon and text go to the first segment and
 * the end ones to the second; omitted arguments stay null.
 */
private fun LazyListScope.addSegmentItem(
    size: SegmentProperties.Size,
    state: SegmentProperties.State,
    startIconCached: ImageVector? = null,
    endIconCached: ImageVector? = null,
    startTextCached: String? = null,
    endTextCached: String? = null,
) {
    item {
        // The list is built inside the item lambda, so it is created again on each composition of
        // that item.
        val segments = persistentListOf(
            SegmentProperties.Segment(startIconCached, startTextCached),
            SegmentProperties.Segment(endIconCached, endTextCached),
        )
        SegmentedControl(size, segments, state = state)
    }
}
