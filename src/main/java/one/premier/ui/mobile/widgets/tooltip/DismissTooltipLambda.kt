/*
 * Suspending TooltipState extension whose only step is calling dismiss().
 */
package one.premier.ui.mobile.widgets.tooltip

internal suspend fun TooltipState.dismissTooltip() {
    dismiss()
}
