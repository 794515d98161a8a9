/*
 * Supplies the shared name-to-TooltipData map that anchors write into; by default a new empty
 * SnapshotStateMap, whose changes are observable by readers.
 */
package one.premier.ui_mobile.organisms.tooltip.compositionlocals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import one.premier.ui_mobile.organisms.tooltip.custom.TooltipData

val LocalTooltipData: ProvidableCompositionLocal<SnapshotStateMap<String, TooltipData>> =
    compositionLocalOf { SnapshotStateMap() }
