/*
 * Declares per page control storage of TooltipData in a snapshot map, with update, lookup, removal
 * and full reset.
 */
package one.premier.ui_core.tooltip.custom

import androidx.compose.runtime.snapshots.SnapshotStateMap

interface TooltipViewDelegate {
    val tooltipDataMap: SnapshotStateMap<String, TooltipData>
    fun updateTooltipData(pageControl: String, tooltipData: TooltipData)
    fun getTooltipData(pageControl: String): TooltipData?
    fun removeTooltipData(pageControl: String)
    fun resetTooltipDataMap()
}
