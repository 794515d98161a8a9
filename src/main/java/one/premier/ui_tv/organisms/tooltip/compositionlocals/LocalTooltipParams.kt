/*
 * A snapshot state map keyed by tooltip name, so composables that read it recompose when entries
 * change. TooltipNodeElement removes entries from it by key.
 */
package one.premier.ui_tv.organisms.tooltip.compositionlocals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import one.premier.ui_tv.organisms.tooltip.custom.TooltipData

val localTooltipData: ProvidableCompositionLocal<SnapshotStateMap<String, TooltipData>> = compositionLocalOf {
    mutableStateMapOf()
}
