package valvovia

import one.premier.ui_core.tooltip.TooltipVisibilityCollector

// Continuation entry that re-enters updateVisibility(false) on the held collector.
class TooltipContinuation(private val owner: TooltipVisibilityCollector) {
    /**
     * Always passes false and returns whatever the collector yields.
     */
    suspend fun run() = owner.updateVisibility(false)
}
