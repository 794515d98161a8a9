/*
 * Shares a snapshot map of TooltipData keyed by string through composition, so nested content can
 * read and write tooltip entries.
 */
package one.premier.ui_core.tooltip.compositionlocals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import one.premier.ui_core.tooltip.custom.TooltipData

val LocalTooltipData: ProvidableCompositionLocal<SnapshotStateMap<String, TooltipData>> = compositionLocalOf { mutableStateMapOf<String, TooltipData>() }
